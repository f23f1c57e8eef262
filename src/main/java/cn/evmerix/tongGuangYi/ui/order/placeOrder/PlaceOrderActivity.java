/*
 * Creates or continues an order in the older flow: bill number and containers are entered on the
 * page, and one tab is built per requested service, a customs tab backed by ApplyFragment and a
 * tax refund tab by ReturnTaxFragment. Save and submit both go through saveOrSubmit, which creates
 * the order on the server while orderId is still 0; afterCreate then lets the customs tab upload
 * its files, and send finally saves or submits with the dock, provider and remark the customs tab
 * reported through its listeners. The containers JSON, orderId and those reported values are
 * fields shared by every step, so later steps see what earlier ones set.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.Constants;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.DraftItemBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.CabinetNumberBean;
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.ApplyFragment;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.ReturnTaxFragment;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers.ContainersListActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下单（旧流程）：提单号、集装箱，以及所选服务各一页（报关 ApplyFragment，退税 ReturnTaxFragment）
 */
public class PlaceOrderActivity extends BaseHeadActivity {
    /**
     * Request code for the container list page, whose result carries the container JSON.
     */
    private static final int REQUEST_CONTAINERS = 100;

    EditText orderNumber;
    TabLayout tabViewStates;
    ViewPager viewPager;
    LinearLayout layoutNumber;
    Button submit;
    RelativeLayout activityPlaceOrder;
    OptionViewImpl cabinetNumberView;

    /**
     * 1 for import, 0 for export, taken from the isImport extra.
     */
    private int importExportType;
    /**
     * 0 until createOrder succeeds; after that, saves and submits reuse this id instead of
     * creating another order.
     */
    private int orderId;
    /** 集装箱信息，CabinetNumberBean 数组的 JSON */
    private String containers;
    /**
     * wharfId and serviceId are 0 until ApplyFragment's callbacks set them; submit checks them
     * only when that tab exists.
     */
    private int wharfId;
    private int serviceId;
    /**
     * Filled by the customs tab; starts empty and stays so when there is no customs tab.
     */
    private String remark = "";
    /**
     * Null when the services extra did not include 报关; several steps branch on this.
     */
    private ApplyFragment applyFragment;
    private OrderRepository orderRepository;

    /**
     * The draft is passed as JSON and parsed again in initPages; services names the tabs to build,
     * by their Chinese labels.
     */
    public static void start(Context context, boolean isImport, DraftItemBean draft, String[] services) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("isImport", isImport);
        if (draft != null) {
            intent.putExtra("draft", GsonUtil.objectToJson(draft));
        }
        intent.putExtra("services", services);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        orderRepository = new OrderRepository();
        // A missing extra counts as export (0).
        importExportType = getIntent().getBooleanExtra("isImport", false) ? 1 : 0;

