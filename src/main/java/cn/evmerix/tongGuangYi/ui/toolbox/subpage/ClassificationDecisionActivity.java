/*
 * Looks up classification decisions by tariff number and lists them in pages with pull-to-refresh
 * and load-more. After binding, onCreate sets the header, wires the query button and the list,
 * then creates the repository and loads page 1 at once. The query button is not tied to the
 * field's content, so it can run a search with an empty tariff number, and each search restarts
 * from page 1.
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
import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.data.data.provider.toolbox.ClassificationDecisionRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.ClassificationDecisionAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 归类决定
 */
public class ClassificationDecisionActivity extends BaseListLoadMoreLatestActivity<ClassificationDecisionBean> {
    /**
     * Lives from initData until onDestroy; both load methods call it without a null check.
     */
    ClassificationDecisionRepository mRepository;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etv_tariffNo)
    EditTextView etv_tariffNo;
    @BindView(R.id.query)
    Button query;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassificationDecisionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_decision);
        // Must come after setContentView so the bound views exist; initView runs before initData
        // so the list is registered before the first request.
        ButterKnife.bind(this);

        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("归类决定");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard and reruns the search from page 1 with the current tariff
                // number.
                InputManager.getInstances(ClassificationDecisionActivity.this).hideSoftInput(etv_tariffNo.getEditTextView());
                firstLoad();
            }
        });

        setRecyclerView(recyclerView, new ClassificationDecisionAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new ClassificationDecisionRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        setPageNumber(1);
        // Resets to page 1 first, so a new query never continues from an earlier result's page.
        mRepository.getClassDecList(etv_tariffNo.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Keeps the current page number, which firstLoad last set to 1, and sends the same tariff
        // filter.
        mRepository.getClassDecList(etv_tariffNo.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a repository that was never created or has already been released.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics depend on matching onResume and onPause reports.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
