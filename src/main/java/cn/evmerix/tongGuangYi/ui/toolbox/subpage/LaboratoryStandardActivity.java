/*
 * Shows a searchable, paged list of laboratory standards built on BaseListLoadMoreLatestActivity.
 * onCreate inflates the layout and binds the views. It then sets up the header, the list and the
 * query button, and starts the first load. Each load sends the current search text to
 * LaboratoryStandarRepository with a callback taken from the base class. The first-load and
 * load-more paths differ only in which of the base class's callbacks they hand over. The
 * repository is created in initData and released in onDestroy.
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
import cn.evmerix.data.data.bean.toolbox.LaboratoryStandarBean;
import cn.evmerix.data.data.provider.toolbox.LaboratoryStandarRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.LaboratoryStandarAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 化验标准
 */
public class LaboratoryStandardActivity extends BaseListLoadMoreLatestActivity<LaboratoryStandarBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etv_standard)
    EditTextView etv_standard;
    @BindView(R.id.query)
    Button query;

    LaboratoryStandarRepository mRepository;

    /**
     * Starts this screen from any Context. No extras are put on the intent, so the caller passes
     * no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LaboratoryStandardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_standard);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout. initData must run after binding, because firstLoad reads the bound
        // search field.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("化验标准");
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
                // Hides the soft keyboard, then restarts the search from page one with whatever
                // text the field now holds.
                InputManager.getInstances(LaboratoryStandardActivity.this).hideSoftInput(etv_standard.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new LaboratoryStandarAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new LaboratoryStandarRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        // Resets the base class's page counter to one. The request below sends only the search
        // text and the callback, not the page number or page length.
        setPageNumber(1);
        mRepository.getPDFQuery(etv_standard.getEditText(),getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Passing the load-more callback lets the base class treat these results as a further
        // page. Like firstLoad, this request carries only the search text.
        mRepository.getPDFQuery(etv_standard.getEditText(),getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the release if initData never created the repository. Clearing the
        // field afterwards drops the reference once it is released.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
