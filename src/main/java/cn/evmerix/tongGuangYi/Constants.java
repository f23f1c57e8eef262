/*
 * Holds app-wide keys, request codes and paths that screens and MyApplication share.
 */
package cn.evmerix.tongGuangYi;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class Constants {

    public static final String EXTRAS_BEAN = "EXTRAS_BEAN";
    /**
     * The preference key MyApplication reads at start-up to decide whether push stays on.
     */
    public static final String JPUSH = "Jpush";
    /**
     * 微信开放平台AppId
     */
    public static final String WeiXin_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";
    public static final int Export = 0;
    public static final int Import = 1;
    /**
     * Computed once at class load from the downloader's default root, and it ends in a separator
     * so a file name can be appended.
     */
    public static String DOWNLOAD_PATH = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "download" + File.separator;
    /**
     * 选择文件的RequestCode
     */
    public static final int REQUEST_CODE_PICK_FILE = 3639;



}
