/*
 * Hosts the app's three main tabs and runs its startup work. onCreate asks for runtime
 * permissions, starts the chat listener service and builds a ViewPager driven by the BottomBar. It
 * also queues the user-info and dock-list refresh services and checks for a newer app version.
 * Accepting the update dialog downloads the APK on a background thread and checks that its package
 * name and signatures match the installed app. Only then is it handed to the installer through a
 * FileProvider Uri. EventBus events switch tabs or open the login screen, and registration is
 * undone in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseActivity;
import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.base.util.AppUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.base.view.CustomViewPager;
import cn.evmerix.data.data.bean.user.NewVersionBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.PayFailBean;
import cn.evmerix.tongGuangYi.event.ChangeTab2Order;
import cn.evmerix.tongGuangYi.event.ChangeTab2Previous;
import cn.evmerix.tongGuangYi.server.ChatListenerService;
import cn.evmerix.tongGuangYi.server.DockListIntentService;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.ui.home.HomeFragmentLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;
import cn.evmerix.tongGuangYi.ui.user.UserCenterFragment;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.activity_main)
    LinearLayout       activityMain;
    @BindView(R.id.bottomBar)
    BottomBar          mBottomBar;
    @BindView(R.id.homeViewPager)
    CustomViewPager    homeViewPager;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long               mExitTime;
    /**
     * Number of pages the adapter reports; positions 0 to 2 each map to a fragment in getItem.
     */
    public static int          MAX_PAGE          = 3;
    /**
     * Last tab other than the order tab, restored on ChangeTab2Previous. It stays 0 (home) until
     * another tab is chosen.
     */
    int previousTabId = 0;

    private UserRepository     userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events arrive at the four @Subscribe methods at the
        // end of the class.
        EventBus.getDefault().register(this);

        initPermissions();
        startService(new Intent(this, ChatListenerService.class));
        initViewPage();
        // The profile is refreshed only for a logged-in user, while the dock list is fetched
        // regardless of login.
        if (AccountRepository.isLogin())
            UserInfoLoadIntentService.start(this);
        // 下单页的码头选择读的是这份缓存
        DockListIntentService.start(this);
        // Must be created before getNewVersion, which calls it immediately.
        userRepository = new UserRepository();
        getNewVersion();
    }

    private void initPermissions() {
        // When permissions are denied, the dialog offers a shortcut to the settings screen. The
        // listener does nothing on either outcome.
        new TedPermission(this).setPermissionListener(listener)
                               .setGotoSettingButton(true)
                               .setGotoSettingButtonText("去设置")
                               .setDeniedCloseButtonText("取消")
                               .setDeniedMessage("使用应用需要授权以下权限")
                               .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                               Manifest.permission.CAMERA,
                                               Manifest.permission.READ_PHONE_STATE,
                                               Manifest.permission.ACCESS_COARSE_LOCATION,
                                               Manifest.permission.ACCESS_FINE_LOCATION,
                                               Manifest.permission.READ_EXTERNAL_STORAGE,
                                               Manifest.permission.WRITE_EXTERNAL_STORAGE)
                               .check();

    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        }
    };

    private void initViewPage() {
        homeViewPager.setAdapter(new viewPageFragmentAdapter(getSupportFragmentManager()));
        homeViewPager.setPagingEnabled(false);
        // With MAX_PAGE at 3, a limit of 3 keeps every page within range of the current one, so
        // all three fragments stay alive once created.
        homeViewPager.setOffscreenPageLimit(3);
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Unknown tab ids fall through to index 0, the home page.
                int index = 0;
                if (tabId == R.id.tab1) {
                    index = 0;
                } else if (tabId == R.id.tab2) {
                    index = 1;
                } else if (tabId == R.id.tab3) {
                    index = 2;
                }
                // The order tab (index 1) is never remembered, so ChangeTab2Previous returns to
                // home or the user center. For example, the sequence home, then orders, then the
                // event selects home again.
                if(index != 1)
                    previousTabId = index;
                // Passing false switches pages without the scroll animation.
                homeViewPager.setCurrentItem(index, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static, so it holds no reference to the activity. FragmentPagerAdapter calls getItem only
     * when the FragmentManager holds no fragment for that position yet.
     */
    static class viewPageFragmentAdapter extends FragmentPagerAdapter {
        public viewPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseHeadFragment baseHeadFragment;
            switch (position) {
                case 0: // 首页
                    baseHeadFragment = new HomeFragmentLatestActivity();
                    break;
                case 1:
                    baseHeadFragment = new OrderFragment();
                    break;
                case 2:
                    baseHeadFragment = new UserCenterFragment();
                    break;
                // Positions outside 0 to 2 fall back to a new home fragment.
                default:
                    baseHeadFragment = new HomeFragmentLatestActivity();
                    break;
            }
            return baseHeadFragment;
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }

    private void getNewVersion() {
        // The installed version code is sent as a string, and a null result shows no dialog.
        final int currentVersionCode = AppUtils.getAppVersionCode(this, getPackageName());
        userRepository.getNewVersion(String.valueOf(currentVersionCode), new DataCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean data) {
                if (data != null) {
                    System.out.println("HomeFragment.onSuccess");
                    // Any non-zero isForce counts as a forced update.
                    boolean isForce = data.isForce == 0 ? false : true;
                    showUpdataDialog(data.updateContent,
                            isForce,data.url);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                System.out.println("MainActivity.onError");
            }

            @Override
            public void onComplete() {
                System.out.println("MainActivity.onComplete");
            }
        });
    }

    protected void showUpdataDialog(String updateMsg, boolean isForce, final String downloadUrl) {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("新版本");
        builer.setMessage(updateMsg);
        builer.setPositiveButton("立即更新",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadApk(downloadUrl);
            }
        });

        // A forced update gets no negative button. With cancelling disabled below, the dialog can
        // then be left only by choosing to update.
        if (isForce) {

        } else {
            builer.setNegativeButton("暂不更新",null);
        }
        AlertDialog dialog = builer.create();
        // Back and outside touches are ignored even for optional updates, so the user must pick a
        // button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void downLoadApk(final String downloadUrl) {
        final ProgressDialog pd;
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The download runs on its own thread because network I/O is not allowed on the main
        // thread. The progress dialog is dismissed on every path: install, rejected package,
        // unmounted storage or exception.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(downloadUrl, pd);
                    if (file != null) {
                        // A package whose name or signatures differ from this app is deleted and
                        // never handed to the installer.
                        if (hasSameSignature(file)) {
                            installApk(file);
                            pd.dismiss();
                        } else {
                            file.delete();
                            pd.dismiss();
                            ToastHelper.ShowToast("更新包校验失败",getApplicationContext());
                        }
                    } else {
                        pd.dismiss();
                        ToastHelper.ShowToast("内存卡不可用",getApplicationContext());
                    }

                } catch (Exception e) {
                    pd.dismiss();
                    ToastHelper.ShowToast("下载更新失败",getApplicationContext());
                }
            };
        }.start();
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it streams the URL into the
     * fixed cache file "updata.apk", overwriting any earlier download, and returns that file.
     * Network and I/O errors propagate to the caller.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            int length = conn.getContentLength();
            // Progress is shown in percent, so the bar's maximum is 100 regardless of the file
            // size.
            pd.setMax(100);
            InputStream is = conn.getInputStream();
            // The app's own cache, which no other app can rewrite between the signature check and
            // the install.
            File file = new File(pd.getContext().getCacheDir(), "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载进度百分比，文件大小未知时不更新
                if (length > 0) {
                    // The long multiplication avoids int overflow above about 21 MB. For example,
                    // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                    int progress = (int) (total * 100L / length);
                    pd.setProgress(progress);
                }
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    /**
     * True only when the archive parses, carries at least one signature and declares this app's
     * package name. Its signature array must also equal the installed one element by element, in
     * order.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            // Failing to find this app's own package is treated as a mismatch.
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // A file:// Uri is refused from API 24, so the file goes through MyFileProvider.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        // GRANT_READ_URI_PERMISSION lets the installer read the file behind the content Uri built
        // from this app's cache directory.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTab2Order event) {
        // Selects the order tab (position 1) on the BottomBar rather than moving the pager
        // directly.
        mBottomBar.selectTabAtPosition(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTab2Previous event) {
        // previousTabId is always 0 or 2, which match the BottomBar positions.
        mBottomBar.selectTabAtPosition(previousTabId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ErrorLoginEven event) {
        // Opens the login screen without finishing this activity.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PayFailBean bean) {
        // A PayFailBean posted on EventBus switches to the order tab, the same as ChangeTab2Order.
        mBottomBar.selectTabAtPosition(1);
    }

    /**
     * Sets the isLogin flag in its own preferences file; getState reads it back and defaults to
     * false when it was never set.
     */
    public void setState() {
        SharedPreferences sp = this.getSharedPreferences("save.himi", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin", true);
        editor.commit();
    }

    public boolean getState() {
        SharedPreferences sp = this.getSharedPreferences("save.himi", MODE_PRIVATE);
        return sp.getBoolean("isLogin", false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the repository created in onCreate.
        userRepository.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        // A second back press within 2000 ms of the hinted one exits. For example, presses at
        // 10,000 and 11,500 ms exit, while presses at 10,000 and 12,500 ms show the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finish, not just this activity.
            System.exit(0);
        }

    }
}
