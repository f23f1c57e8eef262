/*
 * Shows one client's header (type, name, order count and brokerage) from intent extras, with a
 * paged list of that client's order details below it. onCreate reads the extras before initView,
 * which fills the header and creates the repository and adapter. firstLoad and loadMore request a
 * page for the client id and pass it to the base class callbacks. The list reloads on every
 * onResume, the repository is released in onDestroy, and the "more" link opens MoreClientMessage
 * for the same id.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.provider.clients.ClientsRepository;
import cn.evmerix.tongGuangYi.R;

public class ClientDetail extends BaseListLoadMoreActivity {
    @BindView(R.id.rV_clientdetail)
    public RecyclerView rV_clientdetail;
    public int id = -1;
    /**
     * 1 shows the enterprise label and 0 the personal label; any other value, including the -1
     * default, leaves the label's layout text unchanged.
     */
    public int customerType = -1;
    public String sum;
    public String name;
    public String brokerage;

    public ClientsDetailAdapter clientdetailadaper;
    @BindView(R.id.sRefView_clientdetail)
    public SwipeRefreshLayout sRefView_clientdetail;

    @BindView(R.id.user_type)
    public TextView userType;
    @BindView(R.id.moreMessage)
    public TextView moreMessage;
    @BindView(R.id.username)
    public TextView userName;
    @BindView(R.id.total_u)
    public TextView totalUorder;
    @BindView(R.id.total_money)
    public TextView totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        ButterKnife.bind(this);

        // A missing "id" extra gives -1, which firstLoad treats as invalid and ends with an error
        // toast.
        id = getIntent().getIntExtra("id",-1);

        customerType = getIntent().getIntExtra("customerType",-1);
        sum = getIntent().getStringExtra("sum");
        name = getIntent().getStringExtra("name");
        brokerage = getIntent().getStringExtra("brokerage");
        // initView must follow the extra reads because it copies name, sum and brokerage into the
        // header TextViews.
        initView();
        initHead();
        initListener();

    }

    private void initListener() {
        moreMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent();
                intent.setClass( ClientDetail.this, MoreClientMessage.class);
                // Only the id is forwarded; MoreClientMessage gets no other client fields.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    private void initHead() {
        getBaseHeadView().showTitle("客户信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {

        if(customerType == 1){
            userType.setText("企业用户");
        }else if(customerType == 0){
            userType.setText("个人用户");
        }
        userName.setText(name);
        totalUorder.setText(sum);
        totalMoney.setText(brokerage);
        // The repository must exist before onResume, which follows onCreate, calls firstLoad and
        // dereferences it.
        if (clientsRepository == null) {
            clientsRepository = new ClientsRepository();
        }
        rV_clientdetail.setLayoutManager(new LinearLayoutManager(this));
        clientdetailadaper = new ClientsDetailAdapter(this, rV_clientdetail);
        rV_clientdetail.setAdapter(clientdetailadaper);
        rV_clientdetail.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        setLoadMoreAdapter(clientdetailadaper);
        setRefreshLayout(sRefView_clientdetail);
    }

    /**
     * Owned by this activity: created in initView, used by both loaders and released in onDestroy.
     */
    private ClientsRepository clientsRepository;


    @Override
    public void firstLoad() {
        super.firstLoad();
        // Rejects the missing-extra default -1.
        if (id != -1) {
            clientsRepository.getOrdersDetail(getPageNumber(), getPageLength(),
                    id, getFirstLoadCallback());
        } else {
            ToastHelper.ShowToast("页面出错",this);
            finish();
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Same guard as firstLoad, but the page is delivered to the load-more callback instead of
        // the first-load one.
        if (id != -1) {
            clientsRepository.getOrdersDetail(getPageNumber(), getPageLength(),
                    id, getLoadMoreCallback());
        } else {
            ToastHelper.ShowToast("页面出错",this);
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this is the first load as well as a refresh
        // whenever the screen returns, for example from MoreClientMessage.
        firstLoad();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This relies on initView having created the repository during onCreate.
        clientsRepository.onDestroy();
    }
}
