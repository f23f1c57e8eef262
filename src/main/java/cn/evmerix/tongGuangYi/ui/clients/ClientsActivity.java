/*
 * Lists clients page by page with pull-to-refresh, using ClientsRepository with an empty search
 * string for both the first page and later pages. The header has a back button and an add button
 * that opens a bottom dialog offering personal or enterprise client creation in
 * ClientsAddActivity. initView creates the repository and gives the adapter and refresh layout to
 * BaseListLoadMoreActivity. onResume then calls firstLoad, so the list loads on first show and
 * reloads whenever the screen comes back, such as after adding a client. The repository is
 * released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.clients.ClientsRepository;
import cn.evmerix.tongGuangYi.R;

public class ClientsActivity extends BaseListLoadMoreActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sRefView_client)
    SwipeRefreshLayout sRefView_client;
    /**
     * Given to the base class through setLoadMoreAdapter; tapping a row opens ClientDetail with
     * that client's extras.
     */
    private ClientsAdapter clientsAdapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, ClientsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle("客户列表");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap builds a new dialog. Either option starts ClientsAddActivity with its type
        // constant, and this activity stays open beneath it.
        getBaseHeadView().showHeadRightImageButton(R.drawable.btn_add,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IosBottomDialog.Builder(ClientsActivity.this)
                                .setTitle("选择客户类型", R.color.gray_aaa)
                                .addOption("个人客户", R.color.chk_blue_color,
                                        new IosBottomDialog.OnOptionClickListener() {

                                            @Override
                                            public void onOptionClick() {
                                                // Type codes here are Client_Type_Personal (1)
                                                // and Client_Type_Enterprise (2), unlike the list
                                                // data, where customerType 0 means personal.
                                                ClientsAddActivity.start(
                                                        ClientsActivity.this, ClientsAddActivity.Client_Type_Personal);
                                            }
                                        })

                                .addOption("企业客户", R.color.chk_blue_color,
                                        new IosBottomDialog.OnOptionClickListener() {

                                            @Override
                                            public void onOptionClick() {
                                                ClientsAddActivity.start(
                                                        ClientsActivity.this, ClientsAddActivity.Client_Type_Enterprise);
                                            }
                                        }).create().show();
                    }
                });
    }

    private void initView() {
        // Created here because onResume, which runs after onCreate, calls firstLoad and needs the
        // repository.
        if (clientsRepository == null) {
            clientsRepository = new ClientsRepository();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clientsAdapter = new ClientsAdapter(this, recyclerView);
        recyclerView.setAdapter(clientsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        setLoadMoreAdapter(clientsAdapter);
        setRefreshLayout(sRefView_client);
    }
    /**
     * Owned by this activity and released in onDestroy.
     */
    private ClientsRepository clientsRepository;

    /**
     * Fetches the current page for any search text into any callback, taking the page number and
     * length from the base class like the two loaders below.
     */
    public void loadData(String search, DataListCallBack dataListCallBack) {
        clientsRepository.getClientsList(getPageNumber(), getPageLength(), search, dataListCallBack);
    }
    @Override
    public void firstLoad() {
        super.firstLoad();
        // The search text is always empty in both loaders, so they send the same query and differ
        // only in page number and callback.
        String search ="";
        clientsRepository.getClientsList(getPageNumber(), getPageLength(), search, getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        String search ="";
        // The load-more callback lets the base class handle the result as a further page rather
        // than a fresh first page.
        clientsRepository.getClientsList(getPageNumber(), getPageLength(), search, getLoadMoreCallback());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never calls firstLoad itself, so this call is also the initial load.
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clientsRepository.onDestroy();
    }
}
