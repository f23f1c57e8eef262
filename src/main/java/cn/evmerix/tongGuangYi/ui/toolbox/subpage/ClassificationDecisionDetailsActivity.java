/*
 * Shows one classification decision in full, rebuilt from the JSON string passed in the launching
 * intent. initData parses that string into a ClassificationDecisionBean with Gson and copies its
 * fields into the bound text views, turning the state code into a label. The two long text fields,
 * the decision and the product description, are then collapsed by showDialog: each is replaced by
 * a placeholder, or by an underlined link that opens a dialog holding the full text.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.tongGuangYi.R;

import com.google.gson.Gson;

/**
 * 归类决定详情
 */
public class ClassificationDecisionDetailsActivity extends BaseHeadActivity {
    @BindView(R.id.tv_decisionNum)
    TextView tv_decisionNum;
    @BindView(R.id.tv_tariffNo)
    TextView tv_tariffNo;
    @BindView(R.id.tv_status)
    TextView tv_state;
    @BindView(R.id.tv_nameCn)
    TextView tv_nameCn;
    @BindView(R.id.tv_nameEn)
    TextView tv_nameEn;
    @BindView(R.id.tv_nameOther)
    TextView tv_nameOther;
    @BindView(R.id.tv_customsNotice)
    TextView tv_customsNotice;
    @BindView(R.id.tv_classificationDecision)
    TextView tv_classificationDecision;
    @BindView(R.id.tv_productDescription)
    TextView tv_productDescription;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_releaseDate)
    TextView tv_releaseDate;

    /**
     * The data string must be the JSON form of a ClassificationDecisionBean, since initData parses
     * it back and reads every field from it.
     */
    public static void start(String data, Context context) {
        Intent intent = new Intent(context, ClassificationDecisionDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_decision_details);
        ButterKnife.bind(this);

        initHead();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("归类决定详情");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        // Every field shown below comes from this one parsed bean.
        ClassificationDecisionBean bean = new Gson().fromJson(data, ClassificationDecisionBean.class);

        tv_decisionNum.setText(bean.getDecisionNum());
        tv_tariffNo.setText(bean.getCodeTs());
        // Only a state of exactly 1 reads as valid ("有效"); 0, 2 or any other value reads as
        // invalid ("无效").
        tv_state.setText(bean.getState() == 1 ? "有效" : "无效");
        tv_nameCn.setText(bean.getGname());
        tv_nameEn.setText(bean.getGnameE());
        tv_nameOther.setText(bean.getGnameOther());
        tv_customsNotice.setText(bean.getHSNotice());
        tv_classificationDecision.setText(bean.getClassifyAdjust());
        tv_productDescription.setText(bean.getGdesc());
        // Keeps the date part of a timestamp, e.g. "2019-03-01T00:00:00" gives "2019-03-01". A
        // null value or one with no "T" is shown as it is.
        tv_effectiveDate.setText(DateUtils.datePart(bean.getEffectiveDate()));
        tv_releaseDate.setText(DateUtils.datePart(bean.getPublishedDate()));
        // These calls must follow the setText calls above, since showDialog reads the text already
        // placed in each view.
        showDialog(tv_classificationDecision, "归类决定");
        showDialog(tv_productDescription, "商品描述");

    }

    /**
     * 弹出对话框
     *
     * @param tv 点击事件的控件
     */
    private void showDialog(TextView tv, String title) {
        // Fills an already populated TextView's slot with a short label and moves its real text
        // into a click-to-open dialog; the title parameter names that dialog.
        if (tv != null) {
            // Whitespace-only text counts as empty and gets the "暂无信息" placeholder with no click
            // handler.
            if (TextUtils.isEmpty(tv.getText().toString().trim())) {
                tv.setText("暂无信息");
            } else {
                // The trimmed text is captured before setText replaces it with the link label;
                // otherwise the dialog would show "点击查看" instead of the content.
                final String content = tv.getText().toString().trim();
                tv.setText("点击查看");
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        // Inflated with no parent because AlertDialog.Builder.setView attaches it;
                        // the layout must contain tvHSMessage and tvTitle.
                        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_hs, null);
                        TextView tvContent = (TextView) view.findViewById(R.id.tvHSMessage);
                        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                        builder.setView(view);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                        // A new dialog is built on every click, so repeated taps each open their
                        // own copy.
                        builder.create().show();
                    }
                });
            }
        }
    }
}
