/*
 * Runs the user-centre tab. It shows the signed-in user's name and avatar or a signed-out state,
 * and routes each option row to its screen, most of them only after CommonHelper confirms a login.
 * The view tree, bindings, repository and EventBus registration are made once and reused while
 * rootView survives. Visibility changes and login, logout and profile events all rerun
 * refreshLoginViewDisplay. The update path runs getNewVersion, then showUpdataDialog, then
 * downLoadApk on a worker thread, which saves the file with getFileFromServer, checks it with
 * isSignedLikeThisApp and only then passes it to installApk.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.base.util.AppUtils;
import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.NewVersionBean;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.event.LogoutEvent;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.MyApplication;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.LoginSuccessEvent;
import cn.evmerix.tongGuangYi.event.LogoutSuccessEvent;
import cn.evmerix.tongGuangYi.event.UserInfoChangeEvent;
import cn.evmerix.tongGuangYi.helper.CommonHelper;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.evmerix.tongGuangYi.ui.user.card.BindCardActivity;
import cn.evmerix.tongGuangYi.ui.user.card.MyBalanceActivity;
import cn.evmerix.tongGuangYi.ui.user.card.yedetailActivity;
import cn.evmerix.tongGuangYi.ui.user.setting.UserInfoActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.google.zxing.client.android.CaptureActivity2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseHeadFragment {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.iconView)
    CircleImageView iconView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.serverPhoneView)
    TextView serverPhoneView;
    @BindView(R.id.scanView)
    OptionViewImpl scanView;
    @BindView(R.id.balanceView)
    OptionViewImpl balanceView;
    @BindView(R.id.dispositeView)
    OptionViewImpl dispositView;
    @BindView(R.id.feedbackView)
    OptionViewImpl feedbackView;
    @BindView(R.id.versionCodeView)
    OptionViewImpl versionCodeView;
    @BindView(R.id.aboutUsView)
    OptionViewImpl aboutUsView;
    @BindView(R.id.manageCarView)
    OptionViewImpl manageCarView;
    @BindView(R.id.shareView)
    OptionViewImpl shareView;
    @BindView(R.id.localFileView)
    OptionViewImpl localFileView;
    /**
     * Request code that onActivityResult matches to pick out the scanner's reply from other
     * results.
     */
    private static final int SCAN_REQUEST_CODE = 105;

    /**
     * Created once in onCreateView and released in onDestroy; getNewVersion uses it for the
     * version check.
     */
    UserRepository mUserRepository;
    /**
     * Built once alongside the views and dismissed only in onDestroy; the download shows its own
     * separate progress dialog instead.
     */
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is kept when the fragment's view is recreated, so this block runs once per
        // instance. Registering the same subscriber with EventBus a second time would throw, and
        // the bindings would be redone for nothing.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_user_center, null);

            rootView = setContentView(view);
            ButterKnife.bind(this, rootView);

            mUserRepository = new UserRepository();
            EventBus.getDefault().register(this);

            dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(true);
            // The installed version name is shown on the right of the version row; tapping that
            // row starts the server check.
            versionCodeView.setRightText(AppUtils.getAppVersionName(getActivity(), getActivity().getPackageName()));
        }

        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        System.out.println("isVisible == " + isVisible);
        // Only becoming visible triggers a refresh; becoming hidden leaves the header as it is.
        if (isVisible) {
            refreshLoginViewDisplay();
        }
    }

    private void refreshLoginViewDisplay() {
        // Chooses between the logged-in and logged-out header from the stored account state.
        if (AccountRepository.isLogin()) {
            showLogin();
        } else {
            UnShowLogin();
        }
    }

    //上次fundEnable状态值
    private int fundEnable;

    private void showLogin() {
        UserBean userBean = AccountRepository.getUser();
        //获取本地动态存储的用户信息
        SharedPreferences sp = getActivity().getSharedPreferences("loginUser", Activity.MODE_PRIVATE);
        //获取本地动态存储的fundEnable状态
        fundEnable = sp.getInt("fundEnable", -1);
        //判断并动态设置view的显示状态
        if (fundEnable == 0) {
            // With fundEnable 0 both money rows are hidden, and with 1 both are shown. The -1
            // default, used when the key is absent, changes neither, so rows hidden by an earlier
            // UnShowLogin stay hidden.
            dispositView.setVisibility(View.GONE);
            balanceView.setVisibility(View.GONE);
        } else if (fundEnable == 1) {
            dispositView.setVisibility(View.VISIBLE);
            balanceView.setVisibility(View.VISIBLE);
        }
        // userBean is used without a null check, so this path relies on isLogin() having returned
        // true just before.
        nameView.setText(userBean.getDisplayUserName());
        ImageLoaderHelper.loadAvatar(getActivity(), userBean.imageUrl, iconView);
    }

    /**
     * Puts back the signed-out text and the default avatar, and hides both money rows whatever
     * fundEnable holds.
     */
    private void UnShowLogin() {
        nameView.setText("未登录");
        dispositView.setVisibility(View.GONE);
        balanceView.setVisibility(View.GONE);
        iconView.setImageResource(R.drawable.ic_mine_head_portrait);
    }

    @OnClick({R.id.container, R.id.scanView, R.id.dispositeView, R.id.balanceView, R.id.manageCarView,
            R.id.localFileView, R.id.feedbackView, R.id.shareView, R.id.versionCodeView, R.id.aboutUsView})
    public void onClick(View view) {
        // Rows that touch the account go through isLoginOrOpenLogin, and their target screen opens
        // only when it returns true; scan, version, about and share work without a login.
        switch (view.getId()) {
            case R.id.container:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.scanView:
                scan();
                break;
            case R.id.balanceView:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyBalanceActivity.class));
                }
                break;

            case R.id.dispositeView:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), yedetailActivity.class);
                    // The deposit row reuses yedetailActivity and tells it which view to show
                    // through the integer "status" extra, here 3.
                    intent.putExtra("status", 3);
                    startActivity(intent);
                }
                break;
            case R.id.feedbackView:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    FeedbackAPI.openFeedbackActivity();
                    // The unread-count query is made right after feedback opens; its count is only
                    // printed and its errors are ignored.
                    FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
                        @Override
                        public void onSuccess(int count) {
                            System.out.println("count-->" + count);
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
                }
                break;
            case R.id.versionCodeView:
                update();
                break;
            case R.id.aboutUsView:
                // The about row opens systemSetting without any login check.
                startActivity(new Intent(getActivity(), systemSetting.class));
                break;
            case R.id.manageCarView:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), BindCardActivity.class));
                }

                break;
            case R.id.localFileView:
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), LocalFileActivity.class));
                }
                break;
            case R.id.shareView:
                shareApp();
                break;
        }
    }

    /**
     * Builds a request id from the type followed by the current time in milliseconds, so "text"
     * gives "text" plus the millisecond count. A null type gives the digits alone, and two calls
     * in the same millisecond give the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, where the quality value of 100 has no effect, and returns the
     * bytes. With needRecycle true the bitmap is recycled once encoded, so the caller must not use
     * it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void scan() {
        // The runtime camera check applies only above API 22; older devices open the scanner at
        // once. When the permission is missing, this only asks for it with request code 110 and
        // does not start the scanner in that branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 110);
            } else {
                startScanActivity();
            }
        } else {
            startScanActivity();
        }

    }

    private void startScanActivity() {
        Intent intent = new Intent(getContext(), CaptureActivity2.class);
        // startActivityForResult with SCAN_REQUEST_CODE routes the scanner's reply to
        // onActivityResult, which reads the "CaptureIsbn" extra.
        intent.putExtra("use_defualt_isbn_activity", true);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    private void shareApp() {
        // Fills the one-key share sheet with title, text, remote and local image, link, comment
        // and site fields, then shows it. The launcher icon is decoded so the sheet also has local
        // bitmap data.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle("通关易，一关通天下");
        //标题链接
        oks.setTitleUrl("http://sj.qq.com/myapp/detail.htm?apkName=cn.evmerix.tongGuangYi");
        //分享内容
        oks.setText("下载通关易APP，立马体验用手机报关、实时获取报关状态、在线结算等创新功能，还有重磅优惠哦！");
        oks.setImageUrl("https://www.app-site.example/images/sharelogoImg.jpg");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        oks.setImageData(bitmap);
        //分享链接
        oks.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=cn.evmerix.tongGuangYi");
        //分享评论
        oks.setComment("通关易");
        //分享此内容的网站名称
        oks.setSite("通关易");
        //分享此内容的网站地址
        oks.setSiteUrl("http://sj.qq.com/myapp/detail.htm?apkName=cn.evmerix.tongGuangYi");
        //打开分享菜单
        oks.show(getContext());
    }

    /**
     * Sends a WeChat mini-program card to a chat. The mini-program path carries the user's code,
     * real name and the last two segments of the avatar URL as query values.
     */
    private void invitePeople() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgram.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始id
        UserBean ub = AccountRepository.getUser();
        // The avatar URL must split into at least two "/"-separated parts. For
        // "host/img/user/a.jpg" the last two are "user" and "a.jpg", giving userImage=user/a.jpg;
        // a URL with no slash throws ArrayIndexOutOfBoundsException.
        String[] imageurls = ub.imageUrl.split("/");
        // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        miniProgram.path = String.format("pages/oneClickRegistration/oneClickRegistration?code=%s&userName=%s&userImage=%s", ub.code, ub.realName, imageurls[imageurls.length - 2] + "/" + imageurls[imageurls.length - 1]);
        miniProgram.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgram);
        mediaMessage.title = "通关易";                    // 小程序消息title
        mediaMessage.description = "通关易，一关通天下";               // 小程序消息desc
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_default);
        // The default icon is scaled to 200 by 200 and the original is recycled at once;
        // bmpToByteArray then recycles the scaled copy after encoding it.
        Bitmap sendBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        mediaMessage.thumbData = bmpToByteArray(sendBitmap, true);  // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        req.message = mediaMessage;
        api.sendReq(req);
    }

    private void update() {
        getNewVersion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            String isbn = data.getStringExtra("CaptureIsbn");
            if (!TextUtils.isEmpty(isbn)) {
                ToastHelper.ShowToast("解析到的内容：" + isbn, getContext());
            }
        }
    }

    private void getNewVersion() {
        // Sends the installed version code, looked up by the fixed package name, to the server. A
        // non-null reply means a newer build exists, and a null reply means the app is already
        // current.
        int currentVersionCode = AppUtils.getAppVersionCode(getActivity(), "cn.evmerix.tongGuangYi");
        mUserRepository.getNewVersion(String.valueOf(currentVersionCode), new DataCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean data) {
                if (data != null) {
                    System.out.println("HomeFragment.onSuccess");
                    boolean forceUpdate = false;
                    // Any non-zero isForce, such as 1 or 2, makes the update forced.
                    if (data.isForce != 0) {
                        forceUpdate = true;
                    }

                    //有新版本
                    showUpdataDialog(data.updateContent, forceUpdate, data.url);
                } else {
                    ToastHelper.ShowToast("当前已经是最新版本", getActivity());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                System.out.println("MainActivity.onError" + response);
                // Server errors show their message as a toast, while onComplete only logs.
                ToastHelper.ShowToast(response.getInfo(), getActivity());
            }

            @Override
            public void onComplete() {
                System.out.println("MainActivity.onComplete");
            }
        });
    }

    /**
     * 提示更新
     */
    protected void showUpdataDialog(String updateMsg, boolean isForce, final String downloadUrl) {
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        builer.setTitle("新版本");
        builer.setMessage(updateMsg);
        builer.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadApk(downloadUrl);
            }
        });
        // A forced update gets no negative button. With cancelling turned off below, that dialog
        // can only close through 立即更新, which starts the download.
        if (!isForce) {
            builer.setNegativeButton("暂不更新", null);
        }
        AlertDialog dialog = builer.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 下载文件
     */
    protected void downLoadApk(final String downloadUrl) {

        // A separate horizontal dialog shows the download progress. It cannot be cancelled, so it
        // stays until the worker thread dismisses it.
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The download and the checks run off the main thread. Every branch, the catch included,
        // dismisses pd, and a file that fails the signature check is deleted before its toast.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null file means external storage was not mounted; network and write
                    // failures arrive as exceptions and end in the catch.
                    File file = getFileFromServer(downloadUrl, pd);
                    if (file != null) {
                        if (isSignedLikeThisApp(file)) {
                            installApk(file);
                            // 结束掉进度条对话框
                            pd.dismiss();
                        } else {
                            file.delete();
                            pd.dismiss();
                            ToastHelper.ShowToast("更新文件校验失败", getActivity());
                        }
                    } else {
                        pd.dismiss();
                        ToastHelper.ShowToast("内存卡不可用", getActivity());
                    }
                } catch (Exception e) {
                    pd.dismiss();
                    ToastHelper.ShowToast("下载更新失败", getActivity());
                }
            }
        }.start();

    }

    /**
     * Static, so the worker thread can call it with just the progress dialog, whose context
     * supplies the cache directory. The mounted check only decides whether to download at all. The
     * file is written to the app cache as updata.apk, and FileOutputStream replaces any earlier
     * copy there.
     */
    public static File getFileFromServer(String path, ProgressDialog pd)
            throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            int contentLength = conn.getContentLength();
            // Progress is kept as a percentage, so the maximum is 100 whatever the file size.
            pd.setMax(100);
            InputStream is = conn.getInputStream();
            // The app's own cache, which no other app can rewrite between the signature check and
            // the install.
            File file = new File(pd.getContext().getCacheDir(),
                    "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads in 1 KB chunks while total counts the bytes written so far. The long multiply
            // keeps the percentage right past about 21 MB. For example, total 30,000,000 times 100
            // is 3,000,000,000, and divided by a contentLength of 40,000,000 that gives 75; in int
            // arithmetic the product would overflow.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 文件大小未知时不更新进度
                if (contentLength > 0) {
                    // 获取当前下载量
                    int progress = (int) (total * 100L / contentLength);
                    // 时时获取下载到的大小
                    pd.setProgress(progress);
                }
            }
            fos.close();
            bis.close();
            is.close();
            // Returns the finished file; the caller checks its signature before any install.
            return file;
        } else {
            return null;
        }
    }

    /**
     * Accepts the file only when the archive parses, names this app's package and has the same set
     * of signing certificates as the installed app. Any missing piece, including a detached
     * fragment with no activity, returns false. Comparing as sets ignores order, so [A,B] matches
     * [B,A] but [A] does not match [A,B].
     */
    private boolean isSignedLikeThisApp(File file) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            // A NameNotFoundException for the running package's own name is treated as a failed
            // check.
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装文件
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // A file:// Uri is refused from API 24, so the file goes through MyFileProvider.
        intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // The read grant lets the package installer open the content Uri; the new-task flag starts
        // the installer in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Hands a finished download straight to the SDK installer using the application context; the
     * percent, failure, start and stop callbacks do nothing.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        /*** 下载完需要调用BDAutoUpdateSDK.cpUpdateInstall，完成安装 */
        @Override
        public void onDownloadComplete(String apkPath) {
            BDAutoUpdateSDK.cpUpdateInstall(MyApplication.getInstance(), apkPath);
        }

        /*** 百分比更新 */
        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
        }

        /*** 下载失败 */
        @Override
        public void onFail(Throwable error, String content) {
        }

        /*** 开始下载 */
        @Override
        public void onStart() {

        }

        /*** 停止下载 */
        @Override
        public void onStop() {
        }
    }

    /**
     * 将b转换为MB格式
     */
    private String byteToMb(long fileSize) {
        // Divides by 1,048,576 and formats to two decimals, so 1,572,864 bytes gives "1.50MB".
        float size = fileSize / (1024f * 1024f);
        return String.format("%.2fMB", size);
    }

    @OnClick(R.id.serverPhoneView)
    public void onClick() {
        // Opens the dialer through CommonUtil with the fixed service number.
        CommonUtil.dial(getActivity(), "02000000000");
    }

    /**
     * All four subscriptions run on the main thread because they update views, and each one only
     * reruns refreshLoginViewDisplay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        refreshLoginViewDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutSuccessEvent event) {
        refreshLoginViewDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutEvent event) {
        refreshLoginViewDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserInfoChangeEvent event) {
        refreshLoginViewDisplay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the one-time register in onCreateView. This relies on
        // onCreateView having run, since mUserRepository and dialog are both created there.
        mUserRepository.onDestroy();
        EventBus.getDefault().unregister(this);
        dialog.dismiss();
    }
}
