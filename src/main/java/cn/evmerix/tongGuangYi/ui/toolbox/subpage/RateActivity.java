/*
 * Shows a list of real-time exchange rates from RateRepository. The list is reloaded on pull-down
 * and every time the screen resumes. query asks the repository for the whole list and removes
 * three currencies by their Chinese name. It then gives the remaining list to the adapter and
 * turns the load-more footer on or off from the has-next flag. The load-more listener fetches
 * nothing: it just ends the footer animation straight away. The repository is created in initHead,
 * which onCreate calls before onResume first calls query, and it is released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.toolbox.RateBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.toolbox.RateRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.RateAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RateActivity extends BaseHeadActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled and refreshed only by query's success callback.
     */
    RateAdapter mAdapter;

    RateRepository mRateRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, RateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle("实时汇率");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created here, during onCreate, so it already exists when onResume calls query for the
        // first time.
        mRateRepository = new RateRepository();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RateAdapter();
        recyclerView.setAdapter(mAdapter);
        // The header can also display the time of the last refresh.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down reruns the full query. There are no pages, so each refresh replaces the whole
        // list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                query();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No paging is done: reporting success at once stops the footer spinner without a
                // request.
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    private void query() {
        mRateRepository.getRateList(new DataListCallBack<RateBean>() {
            @Override
            public void onSuccess(List<RateBean> data, boolean isHasNext) {
                // A non-null list, even an empty one, hides the empty view. Only null shows it.
                if (data != null) {
                    getBaseEmptyView().hideEmptyView();
                    // removeExcludedCurrencies changes the received list in place and the adapter
                    // keeps that same list.
                    mAdapter.datas = removeExcludedCurrencies(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    getBaseEmptyView().showEmptyView();
                    // Clearing the old rows on a null result keeps rates from a previous load from
                    // showing under the empty view.
                    mAdapter.datas.clear();
                    mAdapter.notifyDataSetChanged();
                }

                // 判断是否有下一页
                if (isHasNext) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Ends the pull-down animation as successful. onError ends it as failed instead.
                refreshLayout.finishRefresh(true);
            }
            @Override
            public void onError(ApiErrorBean response) {
                refreshLayout.finishRefresh(false);
                // Shows the error text the API returned. The rows already displayed stay as they
                // were.
                ToastHelper.ShowToast(response.getInfo(), RateActivity.this);
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除指定币种
     * @param data
     * @return
     */
    private List<RateBean> removeExcludedCurrencies(List<RateBean> data) {
        // After a removal, i is stepped back, so the element that moved into slot i is checked
        // too. Example: with [A, X, Y, B] where X and Y are excluded, i=1 removes X to give [A, Y,
        // B], and i drops to 0. The loop then moves to i=1, finds Y, and removes it, leaving [A,
        // B].
        for (int i = 0; i < data.size(); i++) {
            if ("新台币".equals(data.get(i).getNameCN())
                    || "巴西里亚尔".equals(data.get(i).getNameCN())
                    || "印尼卢比".equals(data.get(i).getNameCN())) {
                data.remove(i);
                i--;
            }
        }
        // Returns the same list object it received, now shortened.
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        // This also gives the first load, since onCreate issues no query itself. Coming back from
        // another screen reloads the rates.
        query();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository created in initHead and clears the field.
        if (mRateRepository != null) {
            mRateRepository.onDestroy();
            mRateRepository = null;
        }
    }
}