        getBaseHeadView().showTitle(importExportType == 1 ? "进口下单" : "出口下单");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save skips the submit checks, so a partly filled order can be stored.
        getBaseHeadView().showHeadRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrSubmit(false);
            }
        });
        initPages();
    }

    private void initPages() {
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // A null array gives no pages; tab order follows the array and names other than 报关 and 退税
        // are skipped. Example: {"退税", "报关"} puts the tax tab first.
        String[] services = getIntent().getStringArrayExtra("services");
        for (String service : services == null ? new String[0] : services) {
            if ("报关".equals(service)) {
                applyFragment = new ApplyFragment();
                // Only the customs tab receives the draft, so only its fields are prefilled.
                String draft = getIntent().getStringExtra("draft");
                if (draft != null) {
                    applyFragment.setMessage(GsonUtil.jsonToBean(draft, DraftItemBean.class));
                }
                // These listeners copy choices from the tab into the fields that saveOrSubmit and
                // send read.
                applyFragment.setOnGetWharfId(new ApplyFragment.OnGetWharfId() {
                    @Override
                    public void onWharfId(int dockId) {
                        wharfId = dockId;
                    }
                });
                applyFragment.setOnServiceIdListener(new ApplyFragment.OnServiceIdListener() {
                    @Override
                    public void onServiceIdListener(int id) {
                        serviceId = id;
                    }
                });
                applyFragment.setOnGetForm(new ApplyFragment.OnGetForm() {
                    @Override
                    public void onGetForm(String form) {
                        remark = form;
                    }
                });
                fragments.add(applyFragment);
                titles.add(service);
            } else if ("退税".equals(service)) {
                fragments.add(ReturnTaxFragment.create());
                titles.add(service);
            }
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabViewStates.setupWithViewPager(viewPager);
    }

    /**
     * Handles the container row and the submit button; the container page gets the current JSON,
     * if any, and the order id, which is 0 before the order exists.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cabinetNumberView: {
                Intent intent = new Intent(this, ContainersListActivity.class);
                if (containers != null) {
                    intent.putExtra(Constants.EXTRAS_BEAN, containers);
                }
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, REQUEST_CONTAINERS);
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
        if (requestCode == REQUEST_CONTAINERS && resultCode == RESULT_OK && data != null) {
            // The returned JSON replaces the previous list. The row shows the first number alone
            // for one container, or for three containers whose first number is A it shows "A等3个".
            containers = data.getStringExtra("itemData");
            List<CabinetNumberBean> list = GsonUtil.fromJsonArray(containers, CabinetNumberBean.class);
            cabinetNumberView.setRightText(list.size() == 1 ? list.get(0).no : list.get(0).no + "等" + list.size() + "个");
        } else if (requestCode == 3639 && applyFragment != null) {
            // 报关页的文件选择是由页面发起的，结果交回给报关页
            applyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void saveOrSubmit(final boolean isSubmit) {
        final String blNo = orderNumber.getText().toString().trim();
        // Only submit is validated, in this order, and only the first missing item is reported;
        // dock and provider are required only when the customs tab exists.
        if (isSubmit) {
            String message = null;
            if (TextUtils.isEmpty(blNo)) {
                message = "请输入提单号";
            } else if (TextUtils.isEmpty(containers)) {
                message = "请填写集装箱信息";
            } else if (applyFragment != null && wharfId == 0) {
                message = "请选择码头";
            } else if (applyFragment != null && serviceId == 0) {
                message = "请选择服务商";
            }
            if (message != null) {
                ToastHelper.ShowToast(message, this);
                return;
            }
        }
        // An order that already exists, from an earlier save or a failed submit, is not created
        // again.
        if (orderId != 0) {
            afterCreate(isSubmit, blNo);
            return;
        }
        showProgressDialog("正在创建订单...");
        // Null containers are sent as an empty string. This callback closes the progress dialog
        // itself because its onComplete does nothing.
        orderRepository.createOrder(blNo, importExportType, containers == null ? "" : containers, new DataCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean data) {
                dismissProgressDialog();
                // The id is stored before going on, so a retry after a later failure skips
                // creation.
                orderId = data.getOrderId();
                afterCreate(isSubmit, blNo);
            }

            @Override
            public void onError(ApiErrorBean response) {
                dismissProgressDialog();
                ToastHelper.ShowToast(response.getInfo(), PlaceOrderActivity.this);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 订单已建好：先传报关页选的附件，再保存或提交
     */
    private void afterCreate(final boolean isSubmit, final String blNo) {
        // Without a customs tab there are no attachments, so the request goes out at once.
        if (applyFragment == null) {
            send(isSubmit, blNo);
            return;
        }
        // send runs only once the tab reports that uploading has ended, and the new order id is
        // passed so the files attach to this order.
        applyFragment.isStartFileUpload(new ApplyFragment.OnStartUpload() {
            @Override
            public void onInputFileEnd() {
                send(isSubmit, blNo);
            }
        }, String.valueOf(orderId));
    }

    /**
     * Picks one of three requests: submit always sends dock and provider, save sends them only
     * when there is a customs tab, and otherwise the shorter save call is used. Either success
     * closes the page, and a submit also posts OrderSubmitSuccessEven for other screens.
     */
    private void send(final boolean isSubmit, String blNo) {
        showProgressDialog(isSubmit ? "正在提交订单..." : "正在保存...");
        String cabins = containers == null ? "" : containers;
        DataCallBack<CreateOrderBean> callBack = new DataCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean data) {
                if (isSubmit) {
                    ToastHelper.ShowToast("提交成功", PlaceOrderActivity.this);
                    EventBus.getDefault().post(new OrderSubmitSuccessEven());
                } else {
                    ToastHelper.ShowToast("已保存到暂存订单", PlaceOrderActivity.this);
                }
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), PlaceOrderActivity.this);
            }

            @Override
            public void onComplete() {
                // Here the dialog is closed in onComplete, unlike in createOrder's callback.
                dismissProgressDialog();
            }
        };
        if (isSubmit) {
            orderRepository.submitOrder(orderId, wharfId, cabins, blNo, importExportType, remark, serviceId, callBack);
        } else if (applyFragment != null) {
            orderRepository.saveOrder(orderId, wharfId, cabins, blNo, importExportType, remark, serviceId, callBack);
        } else {
            orderRepository.saveOrder(orderId, cabins, blNo, importExportType, remark, callBack);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository together with the page.
        orderRepository.onDestroy();
    }
}
