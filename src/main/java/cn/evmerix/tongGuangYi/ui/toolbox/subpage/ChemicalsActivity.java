/*
 * Searches chemicals by the CAS code typed into one field and shows the matches in a paged list
 * with pull-to-refresh and load-more. onCreate binds the views and wires the header, the text
 * watcher, the query button and the list, then creates the repository and runs a first load
 * straight away. Both load paths send the field text, page number and page length to the shared
 * repository and pass the result to the matching callback of the list base class.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.InputManager;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreLatestActivity;
import cn.evmerix.data.data.bean.toolbox.ChemicalInquiryBean;
import cn.evmerix.data.data.provider.toolbox.ChemicalInquiryRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.ChemicalsAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 化学品查询
 */
public class ChemicalsActivity extends BaseListLoadMoreLatestActivity<ChemicalInquiryBean> {
    /**
     * Created in initData and released in onDestroy; firstLoad and loadMore use it without a null
     * check, so they may only run between those two points.
     */
    ChemicalInquiryRepository mRepository;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etv_casCode)
    EditTextView etv_casCode;
    @BindView(R.id.query)
    Button query;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChemicalsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemicals);
        // Binding has to follow setContentView so the annotated fields are found in the inflated
        // layout; initData comes last because its first load needs the list set up by initView.
        ButterKnife.bind(this);

        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("化学品查询");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        etv_casCode.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "  " disables the button, while any
                // other character enables it.
                if (TextUtils.isEmpty(etv_casCode.getEditText().trim())){
                    query.setEnabled(false);
                }else {
                    query.setEnabled(true);
                }
            }
        });
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, then restarts the search from page 1 with the current
                // text.
                InputManager.getInstances(ChemicalsActivity.this).hideSoftInput(etv_casCode.getEditTextView());
                firstLoad();
            }
        });

        setRecyclerView(recyclerView, new ChemicalsAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new ChemicalInquiryRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        setPageNumber(1);
        // The raw, untrimmed field text is the filter; at launch this runs with whatever the field
        // holds, before the user presses query.
        mRepository.getChemicalInquiryList(etv_casCode.getEditText(), getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // The page number is not reset here, so the request uses the page the base class currently
        // holds, with the same filter text as the first load.
        mRepository.getChemicalInquiryList(etv_casCode.getEditText(), getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips cleanup when the repository was never created or was already released.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng reports page sessions from paired onResume and onPause calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
