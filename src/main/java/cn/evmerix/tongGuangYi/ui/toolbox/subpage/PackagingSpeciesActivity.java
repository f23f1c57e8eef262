/*
 * Shows a searchable, paged list of packaging types on top of BaseListLoadMoreLatestActivity,
 * using the shared activity_basic_toolbox layout. After the views are bound, the query button and
 * initData both go through firstLoad. firstLoad resets paging and asks PackagingSpeciesRepository
 * for a page that matches the search text. loadMore asks for the page the base class currently
 * holds. Results reach the base class through its first-load or load-more callback, and the
 * repository lives from initData until onDestroy.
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
import cn.evmerix.data.data.bean.toolbox.PackagingSpeciesBean;
import cn.evmerix.data.data.provider.toolbox.PackagingSpeciesRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.PackagingSpeciesAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 包装种类
 */
public class PackagingSpeciesActivity extends BaseListLoadMoreLatestActivity<PackagingSpeciesBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;

    PackagingSpeciesRepository mRepository;

    /**
     * Starts this screen from any Context, with no extras on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PackagingSpeciesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        // Must follow setContentView so the fields bind to views in the shared layout. initData
        // then relies on the bound etv field.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("包装方式");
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
                // Closes the soft keyboard before a new search. The search always begins again at
                // page one.
                InputManager.getInstances(PackagingSpeciesActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new PackagingSpeciesAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new PackagingSpeciesRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // Page one is set before the call, so the getPageNumber() argument below is always 1 on a
        // first load, e.g. (text, 1, pageLength, firstLoadCallback).
        setPageNumber(1);
        mRepository.getPackagingSpeciesList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Reuses the same query text and page length, with whatever page number the base class
        // holds at this point. The load-more callback tells the base class to treat the result as
        // a further page.
        mRepository.getPackagingSpeciesList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a repository that was never created, then releases it and clears the
        // field.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
