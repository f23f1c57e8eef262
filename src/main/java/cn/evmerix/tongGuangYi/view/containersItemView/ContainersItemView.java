/*
 * Edits one container row: the number and weight are typed, the specification is picked from a
 * fixed list in a dialog, and a delete control reports the row to its owner. getContainersData
 * reads the current field contents back into a CabinetNumberBean. It carries mId along, so rows
 * from the server and new local rows can be told apart.
 */
package cn.evmerix.tongGuangYi.view.containersItemView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.CabinetNumberBean;

/**
 * 一条集装箱信息：柜号、规格、自重，可删除
 */
public class ContainersItemView extends LinearLayout {
    /**
     * 可选规格
     */
    private static final String[] STANDARDS = {"20GP", "40GP", "40HQ", "45HQ", "20RF", "40RF"};

    /**
     * 服务器上的集装箱 id，本地新加的为空
     */
    public String mId;
    private EditText etCabinetNo;
    private TextView tvStandard;
    private EditText etWeight;
    private View deleteView;
    private OnDeleteListener onDeleteListener;

    public ContainersItemView(Context context) {
        super(context);
        // Inflates with this view as the parent and attaches the result, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_containers_view, this, true);
        etCabinetNo = (EditText) findViewById(R.id.etCabinetNo);
        tvStandard = (TextView) findViewById(R.id.tvStandard);
        etWeight = (EditText) findViewById(R.id.etWeight);
        deleteView = findViewById(R.id.tvDelete);
        tvStandard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStandardDialog();
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping delete does nothing. The listener receives this
                // row, so the owner can remove it from its container.
                if (onDeleteListener != null) {
                    onDeleteListener.deleteListener(ContainersItemView.this);
                }
            }
        });
    }

    private void showStandardDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("请选择规格")
                .setItems(STANDARDS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped entry, so it maps straight into
                        // STANDARDS; for example, 2 gives "40HQ".
                        tvStandard.setText(STANDARDS[which]);
                    }
                }).show();
    }

    public void setId(String id) {
        mId = id;
    }

    public void setCabinetNo(String cabinetNo) {
        etCabinetNo.setText(cabinetNo);
    }

    public void setStandard(String standard) {
        tvStandard.setText(standard);
    }

    public void setWeight(String weight) {
        etWeight.setText(weight);
    }

    /**
     * Hides the delete control, so the listener can no longer be triggered from this row.
     */
    public void setGoneDeleteView() {
        deleteView.setVisibility(GONE);
    }

    public void setonDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    public CabinetNumberBean getContainersData() {
        CabinetNumberBean bean = new CabinetNumberBean();
        bean.id = mId;
        // The number and weight are trimmed, but the specification is copied as shown, without
        // trimming.
        bean.no = etCabinetNo.getText().toString().trim();
        bean.standard = tvStandard.getText().toString();
        String weight = etWeight.getText().toString().trim();
        // A blank weight (after trimming) becomes 0; otherwise the text is parsed as a base-10
        // int, so " 35 " gives 35.
        bean.selfWeight = TextUtils.isEmpty(weight) ? 0 : Integer.parseInt(weight);
        return bean;
    }

    public interface OnDeleteListener {
        void deleteListener(View view);
    }
}
