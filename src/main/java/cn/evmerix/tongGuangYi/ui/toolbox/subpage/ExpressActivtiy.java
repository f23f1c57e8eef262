/*
 * Lists courier companies whose name or code matches the text in the input box, one page at a
 * time. onCreate runs initHead, initView and initData in that order. initData creates the
 * repository and immediately loads page one with whatever the box holds. The query button hides
 * the keyboard and reloads from page one. loadMore reads the box again and requests the base
 * class's current page.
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
import cn.evmerix.data.data.bean.toolbox.ExpressBean;
import cn.evmerix.data.data.provider.toolbox.ExpressRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.ExpressAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 快递公司查询：按名称或代码搜索快递公司
 */
public class ExpressActivtiy extends BaseListLoadMoreLatestActivity<ExpressBean> {
    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData and nulled in onDestroy. firstLoad and loadMore depend on it, so neither
     * may run before initData.
     */
    ExpressRepository mRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExpressActivtiy.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        ButterKnife.bind(this);
        initHead();
        initView();
        // initView sets the adapter and refresh layout before initData starts the first request
        // that fills them.
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("快递");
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
                // Hides the keyboard before searching so it does not cover the results.
                InputManager.getInstances(ExpressActivtiy.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new ExpressAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new ExpressRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // A new search always restarts at page 1 instead of continuing the previous query's page
        // count.
        setPageNumber(1);
        mRepository.getExpressList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // The box is read again here, so text edited without pressing query is used for the next
        // page while the page number keeps counting.
        mRepository.getExpressList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onDestroy runs before initData created the
        // repository. Nulling it keeps the release from happening twice.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
