/*
 * Looks up customs-declaration status for a number and lists the matching records; the number
 * comes from the launch intent, from typing, or from a scanned barcode. onCreate binds the views
 * and sets up the header, the text watcher and the list, in that order, and only then calls
 * scanQuery(""). The order matters because the search callback uses mOrderRepository and adapter,
 * which initView creates. queryValue is shared state: the text watcher overwrites it with the
 * trimmed field text, scanQuery sets it from the intent or a scan, and query() searches whatever
 * it holds. On a hit the number moves into goodName and the field is cleared; on no hit the list
 * empties and the number goes back into the field with the keyboard reopened.
 */
package cn.evmerix.tongGuangYi.ui.home.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.InputManager;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.OrderStatusBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.home.AllCountrySearchAdapter;
import cn.evmerix.tongGuangYi.event.ChangeTab2Order;

import com.google.zxing.client.android.CaptureActivity2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @files 查询报关
 */
public class AllCountryActivity extends BaseHeadActivity {
    /**
     * Ties startScanActivity to onActivityResult; a result under any other request code is ignored
     * there.
     */
    private static final int SCAN_REQUEST_CODE = 105;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.queryContent)
    EditText queryContent;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Also rewritten by the text watcher on every edit, so setText calls on queryContent below
     * change it as a side effect.
     */
    private String queryValue;
    private OrderRepository mOrderRepository;
    private AllCountrySearchAdapter adapter;
    /**
     * Created with the activity, so the delayed keyboard runnables posted here run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();

    /**
     * The "queryValue" extra is read again by scanQuery whenever it is called with an empty value.
     */
    public static void start(Context context, String queryValue) {
        Intent intent = new Intent(context, AllCountryActivity.class);
        intent.putExtra("queryValue", queryValue);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_country);
        ButterKnife.bind(this);
        initHead();
        initListener();
        initView();
        // The empty argument makes scanQuery fall back to the launch extra, so opening the screen
        // with a number searches it at once.
        scanQuery("");
    }

    /**
     * An empty scannedValue falls back to the intent extra, so a blank scan result repeats the
     * launch search. Nothing is requested when both are empty.
     */
    private void scanQuery(String scannedValue) {
        if (TextUtils.isEmpty(scannedValue)) {
            queryValue = getIntent().getStringExtra("queryValue");
        } else {
            queryValue = scannedValue;
        }
        if (!TextUtils.isEmpty(queryValue)) {
            // The dialog is closed only in onComplete, for success and error alike.
            showProgressDialog("正在查询...");
            mOrderRepository.searchStatus(queryValue, new DataListCallBack<OrderStatusBean>() {
                @Override
                public void onSuccess(List<OrderStatusBean> data, boolean isHasNext) {
                    // An empty or null result clears the list and hands the number back to the
                    // field so it can be corrected.
                    if (data == null || data.size() == 0) {
                        adapter.entities.clear();
                        adapter.notifyDataChanged();
                        goodName.setText("");
                        // Through the text watcher this also resets queryValue to the trimmed
                        // text, shows the clear icon and enables the query button.
                        queryContent.setText(queryValue);
                        ToastHelper.ShowToast("请检查报关单号", AllCountryActivity.this);
                        // Focus and the soft keyboard are requested 300 ms later rather than at
                        // once.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryContent.setFocusable(true);
                                queryContent.setFocusableInTouchMode(true);
                                // 请求获得焦点
                                queryContent.requestFocus();
                                // 调用系统输入法
                                queryContent.findFocus();
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(queryContent, 2);
                            }
                        }, 300);

                        return;
                    }
                    // Must run before the next line: clearing the field fires the text watcher,
                    // which sets queryValue to "" and would leave goodName blank.
                    goodName.setText(queryValue);
                    queryContent.setText("");
                    // Replaces the adapter's list with the returned one rather than copying items
                    // into it.
                    adapter.entities = data;
                    adapter.notifyDataSetChanged();
                    // Here the keyboard is hidden after 300 ms, while query() hides it
                    // immediately.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputManager.getInstances(AllCountryActivity.this).hideSoftInput(queryContent);
                        }
                    }, 300);


                }

                @Override
                public void onError(ApiErrorBean response) {
                    // Shows the error text from the API response; the dialog is still closed by
                    // onComplete.
                    ToastHelper.ShowToast(response.getInfo(), AllCountryActivity.this);
                }

                @Override
                public void onComplete() {
                    dismissProgressDialog();
                }
            });

        }
    }


    private void initHead() {
        getBaseHeadView().showTitle("查询全国报关");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBaseHeadView().showHeadRightButton("订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ChangeTab2Order());
                finish();
            }
        });
    }

    /**
     * The watcher keeps queryValue equal to the trimmed field text. For example "  AB12 " gives
     * "AB12" and enables the button, while "   " gives "", hides the clear icon and disables the
     * query button.
     */
    private void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                queryValue = queryContent.getText().toString().trim();
                if (TextUtils.isEmpty(queryValue)) {
                    mClose.setVisibility(View.GONE);
                    query.setEnabled(false);
                } else {
                    mClose.setVisibility(View.VISIBLE);
                    query.setEnabled(true);
                }
            }
        };
        queryContent.addTextChangedListener(textWatcher);

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mOrderRepository = new OrderRepository();

        adapter = new AllCountrySearchAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Searches the current queryValue without the intent fallback. The query button that calls it
     * is enabled by the watcher only while the trimmed text is non-empty. A hit updates the screen
     * the same way as in scanQuery.
     */
    private void query() {
        showProgressDialog("正在查询...");
        mOrderRepository.searchStatus(queryValue, new DataListCallBack<OrderStatusBean>() {
            @Override
            public void onSuccess(List<OrderStatusBean> data, boolean isHasNext) {
                if (data == null || data.size() == 0) {
                    adapter.entities.clear();
                    adapter.notifyDataChanged();
                    queryContent.setText(queryValue);
                    goodName.setText("");
                    ToastHelper.ShowToast("请检查报关单号", AllCountryActivity.this);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryContent.setFocusable(true);
                            queryContent.setFocusableInTouchMode(true);
                            // 请求获得焦点
                            queryContent.requestFocus();
                            // 调用系统输入法
                            queryContent.findFocus();
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(queryContent, 2);
                        }
                    }, 300);

                    return;
                }
                adapter.entities = data;
                adapter.notifyDataSetChanged();
                // As in scanQuery, goodName is set before the field is cleared, because clearing
                // empties queryValue through the watcher.
                goodName.setText(queryValue);
                queryContent.setText("");
                InputManager.getInstances(AllCountryActivity.this).hideSoftInput(queryContent);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), AllCountryActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Clearing the field on the close icon also disables the query button through the watcher.
     */
    @OnClick({R.id.scanView, R.id.close, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanView:
                scan();
                break;
            case R.id.close:
                queryContent.setText("");
                break;
            case R.id.query:
                query();
                break;
        }
    }

    private void scan() {
        // Runtime camera permission only applies above LOLLIPOP_MR1 (API 22). On older systems the
        // manifest grant is enough.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // On this path only the permission request is made; the scanner is not opened on
                // this tap.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 110);
            } else {
                startScanActivity();
            }
        } else {
            startScanActivity();
        }
    }

    private void startScanActivity() {
        Intent intent = new Intent(this, CaptureActivity2.class);// 这里去到扫描界面
        intent.putExtra("use_defualt_isbn_activity", true);
        // Starting for a result lets onActivityResult pick up the scanned code under
        // SCAN_REQUEST_CODE.
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled scan does nothing.
        if (resultCode == RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            String isbn = data.getStringExtra("CaptureIsbn");
            if (!TextUtils.isEmpty(isbn)) {
                // A code containing a dot, for example "12.5", shows the customs_clearance_toast
                // message instead of starting a search. Empty codes are ignored.
                if (isbn.contains(".")) {
                    ToastHelper.ShowToast(R.string.customs_clearance_toast, this);
                } else {
                    scanQuery(isbn);
                }
            }
        }
    }

}
