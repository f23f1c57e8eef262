/*
 * Global static settings: a log switch and the interface client credentials.
 */
package cn.evmerix.data;

public class Config {

    public static boolean sEnableLog = true;

    //接口的secret key
    public static String client_id = "YOUR_CLIENT_ID";
    public static String client_secret = "YOUR_CLIENT_SECRET";
}
