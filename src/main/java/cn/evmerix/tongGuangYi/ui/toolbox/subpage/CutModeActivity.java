/*
 * Looks up exemption-nature codes (the screen title "征免性质") from one search field and shows them
 * in a paged list with pull-to-refresh and load-more. It uses the shared basic toolbox layout,
 * binds its views, wires the header, query button and list, then creates the repository and loads
 * page 1 at once. A press of query restarts the search from page 1, and load-more requests the
 * base class's current page with the same text.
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
import cn.evmerix.data.data.bean.toolbox.CutModeBean;
import cn.evmerix.data.data.provider.toolbox.CutModeRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.CutModeAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CutModeActivity extends BaseListLoadMoreLatestActivity<CutModeBean> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;

    /**
     * Created in initData and released in onDestroy; the load methods use it without a null check.
     */
    CutModeRepository mRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, CutModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_basic_toolbox layout must contain the refreshLayout, recyclerView,
        // etv and query ids, or binding fails.
        setContentView(R.layout.activity_basic_toolbox);
        ButterKnife.bind(this);

        initHead();
        initView();
        // initData runs last because its first load needs the list registered in initView.
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("征免性质");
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
                // Hides the keyboard, then runs a fresh search from page 1 with the typed text.
                InputManager.getInstances(CutModeActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });

        setRecyclerView(recyclerView, new CutModeAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new CutModeRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        setPageNumber(1);
        // Resets to page 1 so each new search starts over; the first call at launch uses whatever
        // the field holds.
        mRepository.getCutModeList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // No reset here, so the request continues from the page number the base class holds now.
        mRepository.getCutModeList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips release if the repository was never created or was already cleared.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
