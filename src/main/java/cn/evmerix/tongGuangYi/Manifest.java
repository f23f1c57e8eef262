package cn.evmerix.tongGuangYi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The JPush SDK uses this package-scoped permission to deliver messages to this app only.
   */
  public static final class permission {
    /**
     * Permission required to use JPush SDK.
     */
    public static final String JPUSH_MESSAGE = "cn.evmerix.tongGuangYi.permission.JPUSH_MESSAGE";
  }
}
