/*
 * Lists an order's downloadable files page by page and opens one on tap. Paging goes through
 * BaseListLoadMoreActivity: firstLoad and loadMore ask OrderRepository for a page of FileBean,
 * using the base's page number, page length and callbacks. A tap fetches the file's URL. If a
 * non-empty file with the same name is already under Constants.DOWNLOAD_PATH, it opens at once.
 * Otherwise the user is asked to confirm, FileDownloader saves the file to that path, and the
 * saved file is opened through a FileProvider content URI.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.order.DownloadBean;
import cn.evmerix.data.data.bean.order.FileBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.FileListAdapter;
import cn.evmerix.tongGuangYi.helper.OpenFileHelper;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class FileListActivity extends BaseListLoadMoreActivity<FileBean> {

    @BindView(R.id.recyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.activity_file_list)
    RelativeLayout   mActivityFileList;

    private FileListAdapter mAdapter;
    private OrderRepository mRepository;
    /**
     * Kept as the String passed to start, and sent unchanged in every list and download request.
     */
    private String orderId;

    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, FileListActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);
        mRepository = new OrderRepository();
        orderId = getIntent().getStringExtra("orderId");
        initView();
        getBaseEmptyView().showEmptyView();
        firstLoad();
    }

    private void initView() {
        getBaseHeadView().showTitle("文件列表");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is 1dp converted to pixels for the device's density, drawn in the common
        // background colour.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size((int) CommonUtil.convertDpToPixel(1, this)).colorResId(R.color.common_background).build());
        // The adapter reports only a position, and getDownloadUrl looks that position up in the
        // adapter's entities.
        mAdapter = new FileListAdapter(this, mRecyclerView, new FileListAdapter.OnFileItemClickListener() {
            @Override
            public void onFileItemClickListener(int position) {
                getDownloadUrl(position);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Hands the adapter to the base class, whose first-load and load-more callbacks are passed
        // to the repository below.
        setLoadMoreAdapter(mAdapter);
    }

    @Override
    public void firstLoad() {
        // The base call runs first. The request then reads getPageNumber and getPageLength and
        // passes getFirstLoadCallback, so results go back through the base class, not to this one.
        super.firstLoad();
        mRepository.getDownloadFileList(getPageNumber(), getPageLength(), orderId, getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Same request as firstLoad, but its results go to the load-more callback.
        mRepository.getDownloadFileList(getPageNumber(), getPageLength(), orderId, getLoadMoreCallback());
    }


    private void getDownloadUrl(int position) {
        showProgressDialog("正在检测文件...");
        // The position must be valid for the adapter's current entities, or get throws.
        FileBean fileBean = mAdapter.entities.get(position);
        mRepository.getDownloadFile(orderId, fileBean.getId(), new DataCallBack<DownloadBean>() {
            @Override
            public void onSuccess(DownloadBean data) {
                // A null body leads to no open and no download; only the dialog closes in
                // onComplete.
                if (data != null) {
                    String url = data.getUrl();
                    // lastIndexOf keeps the slash, so a URL ending in "/docs/report.pdf" gives
                    // "/report.pdf", and the local path becomes DOWNLOAD_PATH + "/report.pdf". A
                    // URL with no slash makes lastIndexOf return -1, and substring then throws.
                    String fileName = url.substring(url.lastIndexOf("/"), url.length());
                    File checkFile = new File(Constants.DOWNLOAD_PATH + fileName);
                    // A zero-length file counts as absent, so an empty leftover is fetched again.
                    // The check uses only the name, so two URLs that end in the same name share
                    // one local file.
                    if (checkFile.exists() && checkFile.isFile() && checkFile.length() > 0) {
                        openFile(Constants.DOWNLOAD_PATH + fileName);
                    } else
                        download(data.getUrl(), fileName);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), FileListActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    private void download(String url, String fileName) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否需要下载查看？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("正在下载，请稍后...");
                // The target path is the one checked in getDownloadUrl, so once a download
                // finishes, the next tap on the same file opens it directly. The progress dialog
                // closes only in completed or error. pending, paused and warn do nothing, and
                // progress only prints the byte counts to standard output.
                FileDownloader.getImpl().create(url).setPath(Constants.DOWNLOAD_PATH + fileName).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        System.out.println("进度 = "+soFarBytes + " / " + totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissProgressDialog();
                        ToastHelper.ShowToast("下载完成", FileListActivity.this);
                        // Opens the path the task reports, not one rebuilt from fileName.
                        openFile(task.getTargetFilePath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismissProgressDialog();
                        ToastHelper.ShowToast("文件下载失败，请稍后重试！", FileListActivity.this);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {    }
                }).start();
            }
        }).show();
    }

    //打开文件
    private void openFile(String path) {
        // The path must lie under a directory the FileProvider exposes, or getUriForFile below
        // throws IllegalArgumentException. FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer
        // read that content URI.
        File file = new File(path);
        // 获取对应文件对应的类型
        String type = OpenFileHelper.getMIMEType(file);
        // 打开文件的意图
        Intent intent = new Intent("android.intent.action.VIEW");
        // A file:// Uri is refused from API 24, so the file goes through MyFileProvider.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), type);
        // 给系统提示，使用新任务打开文件
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles the MIME type. In that case a
        // toast is shown in place of startActivity, which would otherwise throw
        // ActivityNotFoundException.
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName == null) {
            ToastHelper.ShowToast("很抱歉，系统没有打开此文件的程序！", FileListActivity.this);
        } else
            startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the repository created in onCreate.
        mRepository.onDestroy();
    }

}
