/*
 * Shows a password field with a text toggle beside it. Both views are built in code and added side
 * by side. Tapping the toggle flips isShowPassword, switches the field between the hidden and
 * visible password input types and swaps the label. Callers read or watch the typed text through
 * getPasswordInputView.
 */
package cn.evmerix.view.passwordInputView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.base.R;

/**
 * 密码输入框：右侧“显示/隐藏”切换明文
 */
public class PasswordInputView extends LinearLayout {

    private static final int TYPE_HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int TYPE_VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private EditText passwordInputView;
    private boolean isShowPassword;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        passwordInputView = new EditText(context);
        passwordInputView.setInputType(TYPE_HIDDEN);
        passwordInputView.setSingleLine(true);
        passwordInputView.setSaveEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
        // Reads android:hint through this view's styleable; with no hint attribute the field gets
        // a null hint.
        passwordInputView.setHint(a.getString(R.styleable.PasswordInputView_android_hint));
        a.recycle();
        // Width 0 with weight 1 lets the field take whatever width the wrap-content toggle leaves.
        addView(passwordInputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        final TextView toggleView = new TextView(context);
        toggleView.setText("显示");
        // Converts 10dp to pixels, truncated by the cast: density 2.625 gives 26.25, so 26.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        toggleView.setPadding(padding, padding, padding, padding);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPassword = !isShowPassword;
                passwordInputView.setInputType(isShowPassword ? TYPE_VISIBLE : TYPE_HIDDEN);
                // Puts the caret after the last character so typing continues at the end after the
                // switch.
                passwordInputView.setSelection(passwordInputView.getText().length());
                toggleView.setText(isShowPassword ? "隐藏" : "显示");
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getPasswordInputView() {
        return passwordInputView;
    }
}
