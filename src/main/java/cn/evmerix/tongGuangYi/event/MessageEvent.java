/*
 * Pairs a type string with an untyped payload. The nested Type constants list the known type
 * values, and each constant equals its own name.
 */
package cn.evmerix.tongGuangYi.event;

public class MessageEvent {
    public String type; // 类型
    public Object data;

    public static class Type {
        public static final String Service = "Service"; // 客服
        public static final String Customs = "Customs"; // 报关行
        public static final String Dock = "Dock"; // 拖车行
        public static final String ImportPort = "ImportPort"; // 清关行, 入港代理
        public static final String ExportPort = "ExportPort"; // 船公司
    }
}
