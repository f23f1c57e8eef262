/*
 * Lets the user attach camera shots, gallery photos and documents to an order, upload the new ones
 * one request at a time, and open or delete files already stored on the server. All rows are read
 * through the adapter's list, where state 0 marks a local file still waiting to be sent and rows
 * fetched from the server are set to state 1. Picker results come back through onActivityResult
 * and are appended as rows; the submit button counts pending rows and starts a chain in which each
 * successful upload starts the next. Open and delete requests for rows arrive as EventBus events,
 * and leaving the screen either asks about pending rows or posts the uploaded count and closes.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.FileDeleteEvent;
import cn.evmerix.tongGuangYi.event.FileUploadCountEvent;
import cn.evmerix.tongGuangYi.event.FileUploadEvent;
import cn.evmerix.tongGuangYi.helper.OpenFileHelper;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter.FileUploadAdapter;
import cn.evmerix.view.SwipeItemLayout;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileUploadListActivity extends BaseHeadActivity {
    /**
     * Upper limit on how many photos the gallery picker lets the user choose in one pass.
     */
    private static final int DefaultPhotoPickerNumber = 10;
    /**
     * Handed to the adapter when it is built; every later read of the rows goes through
     * fileUploadAdapter.getDatas().
     */
    private List<FileNewBean> fileNewBeanList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private FileUploadAdapter fileUploadAdapter;
    @BindView(R.id.submit)
    Button submit;
    /**
     * One-based position of the upload in progress, shown as uploadNumber/needUploadCount in the
     * progress dialog; it grows after each successful upload and goes back to 1 when the batch
     * finishes, e.g. with 3 pending rows it shows 1/3, 2/3, 3/3 and reaches 4.
     */
    private int uploadNumber = 1;
    /**
     * Number of state-0 rows that upload() counted when the current batch started.
     */
    private int needUploadCount;

    private List<FileNewBean> needUploadFileNewBeanList = new ArrayList<FileNewBean>();
    /**
     * Category code read from the launching intent; it is sent with every upload and list request
     * and copied into the FileUploadCountEvent posted on leaving.
     */
    private int type;
    /**
     * Held as a string because the repository calls take one, although the intent carries an int.
     */
    private String orderId;
    private String title;
    private OrderNewRepository orderNewRepository;
    /**
     * 照相工具类
     */
    private ImageCaptureManager captureManager;

    private String startDirectory = null;

    /**
     * Launches the screen with the header title, the upload category and the numeric order id as
     * extras; onCreate reads them back under the same keys.
     */
    public static void start(Context context, String title, int type, int orderId) {
        Intent intent = new Intent(context, FileUploadListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload_list);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two calls.
        EventBus.getDefault().register(this);

        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // getIntExtra falls back to 0, so a missing id becomes the string "0" and never null.
        orderId = String.valueOf(getIntent().getIntExtra("orderId", 0));
        orderNewRepository = new OrderNewRepository();
        // On recreation the camera helper gets back the state written in onSaveInstanceState, so a
        // shot started before the restart still has its photo path when onActivityResult runs with
        // request code 1.
        if (savedInstanceState != null) {
            captureManager = new ImageCaptureManager(this);
            captureManager.onRestoreInstanceState(savedInstanceState);
        }

        // Must come after the extras are read, because initView at once fetches the server list
        // for orderId and type.
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle(title);
        // The header back button and the system back key both go through sendBackPressedEvent,
        // which may keep the user here with a dialog.
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBackPressedEvent();
            }
        });
        getBaseHeadView().showHeadRightButton("添加文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputTypeDialog();
            }
        });
    }

    private void initView() {
        fileUploadAdapter = new FileUploadAdapter(FileUploadListActivity.this, fileNewBeanList);

        recyclerView.setLayoutManager(new LinearLayoutManager(FileUploadListActivity.this));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerView.setAdapter(fileUploadAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // 获取已经上传的图片
        getDownloadFileList();
    }

    /**
     * Offers the three sources of new rows; each choice opens another activity, and the chosen
     * files come back in onActivityResult.
     */
    private void showInputTypeDialog() {
        String[] name = new String[]{"拍照", "图片", "文件"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(name, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Choice 0 starts the camera, choice 1 starts the photo picker and choice 2 starts
                // the document picker. Their request codes 1, 233 and REQUEST_CODE_PICK_FILE must
                // match the cases in onActivityResult.
                switch (i) {
                    case 0:
                        openCamera();

                        dialogInterface.dismiss();
                        break;
                    case 1:
                        PhotoPicker.builder()
                                .setPhotoCount(DefaultPhotoPickerNumber)
                                .setShowCamera(false)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(FileUploadListActivity.this, 233);

                        dialogInterface.dismiss();
                        break;
                    case 2:
                        ArrayList<String> filepaths = new ArrayList<>();
                        // The root of external storage is passed to the picker as an already
                        // selected entry.
                        filepaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());

                        // Only the extensions listed below are offered, and the picked paths are
                        // read back from the SELECTED_DOCS extra in onActivityResult.
                        FilePickerBuilder.getInstance()
                                .setSelectedFiles(filepaths)
                                .setActivityTheme(R.style.FileAppTheme)
                                .setActivityTitle("通关易")
                                .addFileSupport("PDF", new String[]{"pdf"}, R.mipmap.pdf)
                                .addFileSupport("Word", new String[]{"doc", "docx", "dot", "dotx"}, R.mipmap.word)
                                .addFileSupport("Excel", new String[]{"xls", "xlsx"}, R.mipmap.excel)
                                .addFileSupport("压缩包", new String[]{"zip", "rar", "7z"}, R.mipmap.zip)
                                .addFileSupport("文本", new String[]{"txt"}, R.mipmap.txt)
                                .pickFile(FileUploadListActivity.this, Constants.REQUEST_CODE_PICK_FILE);

                        dialogInterface.dismiss();
                        break;
                }
            }
        });
        builder.setTitle("请选择上传类型");
        builder.setNegativeButton("取消", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stops with one toast when the list is empty and with another when no row is at state 0;
     * otherwise it records the pending count and starts the sequential upload.
     */
    private void upload() {
        if (fileUploadAdapter == null || fileUploadAdapter.getItemCount() == 0) {
            ToastHelper.ShowToast("请添加图片或者文件", this);
            return;
        } else {
            // Reset before counting, so a retry after a failed batch counts only the rows that are
            // still pending.
            needUploadCount = 0;
            int countUploadState = 0;
            for (FileNewBean fileNewBean : fileUploadAdapter.getDatas()) {
                if (fileNewBean.state == 0) {
                    countUploadState++;
                    needUploadFileNewBeanList.add(fileNewBean);
                }
            }
            needUploadCount = countUploadState;
            if (countUploadState == 0){
                ToastHelper.ShowToast("请添加新的图片或者文件", this);
            }else {
                uploadFile();

            }
        }

    }

    /**
     * Sends only the first row, in list order, that is at state 0 and whose local file exists and
     * is not empty, then stops; the success callback calls this again, so files go out one per
     * request. Rows whose file is missing or empty are passed over and stay at state 0.
     */
    private void uploadFile() {
        int count = fileUploadAdapter.getDatas().size();
        for (int i = 0; i < count; i++) {
            System.out.println("fileUpload index " + i);
            FileNewBean fileNewBean = fileUploadAdapter.getDatas().get(i);
            // Rows from the server (loaded or just uploaded) have no local path.
            final File file = new File(fileNewBean.path == null ? "" : fileNewBean.path);
            if (file.exists() && file.length() > 0 && fileNewBean.state == 0) {
                // The row index is passed so the callback updates that exact row once the server
                // answers.
                uploadFile(orderId, type, file, i);
                break;
            }
        }
    }

    /**
     * Sends one file for this order and category while the progress dialog shows its place in the
     * batch, e.g. "2/3".
     */
    private void uploadFile(String id, int type, final File file, final int index) {
        showProgressDialog("上传文件中…" + uploadNumber + "/" + needUploadCount);
        orderNewRepository.uploadFile(id, type, file, new DataCallBack<FileNewBean>() {
            @Override
            public void onSuccess(FileNewBean data) {
                dismissProgressDialog();
                // A null body neither updates the row nor starts the next upload.
                if (data != null) {
                    fileUploadAdapter.updateStateUploadFinish(index, data);
                    uploadNumber++;
                    uploadFile();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // An error ends the chain: the rows not yet sent keep state 0, so the next submit
                // counts them again and sends them.
                ToastHelper.ShowToast(response.getInfo(), FileUploadListActivity.this);
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                // Checked on every completion, but the success toast and the reset happen only
                // after uploadNumber has passed the last pending row: with needUploadCount 3 that
                // is after the third success, when uploadNumber is 4.
                if (uploadNumber - 1 == needUploadCount) {
                    ToastHelper.ShowToast("上传成功", FileUploadListActivity.this);
                    dismissProgressDialog();
                    uploadNumber = 1;
                }
            }
        });
    }

    /**
     * 获取上传文件信息
     */
    private void getDownloadFileList() {
        showProgressDialog("加载数据....");
        orderNewRepository.getDownloadFileList(orderId, String.valueOf(type), new DataListCallBack<FileNewBean>() {
            @Override
            public void onSuccess(List<FileNewBean> data, boolean isHasNext) {
                // Server rows are set to state 1, so upload() and sendBackPressedEvent treat them
                // as already uploaded.
                if (data != null) {
                    for (FileNewBean fileNewBean : data) {
                        fileNewBean.state = 1;
                    }
                    fileUploadAdapter.updateDataList(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), FileUploadListActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The local name is the text after the last "filename=" in the URL, reduced by File.getName()
     * to its last path segment, e.g. "...?filename=a/b.pdf" gives "b.pdf". If the marker is
     * missing, lastIndexOf returns -1 and the name is read from index 8 onward (-1 plus the 9
     * characters of "filename=").
     */
    private void downloadFile(String url) {
        String fileName = new File(url.substring(url.lastIndexOf("filename=") + "filename=".length(), url.length())).getName();
        // Empty, "." and ".." names are refused before any path is built under DOWNLOAD_PATH.
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            ToastHelper.ShowToast("文件下载失败，请稍后重试！", this);
            return;
        }
        File checkFile = new File(Constants.DOWNLOAD_PATH + fileName);
        // A non-empty copy already in the download folder is opened at once; otherwise the user is
        // asked before anything is fetched.
        if (checkFile.exists() && checkFile.length() > 0) {
            openFile(Constants.DOWNLOAD_PATH + fileName);
        } else {
            download(url, fileName);
        }
    }

    /**
     * Asks first; on confirm FileDownloader writes to DOWNLOAD_PATH plus fileName, and the
     * completed callback opens the saved file.
     */
    private void download(final String url, final String fileName) {
        System.out.println("Constants.DOWNLOAD_PATH " + Constants.DOWNLOAD_PATH);
        System.out.println("fileName " + fileName);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否需要下载查看？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在下载，请稍后...");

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
                                        ToastHelper.ShowToast("下载完成", FileUploadListActivity.this);
                                        // The target path is the one set above, so a later tap on
                                        // the same row finds the file and skips the download.
                                        openFile(task.getTargetFilePath());
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        ToastHelper.ShowToast("文件下载失败，请稍后重试！", FileUploadListActivity.this);
                                        // The progress dialog is dismissed on failure too, so the
                                        // screen does not stay blocked.
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }
                                }).start();
                    }
                }).show();
    }

    /**
     * Opens a local path in an app that handles the MIME type OpenFileHelper gives for it;
     * resolveActivity is checked first because startActivity throws ActivityNotFoundException when
     * no app matches.
     */
    private void openFile(String path) {
        System.out.println("openFile path " + path);
        File file = new File(path);
        String mimeType = OpenFileHelper.getMIMEType(file);
        System.out.println("openFile getMIMEType " + mimeType);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName == null) {
            ToastHelper.ShowToast("很抱歉，系统没有打开此文件的程序！", this);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation before delFile; index is the row position carried by FileDeleteEvent.
     */
    private void showDelFileDialog(final int index) {
        new android.app.AlertDialog.Builder(this)
                .setMessage("该文件已上传，是否删除此文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delFile(index);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 删除文件
     */
    private void delFile(final int index) {
        // The server id is read when the request starts, but the row at index is removed only
        // after the server reports success.
        int fileId = fileUploadAdapter.getDatas().get(index).id;
        showProgressDialog("正在删除文件....");
        orderNewRepository.delFile(String.valueOf(fileId), orderId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                fileUploadAdapter.removeData(index);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), FileUploadListActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Creates the capture helper on first use; it builds the camera intent, and request code 1
     * matches the camera case in onActivityResult. If dispatchTakePictureIntent throws IOException
     * the camera is not opened and only the stack trace is printed.
     */
    private void openCamera() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Submitting goes through the same upload() that the leave-screen dialog calls.
                upload();
                break;
        }
    }

    /**
     * Turns picker and camera results into new rows; any result other than RESULT_OK is ignored,
     * so a cancelled picker adds nothing.
     */
    @TargetApi(16)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            System.out.println("data " + data.toString());
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Adds the new photo to the gallery, then reads the path the helper chose for
                    // it before the camera started.
                    captureManager.galleryAddPic();
                    String path = captureManager.getCurrentPhotoPath();
                    System.out.println("path-->" + path);
                    String fileUrl = path;
                    System.out.println("fileUrl-->" + fileUrl);
                    // The name is the text after the last '/', e.g. "/x/y/IMG_1.jpg" gives
                    // "IMG_1.jpg".
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    System.out.println("fileName-->" + fileName);
                    // Only name and path are set here; state is left unset.
                    FileNewBean fileNewBean = new FileNewBean();
                    fileNewBean.name = fileName;
                    fileNewBean.path = fileUrl;

                    fileUploadAdapter.updateData(fileNewBean);
                    break;
                case Constants.REQUEST_CODE_PICK_FILE:
                    List<String> list = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (list != null && list.size() > 0) {
                        List<FileNewBean> listFiles = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            File f = new File(list.get(i));
                            // Entries that are not regular files, such as folders, are dropped.
                            if (f.isFile()) {
                                fileUrl = f.getPath();
                                fileName = f.getName();

                                fileNewBean = new FileNewBean();
                                fileNewBean.name = fileName;
                                fileNewBean.path = fileUrl;
                                listFiles.add(fileNewBean);
                            }
                        }
                        // All picked documents are appended to the adapter in one call.
                        fileUploadAdapter.updateDatas(listFiles);
                    }
                    break;
                case 233:  //调用相册后返回

                    // Each photo's name is cut from its path after the last '/', as in the camera
                    // case.
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null && photos.size() > 0) {

                        List<FileNewBean> listFiles = new ArrayList<>();
                        for (String imageUrl : photos) {
                            System.out.println("imageUrl-->" + imageUrl);
                            fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                            System.out.println("fileName-->" + fileName);

                            fileNewBean = new FileNewBean();
                            fileNewBean.name = fileName;
                            fileNewBean.path = imageUrl;
                            listFiles.add(fileNewBean);
                        }
                        fileUploadAdapter.updateDatas(listFiles);
                    }
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be shown straight from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FileDeleteEvent event) {
        showDelFileDialog(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FileUploadEvent event) {
        // A non-zero uploadTime sends event.url down the download route, which parses it as a URL;
        // zero hands event.url straight to openFile as a local path.
        if (event.uploadTime != 0) {
            downloadFile(event.url);
        } else {
            openFile(event.url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper exists only once the camera has been used or state was restored, so there may
        // be nothing to save.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository's work when the screen is destroyed; the EventBus registration
        // from onCreate ends here too.
        orderNewRepository.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        sendBackPressedEvent();
    }

    /**
     * Counts rows at state 0 and all other rows; with any pending it asks the user instead of
     * leaving, and otherwise posts the category and the uploaded count, then finishes.
     */
    private void sendBackPressedEvent() {
        int countUploadState = 0; // 未上传个数
        int hasUploadCount = 0; // 已经上传个数
        for (FileNewBean fileNewBean : fileUploadAdapter.getDatas()) {
            if (fileNewBean.state == 0) {
                countUploadState++;
            } else {
                hasUploadCount++;
            }
        }

        if (countUploadState != 0) {
            showSaveUploadDialog();
        } else {
            FileUploadCountEvent fileUploadCountEvent = new FileUploadCountEvent();
            fileUploadCountEvent.type = type;
            fileUploadCountEvent.fileUploadCount = hasUploadCount;
            EventBus.getDefault().post(fileUploadCountEvent);
            finish();
        }
    }

    /**
     * Confirm runs upload() and keeps the screen open; decline finishes without posting a
     * FileUploadCountEvent.
     */
    private void showSaveUploadDialog() {
        new android.app.AlertDialog.Builder(this)
                .setMessage("你还有文件未上传，是否上传，\n否则重新进入此界面需要重新添加文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upload();
                    }
                }).setNegativeButton("不上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }
}
