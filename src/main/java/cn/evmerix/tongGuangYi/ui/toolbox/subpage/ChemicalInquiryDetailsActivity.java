/*
 * Shows the full details of one chemical record that is passed in as JSON. start serialises the
 * bean with Gson into an intent extra, and initData parses it back and fills seventeen text views.
 * Most long sections go through splitData, which turns commas into line breaks; showDialog then
 * swaps their text for an underlined prompt that opens the full text in a dialog. The molecular
 * formula goes through fzs, which renders its digits as subscripts.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.data.data.bean.toolbox.ChemicalInquiryBean;
import cn.evmerix.tongGuangYi.R;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class ChemicalInquiryDetailsActivity extends BaseHeadActivity
{

    /**
     * intent启动方式需要的参数
     */
    private static final String CHEMICAL_INQUIRY_BEAN = "ChemicalInquiryBean";

    public static void start(Context context,ChemicalInquiryBean bean)
    {
        Intent starter = new Intent(context, ChemicalInquiryDetailsActivity.class);
        // The bean travels as a JSON string, and initData rebuilds it with the same Gson mapping.
        starter.putExtra(CHEMICAL_INQUIRY_BEAN,new Gson().toJson(bean));
        context.startActivity(starter);
    }

    /**
     * The record parsed from the intent; null when the extra is missing.
     */
    private ChemicalInquiryBean mChemicalInquiryBean;


    @BindView(R.id.tv_casCode)
    TextView tv_casCode;
    @BindView(R.id.tv_nameCN)
    TextView tv_nameCN;
    @BindView(R.id.tv_mdl)
    TextView tv_mdl;
    @BindView(R.id.tv_nameEN)
    TextView tv_nameEN;
    @BindView(R.id.tv_nameOther)
    TextView tv_nameOther;
    @BindView(R.id.tv_fzs)
    TextView tv_fzs;
    @BindView(R.id.tv_fzl)
    TextView tv_fzl;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_dlx)
    TextView tv_dlx;
    @BindView(R.id.tv_stx)
    TextView tv_stx;
    @BindView(R.id.tv_fzjg)
    TextView tv_fzjg;
    @BindView(R.id.tv_jshx)
    TextView tv_jshx;
    @BindView(R.id.tv_xzwd)
    TextView tv_xzwd;
    @BindView(R.id.tv_storageMethod)
    TextView tv_storageMethod;
    @BindView(R.id.tv_syntheticMethod)
    TextView tv_syntheticMethod;
    @BindView(R.id.tv_users)
    TextView tv_users;
    @BindView(R.id.tv_securityInformation)
    TextView tv_securityInformation;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemical_inquiry_details);
        ButterKnife.bind(this);
        initHead();
        initData();
    }

    private void initHead()
    {
        getBaseHeadView().showTitle("化学品详细信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void initData()
    {
        // When the screen is opened without the extra, data is null, Gson returns null, and every
        // view keeps its layout text.
        String data = getIntent().getStringExtra(CHEMICAL_INQUIRY_BEAN);
        mChemicalInquiryBean = new Gson().fromJson(data,ChemicalInquiryBean.class);
        if (mChemicalInquiryBean!=null)
        {
            tv_casCode.setText(mChemicalInquiryBean.getCasCode());
            tv_nameCN.setText(mChemicalInquiryBean.getName());
            tv_mdl.setText(mChemicalInquiryBean.getMdl());
            tv_nameEN.setText(mChemicalInquiryBean.getName_e());
            tv_nameOther.setText(mChemicalInquiryBean.getNameOther());
            // Only the formula goes through fzs for subscripts; fzl is set as it comes, so an
            // empty value shows as blank rather than as the placeholder.
            tv_fzs.setText(fzs(mChemicalInquiryBean.getFzs()));
            tv_fzl.setText(mChemicalInquiryBean.getFzl());
            // splitData turns a value such as "a,b" into two lines and an empty or missing value
            // into the placeholder text.
            tv_wx.setText(splitData(mChemicalInquiryBean.getWx()));
            tv_dlx.setText(splitData(mChemicalInquiryBean.getDlx()));
            tv_stx.setText(splitData(mChemicalInquiryBean.getStx()));
            tv_fzjg.setText(splitData(mChemicalInquiryBean.getFzjg()));
            tv_jshx.setText(splitData(mChemicalInquiryBean.getJshx()));
            tv_xzwd.setText(splitData(mChemicalInquiryBean.getXzwd()));
            tv_storageMethod.setText(splitData(mChemicalInquiryBean.getStorageMethod()));
            tv_syntheticMethod.setText(splitData(mChemicalInquiryBean.getSyntheticMethod()));
            tv_users.setText(splitData(mChemicalInquiryBean.getUses()));
            // The safety information is split into lines but gets no showDialog call, so it stays
            // shown in full inside its view.
            tv_securityInformation.setText(splitData(mChemicalInquiryBean.getSecurityInformation()));
            // These calls must come after the setText calls above, because showDialog reads the
            // text now in the view, keeps it for the dialog and replaces it with the prompt.
            showDialog(tv_wx, "物性数据");
            showDialog(tv_dlx, "毒理化学数据");
            showDialog(tv_stx, "生态学数据");
            showDialog(tv_fzjg, "分子结构数据");
            showDialog(tv_jshx, "计算化学数据");
            showDialog(tv_xzwd, "性质与稳定性");
            showDialog(tv_storageMethod, "贮存方法");
            showDialog(tv_syntheticMethod, "合成方法");
            showDialog(tv_users, "用途");

        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 如果数据不为空，显示到控件时候分割数据 ","------·"\n"
     */
    private String splitData(String content)
    {
        if (null == content || content.trim().equals(""))
        {
            content = "暂无信息";
        }
        else
        {
            if (content.contains(","))
            {
                String[] parts = content.split(",");
                StringBuilder sb = new StringBuilder("");
                for (int i = 0; i < parts.length; i++)
                {
                    sb.append(parts[i]);
                    if (i < parts.length - 1)
                    {
                        sb.append("\n");
                    }
                }
                content = sb.toString();
            }
        }
        return content;
    }

    /**
     * 分子式
     */
    private CharSequence fzs(String content)
    {
        // Empty input gives "暂无信息". Input with no comma is not converted and is returned as it
        // is.
        CharSequence text = "";
        if (null == content || content.trim().equals(""))
        {
            text = "暂无信息";
        }
        else
        {
            if (content.contains(","))
            {
                String[] fzs = content.split(",");
                StringBuilder sb = new StringBuilder();
                for (String s : fzs)
                {
                    try
                    {
                        // The parse only serves as a test of whether the piece is a number; a
                        // piece such as "-1" also counts, while one with a space around it does
                        // not.
                        Integer.parseInt(s);
                        sb.append("<sub>" + s + "</sub>");
                    }
                    catch (Exception e)
                    {
                        sb.append(s);
                    }
                }

                // Html.fromHtml returns styled text, which is why the method returns a
                // CharSequence; the branch without commas returns the plain string.
                text = Html.fromHtml(sb.toString());


            }
            else
            {
                text = content;
            }
        }
        return text;
    }


    /**
     * 点击弹出dialog 显示详细信息
     */
    private void showDialog(TextView tv, final String title)
    {
        if (tv != null && !"暂无信息".equals(tv.getText().toString().trim()))
        {
            if (TextUtils.isEmpty(tv.getText().toString().trim()))
            {
                tv.setText("暂无信息");
            }
            else
            {
                //为该文本域设置一个监听器
                final String content = tv.getText().toString().trim();
                tv.setText("点击查看");
                // setFlags replaces the whole paint flag set with the underline flag.
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        // Inflated with no parent, because the dialog supplies its own container
                        // for the view.
                        final View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_hs, null);
                        TextView tvContent = (TextView) view.findViewById(R.id.tvHSMessage);
                        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);

                        builder.setView(view);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                        // Lets long content scroll inside the text view rather than overflow the
                        // dialog.
                        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                        builder.create().show();
                    }
                });
            }
        }
    }


}
