/*
 * Shows a searchable, paged list of province, city and county codes on the shared
 * activity_basic_toolbox layout, built on BaseListLoadMoreLatestActivity. After binding, the query
 * button and initData both start a search through firstLoad, which goes back to page one. loadMore
 * requests the page the base class currently holds. Both ask RegionNewRepository with the search
 * text, page number and page length, and return the results through the base class's callbacks.
 * The repository is created in initData and released in onDestroy.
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
import cn.evmerix.data.data.bean.toolbox.RegionNewBean;
import cn.evmerix.data.data.provider.toolbox.RegionNewRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.RegionNewAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 行政区域
 */
public class RegionNewActivity extends BaseListLoadMoreLatestActivity<RegionNewBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;

    RegionNewRepository mRepository;

    /**
     * Opens the region-code screen from any Context, passing no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegionNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        // Follows setContentView so the fields resolve against the inflated layout. firstLoad, run
        // from initData, reads the bound etv field.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("省市县代码");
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
                // Hides the keyboard, then runs a new search from page one.
                InputManager.getInstances(RegionNewActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new RegionNewAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new RegionNewRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // The page counter is reset before it is read below, so a first load always asks for page
        // 1 with the current text and page length.
        setPageNumber(1);
        mRepository.getRegionNewList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Keeps the same search text and page length as the first load, using the page number the
        // base class holds now. The load-more callback marks the result as a further page.
        mRepository.getRegionNewList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the release when initData never created the repository, and clears the reference
        // after releasing it.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
