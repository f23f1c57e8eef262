/*
 * A second empty FileProvider subclass, so everything it does comes from the support library
 * class.
 */
package cn.evmerix.tongGuangYi.bean;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
