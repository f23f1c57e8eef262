/*
 * Lets the user pick a dock from a paged list, first filtered by the province, city, county and
 * customs codes passed in the intent. A text search keeps only the customs code, and the area
 * picker replaces all the area codes and drops the customs code. Every request goes through the
 * seven-argument loadData, which records its filters before calling
 * OrderNewRepository.getDockList. Tapping a row posts the DockBean as a Dock event on EventBus and
 * closes the screen.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.Area;
import cn.evmerix.tongGuangYi.event.MessageEvent;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter.DockAdapter;
import cn.evmerix.tongGuangYi.view.AreaPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 码头
 */
public class DockActivity extends BaseListLoadMoreActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    private DockAdapter dockAdapter;

    private int searchType = 0;
    /**
     * Codes read from the intent. provinceCode, cityCode and countyCode are used only for the
     * first load, while customsCode also limits every text search.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String customsCode;
    /**
     * The filters of the last request sent, written by loadData before each call and sent again
     * unchanged by loadMore.
     */
    private String querySearch;
    private String queryType;
    private String queryProvinceCode;
    private String queryCityCode;
    private String queryCountyCode;
    private String queryCustomsCode;
    private AreaPopupWindow areaPopupWindow;

    private OrderNewRepository orderNewRepository;

    private DockBean dockBean;

    /**
     * All four codes may be null; customsCode limits the first page, the text search and
     * load-more.
     */
    public static void start(Context context, String provinceCode, String cityCode, String countyCode, String customsCode) {
        Intent intent = new Intent(context, DockActivity.class);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("countyCode", countyCode);
        intent.putExtra("customsCode", customsCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_customs);
        ButterKnife.bind(this);

        // getStringExtra returns null for any extra the caller left out, and those nulls go to the
        // first request unchanged.
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityCode = getIntent().getStringExtra("cityCode");
        countyCode = getIntent().getStringExtra("countyCode");
        customsCode = getIntent().getStringExtra("customsCode");
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle("码头列表");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        orderNewRepository = new OrderNewRepository();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dockAdapter = new DockAdapter(this, recyclerView);
        recyclerView.setAdapter(dockAdapter);
        setLoadMoreAdapter(dockAdapter);
        dockAdapter.setOnItemClickListener(new DockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current entity list; the bean found there is
                // what the Dock event carries.
                DockBean entity = (DockBean) dockAdapter.getEntities().get(position);

                System.out.println("DockBean == " + entity.toString());
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.type = "Dock";
                messageEvent.data = entity;
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });

        // 默认加载查询首页
        setPageNumber(1);
        // The first page is loaded with the codes from the intent.
        loadData(provinceCode, cityCode, countyCode, customsCode);

        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 搜索
                    String search = tvSearch.getText().toString().trim();
                    setPageNumber(1);
                    // A text search sends "" for the type and all three area codes but keeps the
                    // intent's customsCode. For example, searching a name sends that name with
                    // empty type and area codes, plus the original customs code.
                    loadData(search, "", "", "", "", customsCode, getFirstLoadCallback());
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });

    }

    @OnClick({R.id.btnSearch, R.id.tvArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch: {
                // 搜索
                String search = tvSearch.getText().toString().trim();
                setPageNumber(1);
                loadData(search, "", "", "", "", customsCode, getFirstLoadCallback());
            }
            break;

            case R.id.tvArea: {
                // A new picker is built and shown on every tap of tvArea.
                areaPopupWindow = new AreaPopupWindow(this, 2);
                areaPopupWindow.showAsDropDown(tvArea);
                areaPopupWindow.setOnItemSelectListener(new AreaPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Area province, Area city, Area county) {
                        // All three Area values are read here, so the listener relies on the
                        // picker handing over a non-null county.
                        tvArea.setText(province.name + "-" + city.name + "-" + county.name);
                        System.out.println("provinceCode = " + province.code);
                        System.out.println("cityCode = " + city.code);
                        System.out.println("countyCode = " + county.code);
                        getBaseLoadingView().showLoading();
                        // 每次查询时都从第一页开始
                        setPageNumber(1);
                        // An area search sends an empty customsCode; load-more follows this query.
                        loadData(province.code, city.code, county.code, "");
                    }
                });
            }
            break;
        }
    }

    /**
     * 查询第一页
     */
    public void loadData(String provinceCode, String cityCode, String countyCode, String customsCode) {
        loadData(provinceCode, cityCode, countyCode, customsCode, getFirstLoadCallback());
    }

    /**
     * 查询
     */
    public void loadData(String provinceCode, String cityCode, String countyCode, String customsCode, DataListCallBack dataListCallBack) {
        // The intent load and the area search both arrive here and send an empty search and type
        // "1".
        loadData("", "1", provinceCode, cityCode, countyCode, customsCode, dataListCallBack);
    }

    /**
     * 查询
     */
    public void loadData(String search, String type, String provinceCode, String cityCode, String countyCode,
                         String customsCode, DataListCallBack dataListCallBack) {
        // The query fields are written before the request, so they describe the last request sent
        // even if it fails. onCreate always sends one, so loadMore never sees them unset.
        querySearch = search;
        queryType = type;
        queryProvinceCode = provinceCode;
        queryCityCode = cityCode;
        queryCountyCode = countyCode;
        queryCustomsCode = customsCode;
        // Page number and length come from the base class at call time.
        orderNewRepository.getDockList(getPageNumber(), getPageLength(), search, type,
                provinceCode, cityCode, countyCode, customsCode, dataListCallBack);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Load-more sends the filters of the last query shown, so later pages match the first.
        loadData(querySearch, queryType, queryProvinceCode, queryCityCode, queryCountyCode,
                queryCustomsCode, getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Calls the repository's onDestroy after the activity's own.
        orderNewRepository.onDestroy();
    }
}
