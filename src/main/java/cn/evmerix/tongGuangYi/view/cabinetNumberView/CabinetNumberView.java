/*
 * Provides one editable row for entering a cabinet number, with a separator line and a pair of add
 * and delete icons. changeIcon shows exactly one of the two icons. Constructors inflate the row
 * layout into this LinearLayout and bind its child views, so the other methods may be called right
 * after construction. A tap on either icon goes to the matching listener together with both icon
 * views, and the caller can then switch them, for example through changeIcon. getEdText returns
 * the typed text, and getEditTextView returns the field itself.
 */
package cn.evmerix.tongGuangYi.view.cabinetNumberView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.tongGuangYi.R;

public class CabinetNumberView extends LinearLayout implements ICabinetNumberView{
    @BindView(R.id.lines)
    View lines;
    @BindView(R.id.editNameView)
    EditText editNameView;
    @BindView(R.id.addView)
    ImageView addView;
    @BindView(R.id.deleteView)
    ImageView deleteView;

    public OnAddClickListener mAddClickListener;

    public OnDeleteClickListener mDeleteClickListener;


    public CabinetNumberView(Context context) {
        super(context);
        init(context);
    }

    public CabinetNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CabinetNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cabinet_number_view, this,true);
        ButterKnife.bind(this, view);
    }

    @Override
    public String getEdText() {
        return editNameView.getText().toString();
    }


    @Override
    public void isShowLines(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden line takes no space in the row.
        if(isShow)
            lines.setVisibility(VISIBLE);
        else
            lines.setVisibility(GONE);
    }

    @Override
    public void changeIcon(boolean isShowAddView) {
        // The two icons are always toggled together: true shows add and hides delete, and false
        // does the reverse.
        if(isShowAddView)
        {
            addView.setVisibility(VISIBLE);
            deleteView.setVisibility(GONE);
        }
        else
        {
            addView.setVisibility(GONE);
            deleteView.setVisibility(VISIBLE);
        }
    }

    @Override
    public EditText getEditTextView() {
        return editNameView;
    }

    @Override
    public void setContentText(String content) {
        editNameView.setText(content == null ?"content":content);
    }


    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    @OnClick({R.id.addView, R.id.deleteView})
    public void onClick(View view) {
        // Both icons share this handler, so the clicked view's id picks which listener runs; if
        // that listener is unset, the tap does nothing.
        switch (view.getId()) {
            case R.id.addView:
                if (mAddClickListener != null) {
                    mAddClickListener.addClick(addView, deleteView);
                }
                break;
            case R.id.deleteView:
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.deleteClick(addView, deleteView);
                }
                break;
        }
    }


    /**
     * Receives both icon views, the add icon first, as does the delete callback below.
     */
    public interface OnAddClickListener {
        public void addClick(View addIcon, View deleteIcon);
    }

    public interface OnDeleteClickListener {
        public void deleteClick(View addIcon,View deleteIcon);

    }


}
