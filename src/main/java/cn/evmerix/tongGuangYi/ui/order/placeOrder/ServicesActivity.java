/*
 * Shows a paged list of service providers for one customs code. When a row is tapped, it posts
 * that row's bean on the default EventBus as a MessageEvent of type "Service" and closes. The
 * caller passes the customs code and a name through start(), and onCreate reads them back from the
 * intent before it builds the header and the list. Pages are fetched by OrderNewRepository using
 * the page number and length kept by the load-more base class. The first-load or load-more
 * callback that goes with each request tells the base class how to handle the result. The
 * repository is released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.MessageEvent;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter.ServiceAdapter;

import org.greenrobot.eventbus.EventBus;

public class ServicesActivity extends BaseListLoadMoreActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OrderNewRepository orderNewRepository;
    private ServiceAdapter serviceAdapter;

    private String customsCode;
    private String name;

    /**
     * The extra keys "customsCode" and "name" must match the keys read back in onCreate.
     */
    public static void start(Context context, String customsCode, String name) {
        Intent intent = new Intent(context, ServicesActivity.class);
        intent.putExtra("customsCode", customsCode);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_service);

        ButterKnife.bind(this);

        // Read before initView runs, because initView starts the first load with customsCode.
        customsCode = getIntent().getStringExtra("customsCode");
        name = getIntent().getStringExtra("name");

        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle("服务商");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The repository must exist before loadData below, and setLoadMoreAdapter hands the
        // adapter to the base class so later pages flow into it.
        orderNewRepository = new OrderNewRepository();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new ServiceAdapter(this, recyclerView);
        recyclerView.setAdapter(serviceAdapter);
        setLoadMoreAdapter(serviceAdapter);

        loadData(customsCode);

        serviceAdapter.setOnItemClickListener(new ServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen bean travels as the event's data, and subscribers recognise it by the
                // type string "Service". finish() then returns to whichever screen opened this
                // list.
                ServiceListBean bean = serviceAdapter.getEntities().get(position);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.type = "Service";
                messageEvent.data = bean;
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
    }

    /**
     * Both single-argument loaders delegate to the three-argument version. Only the callback
     * differs, so the base class can tell a first page from a further page.
     */
    public void loadData(String customsCode) {
        loadData(customsCode,getFirstLoadCallback());
    }

    public void loadDataMore(String customsCode) {
        loadData(customsCode,getLoadMoreCallback());
    }

    public void loadData(String customsCode, DataListCallBack dataListCallBack) {
        // Page number and length are read from the base class at call time, so the page requested
        // depends on its paging state at that moment.
        orderNewRepository.getServiceList(getPageNumber(), getPageLength(), customsCode, dataListCallBack);
    }

    @Override
    public void loadMore() {
        // Adds nothing of its own; paging behaviour comes entirely from the base implementation.
        super.loadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy(), so the repository is released as the last step of
        // teardown.
        orderNewRepository.onDestroy();
    }
}
