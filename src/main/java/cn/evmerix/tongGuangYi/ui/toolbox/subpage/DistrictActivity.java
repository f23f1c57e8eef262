/*
 * Shows a paged, searchable list of DistrictBean items on the shared basic toolbox layout.
 * onCreate binds the views, then initHead sets the title and back button, initView wires the query
 * button, adapter and refresh layout, and initData creates the DistrictRepository and starts the
 * first load. firstLoad and loadMore both pass the current search text, page number and page
 * length to the repository. They differ only in the page reset and in which base-class callback
 * receives the result. The repository lives from initData until onDestroy releases it.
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
import cn.evmerix.data.data.bean.toolbox.DistrictBean;
import cn.evmerix.data.data.provider.toolbox.DistrictRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.DistrictAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistrictActivity extends BaseListLoadMoreLatestActivity<DistrictBean> {
    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initData and released in onDestroy, so every load call has to happen between
     * those two points.
     */
    DistrictRepository mRepository;

    /**
     * Starts the screen with no extras, since nothing is read back from its Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DistrictActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        // Binding has to come before initHead, initView and initData, because they read etv,
        // query, recyclerView and refreshLayout.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("国内地区");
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
                // The keyboard is hidden first, then firstLoad restarts the search from page 1
                // instead of continuing the previous paging.
                InputManager.getInstances(DistrictActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new DistrictAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new DistrictRepository();
        // The repository is assigned before firstLoad because firstLoad calls it straight away.
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // Page 1 is set before the call, so the getPageNumber on the next line reads the reset
        // value.
        setPageNumber(1);
        mRepository.getDistrictList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // The page number is not changed here, so the request sends whatever value the base class
        // holds, along with the load-more callback.
        mRepository.getDistrictList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRepository is set only in initData, so the null check covers a destroy before that
        // point. Nulling it afterwards drops the released instance.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
