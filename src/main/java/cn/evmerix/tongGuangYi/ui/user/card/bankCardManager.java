/*
 * Lists the user's bank cards page by page, with a header button that opens BindCardActivity to
 * add a card. onCreate builds the views, header and RecyclerView, then calls firstLoad. firstLoad
 * and loadMore each ask the repository for the page number kept by BaseListLoadMoreActivity and
 * pass the result to that base class's callbacks, which update the adapter registered through
 * setLoadMoreAdapter.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.MyBankListAdapter;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class bankCardManager extends BaseListLoadMoreActivity<BankCardAccountBean> {
    private BankcardRepository mRepository;
    List list = new ArrayList();
    RecyclerView rv_bankcard;
    SwipeRefreshLayout sreview_bankcard;
    private MyBankListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initHead();
        initlistener();
        // Runs last because it needs the repository from initView and the adapter and refresh
        // layout from initlistener.
        firstLoad();
    }
    private void initlistener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bankcard.setLayoutManager(layoutManager);
        rv_bankcard.setItemAnimator(new DefaultItemAnimator());
        // Rows are separated by a 6dp divider in the common background color, converted to pixels
        // for this screen.
        rv_bankcard.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size((int) CommonUtil.convertDpToPixel(6F, this))
                .colorResId(R.color.common_background)
                .build());
        mAdapter = new MyBankListAdapter(this,rv_bankcard);
        rv_bankcard.setAdapter(mAdapter);
        // Registering the adapter and the refresh layout lets the base class deliver pages to the
        // adapter and drive pull-to-refresh.
        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(sreview_bankcard);
    }

    private void initHead() {
        getBaseHeadView().showTitle("银行卡管理");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBaseHeadView().showHeadRightImageButton(R.drawable.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new card screen is started without waiting for a result, so this list does
                // not reload by itself when it returns.
                startActivity(new Intent(bankCardManager.this,BindCardActivity.class));
            }
        });
    }
    private void initView() {
        setContentView(R.layout.activity_bank_card_manager);
        rv_bankcard = (RecyclerView) findViewById(R.id.rV_bankcard);
        sreview_bankcard = (SwipeRefreshLayout) findViewById(R.id.sRefView_bankcard);
        mRepository = new BankcardRepository();
    }

    @Override
    public void firstLoad() {
        super.firstLoad();
        // The base call runs before getPageNumber is read, so the request uses the page state the
        // base class holds after firstLoad.
        mRepository.getBankCardList(getPageNumber(),getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Same request as firstLoad, but results go to the load-more callback so they are added to
        // the existing rows.
        mRepository.getBankCardList(getPageNumber(),getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository made in initView.
        mRepository.onDestroy();
    }
}
