/*
 * Provides a search box made of an EditText, a clear icon and a query button, inflated from
 * view_edit_query and bound by ButterKnife. A text watcher keeps the trimmed text in queryValue
 * and enables the button only while that text is non-empty. Clicking the button hands queryValue
 * to the registered OnQueryListener. Clicking the clear icon empties the field, which runs the
 * watcher again. The hint comes from the QueryInputView styleable at construction, or later from
 * setHint.
 */
package cn.evmerix.tongGuangYi.view.editQueryView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 当前类的作用：查询框view
 */

public class EditQueryView extends RelativeLayout {

    @BindView(R.id.queryContent)
    EditText queryContent;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.query)
    Button query;
    /**
     * Trimmed text from the last edit; it stays null until the text first changes.
     */
    private String queryValue;

    private OnQueryListener mOnQueryListener;

    public EditQueryView(Context context) {
        super(context);
        init(context, null);
    }

    public EditQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditQueryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout here, so the bound views are children of
        // this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_query, this);
        ButterKnife.bind(this, view);
        // QueryInputView_android_hint is generated from the hint attribute's declared position;
        // reordering the attributes still reads the hint.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QueryInputView);
        String hintAttr = ta.getString(R.styleable.QueryInputView_android_hint);
        queryContent.setHint(hintAttr);
        setListener();
    }

    private void setListener() {
        queryContent.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before the check, so typing only spaces yields an empty value
            // and disables the query button.
            queryValue = queryContent.getText().toString().trim();
            if (TextUtils.isEmpty(queryValue)) {
                query.setEnabled(false);
            } else {
                query.setEnabled(true);
            }
        }
    };

    @OnClick({R.id.close, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Setting empty text fires afterTextChanged, which sets queryValue to "" and
                // disables the query button.
                queryContent.setText("");
                break;
            case R.id.query:
                if (mOnQueryListener != null) {
                    // The listener gets the trimmed value, e.g. " abc " is delivered as "abc".
                    mOnQueryListener.onQueryListener(queryValue);
                }
                break;
        }
    }

    public EditText getEditText() {
        return queryContent;
    }

    public void setOnQueryListener(OnQueryListener onQueryListener) {
        // A null argument is ignored, so the current listener cannot be cleared through this
        // method.
        if (onQueryListener != null) {
            mOnQueryListener = onQueryListener;
        }
    }

    public interface OnQueryListener {
        void onQueryListener(String value);
    }

    public void setHint(String hint) {
        if (hint != null)
            queryContent.setHint(hint);
    }

}
