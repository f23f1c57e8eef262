/*
 * Brings up every SDK the app uses and exposes the application as a singleton. attachBaseContext
 * installs MultiDex and the Tinker hook first. onCreate then sets the singleton, switches push on
 * or off from a saved preference, registers with WeChat and runs init. init loads data, screen
 * metrics, the downloader, feedback, map, analytics, crash reporting and the area picker in that
 * order.
 */
package cn.evmerix.tongGuangYi;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.evmerix.base.util.SPUtils;
import cn.evmerix.data.data.DataInterface;
import cn.evmerix.tongGuangYi.helper.AreaHelper;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.liulishuo.filedownloader.FileDownloader;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {

    private static MyApplication singleton;
    /**
     * Created in registToWX, so it is null until onCreate has run.
     */
    public static IWXAPI mWxApi;
    private static final String appKey = "YOUR_FEEDBACK_APP_KEY";
    /** 获取实例 */
    public static MyApplication getInstance() {
        return singleton;
    }

    /**
     * Filled in by initMetrics during onCreate; getScreenWidth and getScreenHeight throw if called
     * before that.
     */
    DisplayMetrics metrics;

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        //调试模式，正式时，应关闭
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Push is on by default: only a stored value other than the default 开 stops it.
        if( SPUtils.getSp(this,Constants.JPUSH, "开").toString().equals("开")){
            JPushInterface.resumePush(this);
        }else {
            JPushInterface.stopPush(this);
        }
        MobSDK.init(this);
        registToWX();
        init();
    }
    private void registToWX() {
        //Constants.WeiXin_APP_ID是应用在微信开放平台上的AppID
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WeiXin_APP_ID, false);
        // 将应用的appId注册到微信
        mWxApi.registerApp(Constants.WeiXin_APP_ID);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate touches classes held in secondary dex
        // files.
        MultiDex.install(base);
        Beta.installTinker();
    }

    private void initMetrics() {
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
    }

    private void init() {
        DataInterface.init(this);
        initMetrics();
        // 初始化下载器
        FileDownloader.init(getApplicationContext());
        FeedbackAPI.init(this, appKey);
        SDKInitializer.initialize(this);
        // Map coordinates are set to BD09LL, so positions handed to the map SDK must use that
        // system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        initCrashReport();
        /** 显示地区选择控件，使用其初始化 */
        AreaHelper.init(this);

    }

    private void initCrashReport() {
        String packageName = getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        //判断是否为主进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the name from /proc/<pid>/cmdline, where trim also drops the trailing NUL bytes
     * because they are below space; returns null if the file cannot be read.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
