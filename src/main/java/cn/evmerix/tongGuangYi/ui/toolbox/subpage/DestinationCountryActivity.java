/*
 * Looks up country codes by the text in one search field and shows the matches in a paged list
 * with pull-to-refresh and load-more, under the title "国别代码". It shares the basic toolbox layout,
 * binds its views, wires the header, query button and list, then creates the repository and
 * requests page 1 at once. Each query press restarts from page 1, while load-more asks for the
 * base class's current page with the same text; the repository is released in onDestroy.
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
import cn.evmerix.data.data.bean.toolbox.DestinationCountryBean;
import cn.evmerix.data.data.provider.toolbox.DestinationCountryRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.DestinationCountryAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 国别代码
 **/
public class DestinationCountryActivity extends BaseListLoadMoreLatestActivity<DestinationCountryBean> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etv)
    EditTextView etv;
    @BindView(R.id.query)
    Button query;

    /**
     * Exists only between initData and onDestroy; firstLoad and loadMore dereference it directly.
     */
    DestinationCountryRepository mRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, DestinationCountryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must supply the refreshLayout, recyclerView, etv and query ids, since
        // each bound field is required.
        setContentView(R.layout.activity_basic_toolbox);
        ButterKnife.bind(this);

        initHead();
        initView();
        // initView comes before initData so the list and refresh layout are registered before the
        // first request goes out.
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("国别代码");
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
                // Closes the keyboard, then searches again from page 1 with the current text.
                InputManager.getInstances(DestinationCountryActivity.this).hideSoftInput(etv.getEditTextView());
                firstLoad();
            }
        });

        setRecyclerView(recyclerView, new DestinationCountryAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new DestinationCountryRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        setPageNumber(1);
        // Page 1 is set before the call, so a new query never reuses an earlier page number.
        mRepository.getDestinationCountryList(etv.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // The page number is left unchanged here, so paging continues from the value the base
        // class holds.
        mRepository.getDestinationCountryList(etv.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes cleanup harmless when the repository was never created or has
        // already been released.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }
}
