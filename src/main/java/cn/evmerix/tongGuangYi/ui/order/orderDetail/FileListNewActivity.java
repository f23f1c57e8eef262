/*
 * Shows the files attached to one order, fetched from OrderNewRepository by order id and type, and
 * acts on FileListDownLoadEvent and FileSharedEvent delivered on the main thread through the
 * default EventBus. The activity registers in onCreate and unregisters in onDestroy, so it handles
 * events only while it exists. For a download, the file name comes from the URL's filename query
 * parameter and must resolve inside Constants.DOWNLOAD_PATH. If a non-empty copy is already on
 * disk it is opened at once; otherwise FileDownloader fetches it after the user confirms. Opening
 * goes through a FileProvider content URI and an ACTION_VIEW intent, and sharing hands the URL to
 * OnekeyShare.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.FileListDownLoadEvent;
import cn.evmerix.tongGuangYi.event.FileSharedEvent;
import cn.evmerix.tongGuangYi.helper.OpenFileHelper;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter.FileListNewAdapter;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileListNewActivity extends BaseHeadActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private List<FileNewBean> fileNewBeanList = new ArrayList<>();
    private FileListNewAdapter fileListNewAdapter;
    private String title = "";
    private int type;
    private OrderNewRepository orderNewRepository;
    /**
     * Held as text because the repository takes it as a String. The intent carries it as an int,
     * so a missing extra becomes "0".
     */
    private String orderId;


    /**
     * The order id travels as an int extra and becomes text only in onCreate. The type is passed
     * through unchanged and later sent to the repository as a string.
     */
    public static void start(Context context, String title, int type, int orderId) {
        Intent starter = new Intent(context, FileListNewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("type", type);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list_new);
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy, so both @Subscribe methods receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        orderId = String.valueOf(getIntent().getIntExtra("orderId", 0));
        // The repository must exist before initView runs, because initView starts the file-list
        // request. The title must be read before initHead shows it.
        orderNewRepository = new OrderNewRepository();
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle(title);
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        fileListNewAdapter = new FileListNewAdapter(this, fileNewBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileListNewAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Loading starts only after the adapter is attached, so updateDataList always has a view
        // to fill.
        getDownloadFileList();
    }

    private void getDownloadFileList() {
        // The matching dismiss is in onComplete, not in the success or error branches.
        showProgressDialog("加载数据....");
        orderNewRepository.getDownloadFileList(orderId, String.valueOf(type), new DataListCallBack<FileNewBean>() {
            @Override
            public void onSuccess(List<FileNewBean> data, boolean isHasNext) {
                if (data == null || data.size() == 0) {
                    getBaseEmptyView().showEmptyView();
                } else {
                    getBaseEmptyView().hideEmptyView();
                    for (FileNewBean fileNewBean : data) {
                        // Every returned bean gets state 1 before the adapter sees it. A null or
                        // empty result skips this and shows the empty view instead.
                        fileNewBean.state = 1;
                    }
                    fileListNewAdapter.updateDataList(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), FileListNewActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FileListDownLoadEvent event) {
        downloadFile(event.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FileSharedEvent event) {
        shareFile(event.url);
    }

    private void shareFile(String url) {

        System.out.println(url);

        // The file name is the URL's decoded "filename" parameter: ".../get?filename=%E5%90%88.pdf"
        // gives "合.pdf".
        String fileName = Uri.parse(url).getQueryParameter("filename");

        // One URL fills the title link, image, share link and site link fields. Only the text
        // differs, carrying the file name taken from the URL.
        OnekeyShare oks = new OnekeyShare();
        // 隐藏微信朋友圈平台
        oks.addHiddenPlatform(WechatMoments.NAME);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("分享文件");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(fileName);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(url);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("通关易");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("通关易");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);

// 启动分享GUI
        oks.show(FileListNewActivity.this);
    }

    private void downloadFile(String url) {
        String fileName = Uri.parse(url).getQueryParameter("filename");
        // A name that resolves outside the download folder, such as "../a.pdf", stops here with
        // the failure toast, and nothing is opened or written.
        if (!isInsideDownloadPath(fileName)) {
            ToastHelper.ShowToast("文件下载失败，请稍后重试！", FileListNewActivity.this);
            return;
        }
        File checkFile = new File(Constants.DOWNLOAD_PATH + fileName);
        // Only an existing, regular, non-empty file counts as already downloaded. A zero-byte
        // leftover at the same path is fetched again.
        boolean localHas = checkFile.exists() && checkFile.isFile() && checkFile.length() > 0;
        if (localHas) {
            openFile(Constants.DOWNLOAD_PATH + fileName);
        } else {
            download(url, fileName);
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the prefix test. With a download path of /sdcard/dl/, "a.pdf" gives /sdcard/dl/a.pdf and
     * passes, while "../x.pdf" gives /sdcard/x.pdf and fails. Any IOException while resolving
     * counts as outside.
     */
    private boolean isInsideDownloadPath(String fileName) {
        try {
            String base = new File(Constants.DOWNLOAD_PATH).getCanonicalPath();
            // The trailing separator stops a sibling folder such as /sdcard/dl2 from passing the
            // startsWith test against /sdcard/dl.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(Constants.DOWNLOAD_PATH + fileName).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void download(String url, String fileName) {
        System.out.println("Constants.DOWNLOAD_PATH " + Constants.DOWNLOAD_PATH);
        System.out.println("fileName " + fileName);


        // Nothing is downloaded until the positive button is tapped. The negative button only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否需要下载查看？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                }).setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgressDialog("正在下载，请稍后...");
                // The target is the same path downloadFile checked, so a later request for this
                // file finds it on disk and opens it without a new download.
                FileDownloader.getImpl().create(url)
                        .setPath(Constants.DOWNLOAD_PATH + fileName)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                System.out.println("进度 = " + soFarBytes + " / " + totalBytes);
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                dismissProgressDialog();
                                ToastHelper.ShowToast("下载完成", FileListNewActivity.this);
                                // Opens the path the task reports rather than building it again,
                                // after the progress dialog from the positive button is closed.
                                openFile(task.getTargetFilePath());

                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // The error path also closes the progress dialog opened when the
                                // download started.
                                ToastHelper.ShowToast("文件下载失败，请稍后重试！", FileListNewActivity.this);
                                dismissProgressDialog();
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {


                            }
                        }).start();
            }
        }).show();
    }

    private void openFile(String path) {
        System.out.println("openFile path " + path);
        File file = new File(path);
        String mimeType = OpenFileHelper.getMIMEType(file);
        System.out.println("openFile getMIMEType " + mimeType);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file:// Uri is refused from API 24, so the file goes through MyFileProvider.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), mimeType);
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI. NEW_TASK
        // starts that viewer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checking for a handler first shows a toast instead of letting startActivity throw
        // ActivityNotFoundException when no app accepts this MIME type.
        ComponentName comp = intent.resolveActivity(getPackageManager());
        if (comp == null) {
            ToastHelper.ShowToast("很抱歉，系统没有打开此文件的程序！", this);
        } else {
            startActivity(intent);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository created in onCreate; EventBus is unregistered right after.
        orderNewRepository.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
