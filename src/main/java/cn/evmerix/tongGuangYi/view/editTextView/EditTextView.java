/*
 * Wraps a single-line EditText built in code, taking its hint from the android:hint attribute in
 * the layout XML.
 */
package cn.evmerix.tongGuangYi.view.editTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 当前类的作用：单行输入框view，提示文字取自布局里的 android:hint
 */
public class EditTextView extends LinearLayout {

    private EditText editText;

    /**
     * Only the XML-style constructor exists, so the view is declared in layouts. A missing
     * android:hint makes getString return null, which leaves the hint empty.
     */
    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextView);
        editText.setHint(ta.getString(R.styleable.EditTextView_android_hint));
        // Recycling returns the TypedArray for reuse, so it must come after the last read from it.
        ta.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 输入的文字，没有输入时为空串
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    public EditText getEditTextView() {
        return editText;
    }
}
