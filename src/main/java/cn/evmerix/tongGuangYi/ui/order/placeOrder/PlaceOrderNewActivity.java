/*
 * Fills in a customs order for import or export, either from scratch or from a draft passed in as
 * JSON, and keeps every entered value in the form bean. Choices made on the customs, port, dock
 * and service pages come back as MessageEvents on the EventBus and are copied into the form and
 * its row labels; container data comes back through onActivityResult, and upload counts through
 * FileUploadCountEvent. File uploads and save or submit both go through ensureOrder, which creates
 * the order on the server the first time and records its id, so later calls reuse that order. Save
 * stores the form as a draft without checks; submit first requires bill number, containers,
 * customs and provider.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.Constants;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.CustomsServiceBean;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.bean.order.DraftNewItemBean;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.CabinetNumberBean;
import cn.evmerix.tongGuangYi.event.FileUploadCountEvent;
import cn.evmerix.tongGuangYi.event.MessageEvent;
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers.ContainersListActivity;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报关下单（进口 1 / 出口 0），也用来继续填写暂存订单
 */
public class PlaceOrderNewActivity extends BaseHeadActivity {
    /**
     * Request code for the container list; its result replaces form.containers.
     */
    private static final int REQUEST_CONTAINERS = 100;
    /**
     * 进口、出口各自要上传的文件：类型与名称
     */
    private static final int[] IMPORT_FILE_TYPES = {7, 9, 2, 3, 4, 6, 5};
    private static final String[] IMPORT_FILE_NAMES = {"提单", "到货通知", "合同", "发票", "装箱单", "委托书", "其他附件"};
    private static final int[] EXPORT_FILE_TYPES = {1, 2, 3, 4, 6, 5};
    private static final String[] EXPORT_FILE_NAMES = {"S/O", "合同", "发票", "装箱单", "委托书", "其他附件"};
    /** 文件类型 → 暂存订单 fileNumber 里的键 */
    private static final String[] FILE_KEYS = {"", "so", "contract", "invoice", "packings", "other", "entrust", "extractOrder", "declareOreder", "arrivalNotice"};

    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.etBillNo)
    EditText etBillNo;
    @BindView(R.id.containersView)
    OptionViewImpl containersView;
    @BindView(R.id.customsView)
    OptionViewImpl customsView;
    @BindView(R.id.portView)
    OptionViewImpl portView;
    @BindView(R.id.dockView)
    OptionViewImpl dockView;
    @BindView(R.id.serviceView)
    OptionViewImpl serviceView;
    @BindView(R.id.fileLayout)
    LinearLayout fileLayout;
    @BindView(R.id.remarkView)
    InputMessageView remarkView;

    /**
     * 页面上填写的内容，id 为 0 表示服务器上还没有这个订单
     */
    private DraftNewItemBean form = new DraftNewItemBean();
    /**
     * Created in onCreate and released in onDestroy.
     */
    private OrderNewRepository orderNewRepository;

    /**
     * Starts the page without a price, so the price line is hidden.
     */
    public static void start(Context context, int importExportType, String draftJson) {
        start(context, importExportType, draftJson, null);
    }

    /**
     * draftJson may be null or empty for a new order; a non-empty cost is shown as the discounted
     * price.
     */
    public static void start(Context context, int importExportType, String draftJson, String cost) {
        Intent intent = new Intent(context, PlaceOrderNewActivity.class);
        intent.putExtra("importExportType", importExportType);
        intent.putExtra("draft", draftJson);
        intent.putExtra("cost", cost);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        orderNewRepository = new OrderNewRepository();

        String draft = getIntent().getStringExtra("draft");
        // A draft replaces the empty form, including its id, so saving continues that server order
        // rather than creating a new one.
        if (!TextUtils.isEmpty(draft)) {
            form = GsonUtil.jsonToBean(draft, DraftNewItemBean.class);
        }
        // The type always comes from the intent, overriding any draft value; a missing extra means
        // export (0).
        form.importExportType = getIntent().getIntExtra("importExportType", 0);
        initHead();
        initView(getIntent().getStringExtra("cost"));
    }

    private void initHead() {
        getBaseHeadView().showTitle(isImport() ? "进口报关" : "出口报关");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBaseHeadView().showHeadRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrSubmit(false);
            }
        });
    }

    private void initView(String cost) {
        tvOrderType.setText(isImport() ? "进口报关" : "出口报关");
        // An empty or missing cost hides the price line.
        if (TextUtils.isEmpty(cost)) {
            tvCost.setVisibility(View.GONE);
        } else {
            tvCost.setText("优惠价 ¥" + cost);
        }
        portView.setLeftText(isImport() ? "进口口岸" : "出口口岸");

        // Every row is filled from the form, which for a new order is empty.
        etBillNo.setText(form.bLNo);
        showContainers();
        customsView.setRightText(form.declareCustoms);
        portView.setRightText(form.portOfExport);
        dockView.setRightText(form.shippingDock);
        serviceView.setRightText(form.providerAlias);
        remarkView.setText(form.customerNote, true);

        // The rows depend on direction: seven file rows for import, six for export.
        final int[] types = isImport() ? IMPORT_FILE_TYPES : EXPORT_FILE_TYPES;
        final String[] names = isImport() ? IMPORT_FILE_NAMES : EXPORT_FILE_NAMES;
        for (int i = 0; i < types.length; i++) {
            final int type = types[i];
            final String name = names[i];
            OptionViewImpl fileView = new OptionViewImpl(this);
            // The type is kept as the row's tag so onMessage(FileUploadCountEvent) can find the
            // row again.
            fileView.setTag(type);
            fileView.setLeftText(name);
            // The type is used as an index into FILE_KEYS to get the draft's count key, so type 2
            // reads "contract" and type 9 reads "arrivalNotice". A missing map, a missing key or a
            // zero count shows 上传.
            Integer count = form.fileNumber == null ? null : form.fileNumber.get(FILE_KEYS[type]);
            fileView.setRightText(count == null || count == 0 ? "上传" : "已上传" + count + "个");
            fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 文件挂在订单上，所以第一次上传前先建单
                    ensureOrder(new Runnable() {
                        @Override
                        public void run() {
                            // form.id is read when the runnable runs, after ensureOrder has set
                            // it.
                            FileUploadListActivity.start(PlaceOrderNewActivity.this, name, type, form.id);
                        }
                    });
                }
            });
            fileLayout.addView(fileView);
        }
    }

    private boolean isImport() {
        return form.importExportType == 1;
    }

    /**
     * Parses the container JSON each time. No data clears the label, one container shows its
     * number, and more show the first number plus the count, e.g. "A等3个".
     */
    private void showContainers() {
        List<CabinetNumberBean> list = TextUtils.isEmpty(form.containers) ? null
                : GsonUtil.fromJsonArray(form.containers, CabinetNumberBean.class);
        if (list == null || list.size() == 0) {
            containersView.setRightText("");
        } else if (list.size() == 1) {
            containersView.setRightText(list.get(0).no);
        } else {
            containersView.setRightText(list.get(0).no + "等" + list.size() + "个");
        }
    }

    @OnClick({R.id.containersView, R.id.customsView, R.id.portView, R.id.dockView, R.id.serviceView, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.containersView: {
                Intent intent = new Intent(this, ContainersListActivity.class);
                if (!TextUtils.isEmpty(form.containers)) {
                    intent.putExtra(Constants.EXTRAS_BEAN, form.containers);
                }
                // form.id is 0 when no order exists yet.
                intent.putExtra("orderId", form.id);
                startActivityForResult(intent, REQUEST_CONTAINERS);
            }
            break;
            case R.id.customsView:
                CustomsActivity.start(this, CustomsActivity.Type_Customs);
                break;
            case R.id.portView:
                CustomsActivity.start(this, isImport() ? CustomsActivity.Type_Import_Port : CustomsActivity.Type_Export_Port);
                break;
            case R.id.dockView:
                // Docks are listed by the chosen port's code, which is null if no port has been
                // picked.
                DockActivity.start(this, null, null, null, form.portOfExportCode);
                break;
            case R.id.serviceView:
                // 服务商按申报地海关查询
                if (TextUtils.isEmpty(form.declareCustomsCode)) {
                    ToastHelper.ShowToast("请先选择申报地海关", this);
                } else {
                    ServicesActivity.start(this, form.declareCustomsCode, form.declareCustoms);
                }
                break;
            case R.id.submit:
                saveOrSubmit(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data changes the form; a cancelled page keeps the old
        // containers.
        if (requestCode == REQUEST_CONTAINERS && resultCode == RESULT_OK && data != null) {
            form.containers = data.getStringExtra("itemData");
            showContainers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (MessageEvent.Type.Customs.equals(event.type)) {
            CustomsServiceBean bean = (CustomsServiceBean) event.data;
            // 服务商跟着申报地海关走，换了海关就要重新选
            if (!TextUtils.equals(bean.customsCode, form.declareCustomsCode)) {
                form.providerAliasId = null;
                form.providerAlias = null;
                serviceView.setRightText("");
            }
            form.declareCustomsId = String.valueOf(bean.id);
            form.declareCustomsCode = bean.customsCode;
            form.declareCustoms = bean.name;
            customsView.setRightText(bean.name);
        } else if (MessageEvent.Type.ImportPort.equals(event.type) || MessageEvent.Type.ExportPort.equals(event.type)) {
            CustomsServiceBean bean = (CustomsServiceBean) event.data;
            form.portOfExportId = String.valueOf(bean.id);
            form.portOfExportCode = bean.customsCode;
            form.portOfExport = bean.name;
            portView.setRightText(bean.name);
        } else if (MessageEvent.Type.Dock.equals(event.type)) {
            DockBean bean = (DockBean) event.data;
            form.shippingDockId = String.valueOf(bean.dockId);
            form.shippingDockCode = bean.code;
            form.shippingDock = bean.name;
            dockView.setRightText(bean.name);
        } else if (MessageEvent.Type.Service.equals(event.type)) {
            ServiceListBean bean = (ServiceListBean) event.data;
            form.providerAliasId = String.valueOf(bean.getId());
            form.providerAlias = bean.getName();
            serviceView.setRightText(bean.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FileUploadCountEvent event) {
        // Finds the row whose tag equals event.type; events for a type this page did not build are
        // ignored.
        View fileView = fileLayout.findViewWithTag(event.type);
        if (fileView != null) {
            ((OptionViewImpl) fileView).setRightText(event.fileUploadCount == 0 ? "上传" : "已上传" + event.fileUploadCount + "个");
        }
    }

    /**
     * 服务器上还没有这个订单时先创建，拿到订单号后再继续
     */
    private void ensureOrder(final Runnable next) {
        // The bill number is read here so that a create request started from a file row carries
        // what is typed.
        form.bLNo = etBillNo.getText().toString().trim();
        // Once an id exists every caller goes straight on; only the first call sends createOrder.
        if (form.id != 0) {
            next.run();
            return;
        }
        showProgressDialog("正在创建订单...");
        // The create request sends the bill number, containers and the chosen customs, provider,
        // port and dock, but not the remark.
        orderNewRepository.createOrder(form.importExportType, form.bLNo, form.containers,
                form.declareCustomsId, form.declareCustomsCode, form.declareCustoms, form.providerAliasId,
                form.portOfExportId, form.portOfExportCode, form.portOfExport,
                form.shippingDockId, form.shippingDockCode, form.shippingDock, new DataCallBack<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean data) {
                        // 在这里收起进度框，接下来的请求会显示自己的
                        dismissProgressDialog();
                        // The id is stored before next runs, so the follow-up and every later call
                        // use this order; on error next never runs.
                        form.id = data.getOrderId();
                        next.run();
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        dismissProgressDialog();
                        ToastHelper.ShowToast(response.getInfo(), PlaceOrderNewActivity.this);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 保存为暂存订单，或提交；提交前检查必填项
     */
    private void saveOrSubmit(final boolean isSubmit) {
        // Bill number and remark are copied into the form before the checks and before any
        // request.
        form.bLNo = etBillNo.getText().toString().trim();
        form.customerNote = remarkView.getEdTextContent();
        // Checks run only on submit, in this order, stopping at the first missing item; port and
        // dock are optional.
        if (isSubmit) {
            String message = null;
            if (TextUtils.isEmpty(form.bLNo)) {
                message = "请输入提单号";
            } else if (TextUtils.isEmpty(form.containers)) {
                message = "请填写集装箱信息";
            } else if (TextUtils.isEmpty(form.declareCustomsCode)) {
                message = "请选择申报地海关";
            } else if (TextUtils.isEmpty(form.providerAliasId)) {
                message = "请选择服务商";
            }
            if (message != null) {
                ToastHelper.ShowToast(message, this);
                return;
            }
        }
        // Save and submit both go through ensureOrder, so even a plain save first creates the
        // server order and then saves to it.
        ensureOrder(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(isSubmit ? "正在提交订单..." : "正在保存...");
                // Either success closes the page, and submit also posts OrderSubmitSuccessEven; on
                // error the page stays open with the form as it was.
                DataCallBack<CreateOrderBean> callBack = new DataCallBack<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean data) {
                        if (isSubmit) {
                            ToastHelper.ShowToast("提交成功", PlaceOrderNewActivity.this);
                            EventBus.getDefault().post(new OrderSubmitSuccessEven());
                        } else {
                            ToastHelper.ShowToast("已保存到暂存订单", PlaceOrderNewActivity.this);
                        }
                        finish();
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), PlaceOrderNewActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                };
                // Both calls take the same fields in the same order; only the request differs.
                if (isSubmit) {
                    orderNewRepository.submitOrder(form.id, form.bLNo, form.containers, form.declareCustomsId,
                            form.declareCustomsCode, form.declareCustoms, form.providerAliasId, form.portOfExportId,
                            form.portOfExportCode, form.portOfExport, form.shippingDockId, form.shippingDockCode,
                            form.shippingDock, form.customerNote, callBack);
                } else {
                    orderNewRepository.saveOrder(form.id, form.bLNo, form.containers, form.declareCustomsId,
                            form.declareCustomsCode, form.declareCustoms, form.providerAliasId, form.portOfExportId,
                            form.portOfExportCode, form.portOfExport, form.shippingDockId, form.shippingDockCode,
                            form.shippingDock, form.customerNote, callBack);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the closed page stops receiving events.
        EventBus.getDefault().unregister(this);
        orderNewRepository.onDestroy();
    }
}
