/*
 * Lets the user pick a customs office or an import or export port from a paged list, or just
 * browse customs areas in lookup mode. The type extra chooses the title and the event type posted
 * on EventBus when a row is tapped; after posting, the screen finishes. Opening issues a
 * first-page request, plus a common-customs request outside lookup mode. Enter or the search
 * button restarts at page 1 with the typed text and any stored area codes. Every request ends in
 * OrderNewRepository.getCustomsService or getCommonCustoms, using the base class's page number and
 * length.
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
import cn.evmerix.data.data.bean.order.CustomsServiceBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.Area;
import cn.evmerix.tongGuangYi.event.MessageEvent;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter.CustomsServiceAdapter;
import cn.evmerix.tongGuangYi.view.AreaPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 海关/口岸选择
 */
public class CustomsActivity extends BaseListLoadMoreActivity {

    /**
     * The type extra takes one of these values. It picks the title in initHead and the
     * MessageEvent type (Customs, ImportPort or ExportPort) posted on a row tap. Any other value
     * leaves both unset.
     */
    public static final int Type_Customs = 1;
    public static final int Type_Import_Port = 2;
    public static final int Type_Export_Port = 3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    private CustomsServiceAdapter customsServiceAdapter;

    /**
     * Never changed in this class, so text searches and load-more always send type "0". The area
     * path sends "1" through loadData(provinceCode, cityCode).
     */
    private int searchType = 0;
    /**
     * Both codes stay null until an area is picked; text searches and load-more pass them on as
     * they are.
     */
    private String provinceCode;
    private String cityCode;

    private AreaPopupWindow areaPopupWindow;

    private OrderNewRepository orderNewRepository;
    private int type = Type_Customs;
    /**
     * True makes the screen a lookup only: no row click, no common-customs request and its own
     * title. It is also the only mode in which loadMore sends a request.
     */
    private boolean isCustomsOnlySearch = false;

    /**
     * Leaves isCustomsOnlySearch out of the intent, so onCreate reads false.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CustomsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, boolean isCustomsOnlySearch) {
        Intent intent = new Intent(context, CustomsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isCustomsOnlySearch", isCustomsOnlySearch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_customs);
        ButterKnife.bind(this);

        // A missing type extra falls back to Type_Customs.
        type = getIntent().getIntExtra("type", Type_Customs);
        isCustomsOnlySearch = getIntent().getBooleanExtra("isCustomsOnlySearch", false);
        initHead();
        initView();
    }

    private void initHead() {
        if (type == Type_Customs) {
            getBaseHeadView().showTitle("申报地海关选择");
        } else if (type == Type_Import_Port) {
            getBaseHeadView().showTitle("进口口岸选择");
        } else if (type == Type_Export_Port) {
            getBaseHeadView().showTitle("出口口岸选择");
        }
        // Runs after the type titles, so the lookup title replaces whichever one was set.
        if (isCustomsOnlySearch) {
            getBaseHeadView().showTitle("关区查询");
        }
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
        customsServiceAdapter = new CustomsServiceAdapter(this, recyclerView);
        recyclerView.setAdapter(customsServiceAdapter);
        setLoadMoreAdapter(customsServiceAdapter);
        // In lookup mode a null listener is passed, so tapping a row selects nothing.
        customsServiceAdapter.setOnItemClickListener(
                isCustomsOnlySearch ? null :
                        new CustomsServiceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The tapped position indexes the adapter's current entity list.
                                // The bean is posted on EventBus and the activity finishes.
                                CustomsServiceBean entity = (CustomsServiceBean) customsServiceAdapter.getEntities().get(position);
                                MessageEvent messageEvent = new MessageEvent();
                                if (type == Type_Customs) {
                                    messageEvent.type = "Customs";
                                } else if (type == Type_Import_Port) {
                                    messageEvent.type = "ImportPort";
                                } else if (type == Type_Export_Port) {
                                    messageEvent.type = "ExportPort";
                                }
                                messageEvent.data = entity;
                                EventBus.getDefault().post(messageEvent);
                                finish();
                            }
                        }
        );

        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter restarts at page 1 with the trimmed text, searchType and any area codes
                // picked earlier. Returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 搜索
                    String search = tvSearch.getText().toString().trim();
                    setPageNumber(1);

                    loadData(search, String.valueOf(searchType), provinceCode, cityCode, getFirstLoadCallback());
                }
                return false;
            }
        });

        tvArea.setVisibility(View.GONE);

        // Outside lookup mode two requests go out: the common customs list, then page 1 of the
        // full list, and both report to the same first-load callback. For example, opened with
        // Type_Import_Port and no lookup flag, both run; in lookup mode only the second does.
        if (!isCustomsOnlySearch) {
            // 关区查询时不显示常用关区
            loadCommonCustoms(getFirstLoadCallback());
        }
        setPageNumber(1);
        loadData("", String.valueOf(searchType), provinceCode, cityCode, getFirstLoadCallback());
    }

    @OnClick({R.id.btnSearch, R.id.tvArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch: {
                // 搜索
                String search = tvSearch.getText().toString().trim();
                // The button repeats the Enter-key search: page 1, trimmed text, type "0" and the
                // stored codes.
                setPageNumber(1);
                loadData(search, String.valueOf(searchType), provinceCode, cityCode, getFirstLoadCallback());
            }
            break;

            case R.id.tvArea: {
                areaPopupWindow = new AreaPopupWindow(this, 1);
                areaPopupWindow.showAsDropDown(tvArea);
                areaPopupWindow.setOnItemSelectListener(new AreaPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Area province, Area city, Area county) {
                        // The picked codes are stored in the fields, so later text searches and
                        // load-more keep this area filter.
                        tvArea.setText(province.name + "-" + city.name);
                        provinceCode = province.code;
                        cityCode = city.code;
                        getBaseLoadingView().showLoading();
                        // This path sends an empty search and type "1" with the new codes on the
                        // first-load callback.
                        loadData(provinceCode, cityCode);
                    }
                });
            }
            break;
        }
    }

    /**
     * 常用关区
     */
    public void loadCommonCustoms(DataListCallBack dataListCallBack) {
        // Sends the current page number and length; the caller chooses the callback.
        orderNewRepository.getCommonCustoms(getPageNumber(), getPageLength(), dataListCallBack);
    }

    /**
     * 查询第一页
     */
    public void loadData(String provinceCode, String cityCode) {
        loadData(provinceCode, cityCode, getFirstLoadCallback());
    }

    /**
     * 查询
     */
    public void loadData(String provinceCode, String cityCode, DataListCallBack dataListCallBack) {
        // Always sends an empty search text and type "1".
        loadData("", "1", provinceCode, cityCode, dataListCallBack);
    }

    /**
     * 查询
     */
    public void loadData(String search, String type, String provinceCode, String cityCode, DataListCallBack dataListCallBack) {
        // Every loadData overload ends here, and the request reads page number and length from the
        // base class at call time.
        orderNewRepository.getCustomsService(getPageNumber(), getPageLength(), search, type, provinceCode, cityCode, dataListCallBack);
    }

    @Override
    public void loadMore() {
        super.loadMore();

        // Outside lookup mode only super.loadMore() runs and no page is requested here. In lookup
        // mode the current text and stored codes are sent again on the load-more callback.
        if (isCustomsOnlySearch) {
            String search = tvSearch.getText().toString().trim();
            loadData(search, String.valueOf(searchType), provinceCode, cityCode, getLoadMoreCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Calls the repository's onDestroy after the activity's own.
        orderNewRepository.onDestroy();
    }
}
