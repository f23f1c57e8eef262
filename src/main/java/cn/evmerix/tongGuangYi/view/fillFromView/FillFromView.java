/*
 * Collects a contact form from the item_fill_from layout (a name, a two-way gender choice, a phone
 * number and free demand text) and reports it through the FillFromViewImpl getters. Each
 * constructor inflates the layout into this LinearLayout and binds the fields with ButterKnife, so
 * the getters can be called once construction is done. The getters read the widgets' current state
 * on every call and store nothing.
 */
package cn.evmerix.tongGuangYi.view.fillFromView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 当前类的作用：填写转交下家表单
 */

public class FillFromView extends LinearLayout implements FillFromViewImpl {

    @BindView(R.id.editNameView)
    EditText editNameView;
    @BindView(R.id.girlsView)
    RadioButton girlsView;
    @BindView(R.id.manView)
    RadioButton manView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.editPhoneView)
    EditText editPhoneView;
    @BindView(R.id.editDemandView)
    EditText editDemandView;

    private Context mContext;

    public FillFromView(Context context) {
        super(context, null);
        init(context);
    }

    public FillFromView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public FillFromView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fill_from, this);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    @Override
    public String getInputName() {
        // Returns the raw text, untrimmed; an empty field gives "".
        return editNameView.getText().toString();
    }

    @Override
    public int getSelectedGender() {
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        // Stays 0 when no button is checked, in which case the group reports -1, or when the
        // checked id matches neither case.
        int gender = 0;
        switch (radioButtonId) {
            case R.id.girlsView:
                // girlsView maps to 1 and manView to 2, so callers only ever receive 0, 1 or 2.
                gender = 1;
                break;
            case R.id.manView:
                gender = 2;
                break;
        }
        return gender;
    }

    @Override
    public String getInputPhoneNumber() {
        return editPhoneView.getText().toString();
    }

    @Override
    public String getDetailDemand() {
        return editDemandView.getText().toString();
    }
}
