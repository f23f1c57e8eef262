/*
 * Shows a paged list of FoodStandardBean items filtered by three inputs: a typed standard name, a
 * standard category chosen from a popup list, and a status chosen from a bottom dialog. The two
 * picker fields are EditTexts made non-focusable, so tapping them opens a picker instead of the
 * keyboard. The pickers only update the standardCategory and status fields and their display text,
 * and a new search runs when the query button calls firstLoad. firstLoad and loadMore turn those
 * fields into the request arguments, sending category -1 as an empty string. Analytics page
 * tracking is paired in onResume and onPause.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.InputManager;
import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreLatestActivity;
import cn.evmerix.data.data.bean.toolbox.FoodStandardBean;
import cn.evmerix.data.data.provider.toolbox.FoodStandardRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.toolbox.FoodStandardAdapter;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Relies on activity_food_standard, not the shared toolbox layout, because it needs the two extra
 * picker fields.
 */
public class FoodStandardActivity extends BaseListLoadMoreLatestActivity<FoodStandardBean> {
    @BindView(R.id.et_standardCategory)
    EditText et_standardCategory;
    @BindView(R.id.et_status)
    EditText et_status;
    @BindView(R.id.etv_standardName)
    EditTextView etv_standardName;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initData and released in onDestroy, and both load methods call it.
     */
    FoodStandardRepository mRepository;

    // 标准类别
    private int standardCategory = -1;
    // 状态
    private int status = 0;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FoodStandardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_standard);
        // Binding must come first, because initView configures every bound field.
        ButterKnife.bind(this);
        initHead();
        initView();
        initData();
    }

    @Override
    protected void initHead() {
        getBaseHeadView().showTitle("食品标准");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Turning off the cursor and focus keeps the keyboard from opening on a tap, so the click
        // listener below opens the picker instead.
        et_standardCategory.setCursorVisible(false);
        et_standardCategory.setFocusable(false);
        et_standardCategory.setFocusableInTouchMode(false);

        et_status.setCursorVisible(false);
        et_status.setFocusable(false);
        et_status.setFocusableInTouchMode(false);

        // The initial labels match the defaults status = 0 and standardCategory = -1.
        et_status.setText("限制类");
        et_standardCategory.setText("所有");

        et_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets the numeric status and its label together so the request value
                // and the displayed text stay in step. Neither option triggers a reload.
                new IosBottomDialog.Builder(FoodStandardActivity.this)
                        .setTitle("选择状态", R.color.gray_aaa)
                        .addOption("限制类", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                            @Override
                            public void onOptionClick() {
                                status = 0;
                                et_status.setText("限制类");
                            }
                        })
                        .addOption("禁止类", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                            @Override
                            public void onOptionClick() {
                                status = 1;
                                et_status.setText("禁止类");
                            }
                        })
                        .create().show();
            }
        });
        et_standardCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only updates the selection; the list does not change until query is tapped.
                showSelectStandardCategory();
            }
        });

        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputManager.getInstances(FoodStandardActivity.this).hideSoftInput(etv_standardName.getEditTextView());
                firstLoad();
            }
        });
        setRecyclerView(recyclerView, new FoodStandardAdapter());
        setSmartRefreshLayout(refreshLayout);
    }

    @Override
    protected void initData() {
        mRepository = new FoodStandardRepository();
        firstLoad();
    }

    @Override
    protected void firstLoad() {
        setPageNumber(1);
        // The first argument is always an empty string. Category -1 becomes "", and any other
        // category becomes its decimal text, for example 4 becomes "4".
        mRepository.getFoodStandardList("", etv_standardName.getEditText(),
                standardCategory == -1 ? "" : standardCategory + "", status,
                getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    protected void loadMore() {
        // Uses the current filter fields with the base class's current page number, so a picker
        // change made after the last query affects this page too.
        mRepository.getFoodStandardList("", etv_standardName.getEditText(),
                standardCategory == -1 ? "" : standardCategory + "", status,
                getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    /**
     * 标准类别
     */
    private void showSelectStandardCategory() {
        // The keyboard is hidden first so it does not overlap the dropdown anchored under the
        // category field.
        InputManager.getInstances(FoodStandardActivity.this).hideSoftInput(etv_standardName.getEditTextView());
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_food_standard_category, null, false);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ListView lv = contentView.findViewById(R.id.lv_list);
        // The popup is created focusable, so it takes input while it is open.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window to half opacity while the popup shows; the dismiss listener below
        // restores it to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also runs the alpha restore.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Shows the popup below the category field with no offset, and the list is filled after
        // that.
        popupWindow.showAsDropDown(et_standardCategory, 0, 0);

        final String[] categoryNames = {"所有", "检验方法与规程专业(理化)", "检验方法与规程专业(微生物)", "农兽残", "通用标准", "营养强化剂", "检验方法与规程专业(毒理)", "食品产品", "生产经营规范", "食品相关产品", "食品添加剂", "营养与特殊膳食食品"};
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, categoryNames);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the position by one so the leading "所有" entry maps to -1, then shows the
                // chosen name and closes the popup.
                standardCategory = position - 1;
                et_standardCategory.setText(categoryNames[position]);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initData has run, then the reference is cleared.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to the Umeng analytics agent in matching pairs, so
        // removing one without the other leaves sessions unbalanced.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
