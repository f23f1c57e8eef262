/*
 * Shows a paged list of payment, top-up, withdrawal and income records, with a filter that can be
 * changed from a bottom dialog. onCreate builds the views and the repository, wires the
 * RecyclerView and its adapter into the load-more base class, and then requests the first page.
 * Each request sends the current filter code together with the base class's page number and page
 * length. The base class's callbacks put the results into the adapter. Choosing a filter stores a
 * new code and reloads from the first page.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.payDetailAdapter;

/**
 * desc:    充值/提现/支付/收入 明细
 */
public class payDetailActivity extends BaseListLoadMoreActivity<PayDetailBean>{


    /**
     * Created in initView, used for every page request, and released in onDestroy.
     */
    private BankcardRepository mRepository;
    private payDetailAdapter mAdapter;
    public RecyclerView rV_paydetail;
    public SwipeRefreshLayout sRefView_paydetail;
    /**
     * Filter code sent with each request: 0 all, 1 payment, 2 top-up, 3 withdrawal, 4 income,
     * matching the dialog options. It starts at 0, so the list opens unfiltered.
     */
    public int feeTypeList = 0;

    /**
     * Adds no extras, so a new screen always starts with the "all" filter.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, payDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it sets the content view and creates the views and
        // repository that initListener and firstLoad use.
        initView();
        initHead();
        initListener();
        firstLoad();
    }

    /**
     * Stores the chosen code so that both firstLoad and loadMore send it from then on.
     */
    private int initFeeTypeList(int state) {
        this.feeTypeList = state;
        return feeTypeList;
    }

    private void initListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rV_paydetail.setLayoutManager(layoutManager);
        rV_paydetail.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the RecyclerView it serves and is also passed to the base class, so
        // loaded pages reach it.
        mAdapter = new payDetailAdapter(this, rV_paydetail);
        rV_paydetail.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rV_paydetail.setAdapter(mAdapter);

        // Gives the base class the adapter and refresh layout it needs to drive pull-to-refresh
        // and load-more.
        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(sRefView_paydetail);
    }

    private void initHead() {
        getBaseHeadView().showTitle("明细-全部");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each option sets the title, stores its code and restarts from the first page. For
        // example, choosing the top-up option sets feeTypeList to 2 and requests page one again.
        getBaseHeadView().showHeadRightButton("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IosBottomDialog.Builder builder = new IosBottomDialog.Builder(payDetailActivity.this);
                builder.setTitle("选择明细类型", R.color.gray_aaa)
                        .addOption("全部", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                            @Override
                            public void onOptionClick() {
                                getBaseHeadView().showTitle("明细-全部");
                                initFeeTypeList(0);
                                firstLoad();
                            }
                        }).addOption("支付", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        getBaseHeadView().showTitle("明细-支付");
                        initFeeTypeList(1);
                        firstLoad();
                    }
                }).addOption("充值", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        getBaseHeadView().showTitle("明细-充值");
                        initFeeTypeList(2);
                        firstLoad();
                    }
                }).addOption("提现", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        getBaseHeadView().showTitle("明细-提现");
                        initFeeTypeList(3);
                        firstLoad();
                    }
                }).addOption("收入", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        getBaseHeadView().showTitle("明细-收入");
                        initFeeTypeList(4);
                        firstLoad();
                    }
                }).create().show();
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_pay_detail);
        rV_paydetail = (RecyclerView) findViewById(R.id.rV_paydetail);
        sRefView_paydetail = (SwipeRefreshLayout) findViewById(R.id.sRefView_paydetail);
        mRepository = new BankcardRepository();
    }

    /**
     * 首次加载
     */
    @Override
    public void firstLoad() {
        super.firstLoad();
        // super.firstLoad runs before the page number is read, so the request uses the base
        // class's first-load state and callback.
        mRepository.getPayDetail(feeTypeList, getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Sends the same filter code as the first load, so appended pages belong to the list
        // already shown.
        mRepository.getPayDetail(feeTypeList, getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including right after onCreate.
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the repository release its resources once the activity is destroyed.
        mRepository.onDestroy();
    }
}
