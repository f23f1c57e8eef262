/*
 * Looks up currency codes matching the text typed into the box, in pages. Layout and flow match
 * the other toolbox lookups: onCreate sets the header, then the list, then creates the repository
 * and loads page one. The query button hides the keyboard and restarts at page one with the
 * current text. loadMore requests the base class's current page, and both requests read the box at
 * call time.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.InputManager;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreLatestActivity;
import cn.evmerix.data.data.bean.toolbox.TransactionAcurrancyBean;
import cn.evmerix.data.data.provider.toolbox.TransactionAcurrancyRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.TransactionAcurrancyAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 货币代码查询
 */
public class TransactionAcurrancyActivity extends BaseListLoadMoreLatestActivity<TransactionAcurrancyBean> {
    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only in initData and cleared in onDestroy. Any load before initData would have no
     * repository to call.
     */
    TransactionAcurrancyRepository mRepository;

    /**
     * Starts this screen with no extras; everything it needs comes from the input box.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionAcurrancyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        ButterKnife.bind(this);
        initHead();
        initView();
        // Order matters: the recycler adapter and refresh layout must exist before initData's
        // first request returns into them.
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("货币代码");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before searching so the list is visible.
                InputManager.getInstances(TransactionAcurrancyActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new TransactionAcurrancyAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new TransactionAcurrancyRepository();
        // The first load runs with the box as it starts, so the list fills before the user types
        // anything.
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // Resetting to page 1 makes every query start over rather than append to an earlier
        // keyword's pages.
        setPageNumber(1);
        mRepository.getTransactionAcurrancyList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // The page number comes from the base class. The text is whatever the box holds now, even
        // if it changed since the last query.
        mRepository.getTransactionAcurrancyList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the repository exists only after initData. Setting it to null prevents a
        // second release.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
