/*
 * Backs an order form where the user picks a dock and then a customer service department for that
 * dock, types a note and attaches documents of five kinds by camera, image picker or file picker.
 * Dock names come from a cached JSON list. Service providers are fetched per dock through
 * OrderRepository and cached until the dock changes. Each picked file is queued in urlData with
 * the kind stored in INPUT_TYPE when its row was tapped. isStartFileUpload later uploads the queue
 * one file at a time and calls OnStartUpload.onInputFileEnd when done. A draft passed to
 * setMessage is applied only in onViewCreated, so it and the listeners must be set before the view
 * is created.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseFragment;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.Constants;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.bean.order.DraftItemBean;
import cn.evmerix.data.data.bean.order.FileBean;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.MyApplication;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.InputFileBean;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;
import me.iwf.photopicker.utils.PermissionsUtils;

public class ApplyFragment extends BaseFragment {

    @BindView(R.id.dockView)
    OptionViewImpl dockView;//选择码头
    @BindView(R.id.serviceView)
    OptionViewImpl mServiceView;//选择客户服务部
    @BindView(R.id.billView)
    OptionViewImpl billView;
    @BindView(R.id.agreement)
    OptionViewImpl agreement;
    @BindView(R.id.invoiceView)
    OptionViewImpl invoiceView;
    @BindView(R.id.packingNote)
    OptionViewImpl packingNote;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.addFile)
    OptionViewImpl addFile;
    List<DockBean> dockList;
    /**
     * The checked item the dock dialog opens with. It starts at the second entry and changes on
     * each pick or when a draft dock name matches.
     */
    private int dockDialogIndex = 1;
    private String[] dockNames;
    /**
     * The checked item of the service dialog. It starts at 0 and is updated on each pick.
     */
    private int serviceDialogIndex;
    private ArrayList<String> filePaths = new ArrayList<>();
    private ImageCaptureManager captureManager;
    private static final int REQUEST_PHOTOS = 121;
    /**
     * The photo count passed to PhotoPicker, so the gallery returns at most one image per pick.
     */
    private int number = 1;
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    ImgSelConfig config = new ImgSelConfig.Builder(MyApplication.getInstance(), loader)
            // 是否多选
            .multiSelect(true)
            // “确定”按钮背景色
            .btnBgColor(Color.parseColor("#ffffff"))
            // “确定”按钮文字颜色
            .btnTextColor(Color.BLACK)
            // 状态栏颜色
            .statusBarColor(Color.parseColor("#ffffff"))
            // 返回图标ResId
            .backResId(R.drawable.ic_back)
            .title("选择图片")
            // 标题文字颜色
            .titleColor(Color.BLACK)
            // TitleBar背景色
            .titleBgColor(Color.parseColor("#ffffff"))
            // 裁剪大小。needCrop为true的时候才有效
            .cropSize(1, 1, 200, 200)
            .needCrop(false)
            // 第一个是否显示相机
            .needCamera(true)
            // 最大选择图片数量
            .maxNum(1)
            .build();
    /**
     * The dock whose providers are cached in serviceName and mServiceData; 0 means nothing has
     * been fetched yet.
     */
    private int mOldDockId;
    private String[] serviceName;
    private List<ServiceListBean> mServiceData;
    private int mServiceId;
    private OrderRepository mOrderRepository;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_apply, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created for each view and released in onDestroy.
        mOrderRepository = new OrderRepository();
        // Restores the camera helper so the path of a photo being taken survives recreation. It
        // pairs with onSaveInstanceState.
        if (savedInstanceState != null) {
            captureManager = new ImageCaptureManager(getActivity());
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
        // Dock names come from a cached JSON string; on an empty cache, dockList and dockNames stay
        // null and the dock dialog is refused in onClick.
        if (!AccountRepository.getDockData().equals("")) {
            dockList = GsonUtil.fromJsonArray(AccountRepository.getDockData(), DockBean.class);
            dockNames = new String[dockList.size()];
            for (int i = 0; i < dockList.size(); i++) {
                dockNames[i] = dockList.get(i).name;
            }
        }

        // Draft values must be applied after dockNames is filled, because setWharfId matches the
        // draft dock by name to restore dockDialogIndex.
        setDraftMessage();
        initListener();
    }

    private void setDraftMessage() {
        if (mDraftItemBean != null) {
            setWharfId(mDraftItemBean);
        }
    }

    private void setWharfId(DraftItemBean draftItemBean) {
        // The draft dock name is shown even when it matches no cached dock, but dockId is then
        // left at 0.
        dockView.setRightText(draftItemBean.getShippingDock());
        if (dockNames != null) {
            for (int i = 0; i < dockNames.length; i++) {
                if (dockNames[i].equals(draftItemBean.getShippingDock())) {
                    // dockId comes from the draft only when the draft's dock name is in dockNames.
                    // For example, a draft dock missing from the cache leaves dockId 0, and
                    // service picking is refused until a dock is chosen.
                    dockId = Integer.valueOf(draftItemBean.getWharfId());
                    dockDialogIndex = i;
                }
            }
        }
        // Reads mDraftItemBean, the same object passed in, so the provider is restored whether or
        // not the dock matched.
        setServiceId(mDraftItemBean);
    }

    private void setServiceId(DraftItemBean draftItemBean) {
        mServiceView.setRightText(draftItemBean.getProviderAlias());
        // mOldDockId stays 0 here, so the first tap on the service row still fetches the list for
        // the restored dock.
        mServiceId = draftItemBean.getProviderAliasId();
        // Only fires if setOnServiceIdListener was called before onViewCreated.
        if (mOnServiceIdListener != null) {
            mOnServiceIdListener.onServiceIdListener(mServiceId);
        }

    }

    public interface OnServiceIdListener {
        public void onServiceIdListener(int serviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrderRepository.onDestroy();
    }

    private DraftItemBean mDraftItemBean;

    /**
     * Has effect only when called before onViewCreated, because the draft is read only there.
     */
    public void setMessage(DraftItemBean draftItemBean) {
        mDraftItemBean = draftItemBean;
    }

    private List<FileBean> mFileList;

    /**
     * mFileList is the caller's list or null. The number cases match the type values saveUrl
     * takes and only mark the row as chosen; these files are not added to urlData.
     */
    public void setFileMessage(List<FileBean> data) {
        mFileList = data;

        if (mFileList == null || mFileList.size() <= 0)
            return;
        for (int i = 0; i < mFileList.size(); i++) {
            switch (mFileList.get(i).getType()) {
                case 1:
                    billView.setRightText("已选择");
                    break;
                case 2:
                    agreement.setRightText("已选择");
                    break;
                case 3:
                    invoiceView.setRightText("已选择");
                    break;
                case 4:
                    packingNote.setRightText("已选择");
                    break;
                case 5:
                    addFile.setRightText("已选择");
                    break;
            }
        }
    }

    /**
     * 0 means no dock chosen yet; serviceMessage refuses to fetch providers until this is set.
     */
    private int dockId;

    @OnClick({R.id.serviceView, R.id.dockView, R.id.billView, R.id.agreement, R.id.invoiceView, R.id.packingNote, R.id.addFile})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.serviceView:
                serviceMessage();
                break;
            case R.id.dockView:
                // A tap on the dock row does nothing at all when the user is not logged in.
                if (AccountRepository.isLogin()) {
                    if (dockList != null && dockList.size() > 0) {
                        showDockDialog();
                    } else {
                        ToastHelper.ShowToast("获取码头数据失败，请检查网络", getActivity());
                    }
                }
                break;

            case R.id.billView:
                // The kind is stored before the source dialog opens because the picker's result
                // arrives later in onActivityResult, which tags the file with it.
                INPUT_TYPE = Constants.BILL;
                showInputTypeDialog();
                break;
            case R.id.agreement:
                INPUT_TYPE = Constants.AGREEMENT;
                showInputTypeDialog();
                break;
            case R.id.invoiceView:
                INPUT_TYPE = Constants.INVOICE;
                showInputTypeDialog();
                break;
            case R.id.packingNote:
                INPUT_TYPE = Constants.PACKING_NOTE;
                showInputTypeDialog();
                break;

            case R.id.addFile:
                INPUT_TYPE = Constants.ADD_FILE;
                showInputTypeDialog();
                break;
        }
    }

    /**
     * 选择码头
     */
    private void showDockDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(dockNames, dockDialogIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dockDialogIndex = i;
                dockView.setRightText(dockNames[i]);
                // dockList and dockNames share indexes, so i picks the id of the name shown.
                dockId = dockList.get(i).dockId;
                // Passes the new dock id to the caller, which needs it to request providers.
                mOnGetWharfId.onWharfId(dockId);
                dialogInterface.dismiss();
            }
        }).create();
        dialog.show();
    }

    /***
     * 选择客户服务部信息
     */
    private void serviceMessage() {
        // Three cases. With no dock it shows a hint. With the same dock as the last fetch it
        // reuses the cached names. With a new dock it fetches again. For example, dock 7 with
        // mOldDockId 0 fetches; a second tap on 7 opens the cached dialog; switching to 9 fetches
        // again.
        if (dockId != 0) {
            if (dockId == mOldDockId) {
                if (serviceName != null && serviceName.length > 0) {
                    serviceDialog();
                } else {
                    ToastHelper.ShowToast("获取服务商信息失败", getActivity());
                }
            } else {
                showProgressDialog("获取中...");
                // Page 1 with a page size of Integer.MAX_VALUE asks for all providers of the dock
                // in a single reply.
                mOrderRepository.serviceList(1, Integer.MAX_VALUE, dockId, new DataListCallBack<ServiceListBean>() {
                    @Override
                    public void onSuccess(List<ServiceListBean> data, boolean isHasNext) {
                        // On an empty reply mOldDockId is left unchanged, so the next tap fetches
                        // again; no dialog is shown for that reply.
                        if (null != data && data.size() > 0) {
                            // The cache is marked as belonging to this dock only after a non-empty
                            // reply.
                            mOldDockId = dockId;
                            mServiceData = data;
                            serviceName = new String[data.size()];
                            for (int i = 0; i < data.size(); i++) {
                                serviceName[i] = data.get(i).getCoName();
                            }
                            serviceDialog();
                        } else {
                            ToastHelper.ShowToast("获取服务商信息失败", getActivity());
                        }
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), getActivity());
                    }

                    @Override
                    public void onComplete() {
                        // Closes the progress dialog after both success and error replies.
                        dismissProgressDialog();
                    }
                });
            }
        } else {
            ToastHelper.ShowToast("请选择码头,才能选择服务商", getActivity());
        }
    }

    /***
     * 选择客户服务部信息的对话框
     */
    private void serviceDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(serviceName, serviceDialogIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                serviceDialogIndex = i;
                mServiceView.setRightText(serviceName[i]);
                // mServiceData and serviceName share indexes, so i gives the id of the provider
                // whose name was tapped.
                mServiceId = mServiceData.get(i).getId();
                mOnServiceIdListener.onServiceIdListener(mServiceId);
                dialogInterface.dismiss();
            }
        }).create();
        dialog.show();
    }

    private void initListener() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the typed length over 80, for example "5/80" after typing five characters.
                // The count is only displayed; this code enforces no limit.
                size.setText(content.getText().toString().length() + "/80");
                if (content.getText().toString() != null && mOnGetForm != null) {
                    // Pushes the whole text to the caller after every edit, so it always holds the
                    // current note.
                    mOnGetForm.onGetForm(content.getText().toString());
                }
            }
        });
    }

    private void showInputTypeDialog() {

        // Index 0 opens the camera, 1 the image picker and 2 the file picker. Their results return
        // to onActivityResult with request codes 1, 233 and 3639.
        final String[] name = {"拍照", "图片", "文件"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //    设置单选列表项
        builder.setSingleChoiceItems(name, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                switch (i) {
                    case 0:
                        openCamera();
                        dialogInterface.dismiss();
                        break;

                    case 1:
                        PhotoPicker.builder()
                                .setPhotoCount(number)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(getActivity(), ApplyFragment.this, 233);
                        dialogInterface.dismiss();
                        break;

                    case 2:
                        ArrayList<String> filepaths = new ArrayList<>();
                        // The list passed as preselected files holds only the external storage
                        // root path.
                        filepaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
                        // Only the listed extensions for PDF, Word, Excel, archives and plain text
                        // are offered.
                        FilePickerBuilder.getInstance().setSelectedFiles(filepaths).setActivityTheme(R.style.FileAppTheme)
                                .setActivityTitle("通关易").addFileSupport("PDF", new String[]{"pdf"}, R.mipmap.pdf)
                                .addFileSupport("Word", new String[]{"doc", "docx", "dot", "dotx"}, R.mipmap.word)
                                .addFileSupport("Excel", new String[]{"xls", "xlsx"}, R.mipmap.excel)
                                .addFileSupport("压缩包", new String[]{"zip", "rar", "7z"}, R.mipmap.zip)
                                .addFileSupport("文本", new String[]{"txt"}, R.mipmap.txt)
                                .pickFile(getActivity(), 3639);

                        dialogInterface.dismiss();
                        break;

                }

            }
        });
        builder.setTitle("请选择上传类型");
        //添加一个取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openCamera() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(getActivity());
        }
        // The camera starts only when both the camera and write-storage checks pass; otherwise
        // nothing is queued.
        if (PermissionsUtils.checkCameraPermission(ApplyFragment.this) && PermissionsUtils.checkWriteStoragePermission(ApplyFragment.this)) {
            try {
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                // If the capture intent cannot be built, the error is only printed and nothing is
                // added to urlData.
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the row keeps its earlier text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The helper is rebuilt if it was lost. The photo path is then read from it
                    // and queued under the current INPUT_TYPE.
                    if (captureManager == null) {
                        FragmentActivity activity = getActivity();
                        captureManager = new ImageCaptureManager(activity);
                    }
                    captureManager.galleryAddPic();
                    String path = captureManager.getCurrentPhotoPath();
                    saveUrl(INPUT_TYPE, path, false);
                    break;
                case 233:
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null && photos.size() > 0) {
                        // Only the first selected photo is queued, which matches the picker's
                        // count of one.
                        String imageUrl = photos.get(0);
                        System.out.println("imageUrl-->" + imageUrl);
                        saveUrl(INPUT_TYPE, imageUrl, false);
                    }
                    break;
                case 3639:
                    // Every returned path that is a regular file is queued under the same
                    // INPUT_TYPE, so one pick can add several entries.
                    List<String> list = data.getStringArrayListExtra("SELECTED_DOCS");

                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            File f = new File(list.get(i));
                            if (f.isFile()) {
                                String fileUrl = f.getPath();
                                saveUrl(INPUT_TYPE, fileUrl, false);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The document kind for the file being picked. It is static, so one value is shared by every
     * instance, and onClick sets it before any picker opens.
     */
    private static int INPUT_TYPE = 0x65;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pending photo path so the restore in onViewCreated can read it back.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private String url;

    /**
     * Compared with urlData.size() after each success to tell when the whole queue has been
     * uploaded.
     */
    private int uploadNumber = 0;//成功上传的个数
    /**
     * Holds every picked file in pick order. Entries are only added, so picking twice for one kind
     * queues both files.
     */
    private ArrayList<InputFileBean> urlData = new ArrayList<>();

    private OnStartUpload mOnStartUpload;

    /**
     * orderId is stored for startUpload and inputFile. With an empty queue the listener is called
     * at once and nothing is uploaded.
     */
    public void isStartFileUpload(OnStartUpload onStartUpload, String orderId) {
        mOnStartUpload = onStartUpload;
        this.orderId = orderId;
        if (null != urlData && urlData.size() > 0) {
            startUpload();
            System.out.println("--提交");
        } else {
            mOnStartUpload.onInputFileEnd();
            System.out.println("--提交1");
        }
    }

    public interface OnStartUpload {
        public void onInputFileEnd();
    }

    public interface OnGetForm {
        public void onGetForm(String form);
    }

    private OnGetForm mOnGetForm;

    /***
     * 获取码头的id，选择客户服务商需要用他的请求参数
     */
    public interface OnGetWharfId {
        public void onWharfId(int dockId);
    }

    private OnGetWharfId mOnGetWharfId;

    public void setOnGetWharfId(OnGetWharfId onGetWharfId) {
        if (null != onGetWharfId) {
            mOnGetWharfId = onGetWharfId;
        }
    }

    public void setOnGetForm(OnGetForm onGetForm) {
        if (null != onGetForm) {
            mOnGetForm = onGetForm;
        }
    }

    private OnServiceIdListener mOnServiceIdListener;

    public void setOnServiceIdListener(OnServiceIdListener onServiceIdListener) {
        if (null != onServiceIdListener) {
            mOnServiceIdListener = onServiceIdListener;
        }
    }

    private String orderId;

    /**
     * Uploads the first entry not yet marked as a success and returns. The next step is started
     * from inputFile's success callback. For example, with three entries of which two are done, it
     * uploads index 2. When none are pending and at least one succeeded, it ends the chain through
     * onInputFileEnd.
     */
    public void startUpload() {
        for (int i = 0; i < urlData.size(); i++) {
            InputFileBean bean = urlData.get(i);
            if (!bean.isSuccess) {
                inputFile(orderId, bean.type, bean.url, i);
                return;
            }
        }

        for (int i = 0; i < urlData.size(); i++) {
            InputFileBean bean = urlData.get(i);
            if (bean.isSuccess) {
                mOnStartUpload.onInputFileEnd();
                return;
            }
        }

    }

    /**
     * Queues the file even when its type is outside 1 to 5. Only types 1 to 5 change a row's text
     * to show a choice was made.
     */
    private void saveUrl(int type, String url, boolean isSuccess) {
        InputFileBean inputFileBean = new InputFileBean();
        inputFileBean.type = type;
        inputFileBean.url = url;
        inputFileBean.isSuccess = isSuccess;
        urlData.add(inputFileBean);
        switch (type) {
            case 1:
                billView.setRightText("已选择");
                break;
            case 2:
                agreement.setRightText("已选择");
                break;
            case 3:
                invoiceView.setRightText("已选择");
                break;
            case 4:
                packingNote.setRightText("已选择");
                break;
            case 5:
                addFile.setRightText("已选择");
                break;
        }
    }

    private void inputFile(String id, int type, String url, final int index) {
        Log.d("url", url);
        File file = new File(url);
        // Missing or empty files are refused with a toast and the chain stops without calling the
        // listener; the progress dialog of the upload before it is closed.
        if (file.exists() && file.length() > 0) {
            // The count in the message is the number uploaded so far plus one. For example, with
            // one done out of three, it shows "上传文件中…2/3".
            showProgressDialog("上传文件中…" + (uploadNumber + 1) + "/" + urlData.size());
            mOrderRepository.uploadFile(id, type, file, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // Marks this entry as done so startUpload skips it on the next pass.
                    urlData.get(index).isSuccess = true;
                    uploadNumber++;
                    // All entries done ends the chain; otherwise the next pending entry is
                    // started.
                    if (uploadNumber == urlData.size()) {
                        dismissProgressDialog();
                        ToastHelper.ShowToast("上传成功", getActivity());
                        mOnStartUpload.onInputFileEnd();
                    } else {
                        startUpload();
                    }
                }

                @Override
                public void onError(ApiErrorBean response) {
                    // An error stops the chain and leaves this entry unmarked, so a later
                    // isStartFileUpload starts again from it.
                    ToastHelper.ShowToast(response.getInfo(), getActivity());
                    dismissProgressDialog();
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            ToastHelper.ShowToast("文件无效，请重新选择", getActivity());
            dismissProgressDialog();
        }
    }

}
