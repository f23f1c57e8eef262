/*
 * Shows a searchable, paged list of port codes on the shared activity_basic_toolbox layout, based
 * on BaseListLoadMoreLatestActivity. onCreate binds the views and sets up the header, the query
 * button, the list and the refresh layout. initData creates PortOfdestionationRepository and runs
 * the first load. Each request passes the search text, page number and page length, along with a
 * callback from the base class that receives the page. Pressing query resets to page one, and the
 * repository is released in onDestroy.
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
import cn.evmerix.data.data.bean.toolbox.PortOfdestionationBean;
import cn.evmerix.data.data.provider.toolbox.PortOfdestionationRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.PortOfdestionationAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 目的港口
 */
public class PortOfdestionationActivity extends BaseListLoadMoreLatestActivity<PortOfdestionationBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;

    PortOfdestionationRepository mRepository;

    /**
     * Opens the port-code screen from any Context. The intent carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PortOfdestionationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_toolbox);
        // Fields can only be bound once the layout is inflated. The query button and the first
        // load both depend on these bindings.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("港口代码");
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
                // Dismisses the keyboard attached to the search field, then reloads from page one
                // with the new text.
                InputManager.getInstances(PortOfdestionationActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new PortOfdestionationAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new PortOfdestionationRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // A fresh search always restarts paging. For example, after several pages have loaded,
        // pressing query sends page 1 again with the current text.
        setPageNumber(1);
        mRepository.getPortOfdestionationList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Sends the page number the base class currently holds, with the same search text and page
        // length. Results arrive through the load-more callback instead of the first-load one.
        mRepository.getPortOfdestionationList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository only if initData created it, then clears the reference.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
