/*
 * Shows a titled input field with a character counter, inflated from input_message_view.
 * Constructors that receive attributes read the InputView styleable after inflation: they set the
 * hint, and they hide the title when no title attribute is given. The one-argument constructor
 * skips that step, so the layout's own title and hint stay. A text watcher rewrites the counter
 * after each edit as the current length over maxNumber. setText can also lock the field against
 * editing.
 */
package cn.evmerix.tongGuangYi.view.inputMessageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 当前类的作用：输入自定义View
 * @说明 title可以隐藏，设置输入框hint。配置方式xml里面。
 */

public class InputMessageView extends RelativeLayout implements InputMessageImpl {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    EditText inputContent;

    @BindView(R.id.number)
    TextView number; // 字数显示

    /**
     * Only the counter's denominator reads this value, e.g. 12 characters display as 12/80.
     */
    private int maxNumber = 80;

    public InputMessageView(Context context) {
        super(context);
        init(context);
    }

    public InputMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // initAttrs must run after init, since it writes to the views that init binds.
        initAttrs(context, attrs);
    }

    public InputMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttrs(context, attrs);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.input_message_view, this);
        ButterKnife.bind(view, this);

        edListener(); // 输入框文本监听事件
    }

    /**
     * 获取属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        // InputView_inputViewHint and InputView_inputTitle follow the declared order of the
        // InputView styleable; hint is read from the first and title from the second.
        String hint_attr = typedAttrs.getString(R.styleable.InputView_inputViewHint);
        String titles_attr = typedAttrs.getString(R.styleable.InputView_inputTitle);

        inputContent.setHint(hint_attr);
        // A missing or empty title attribute hides the title with GONE, so it takes no space in
        // the layout.
        if (TextUtils.isEmpty(titles_attr)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titles_attr);
        }
        typedAttrs.recycle();
    }

    @Override
    public void setTitles(String title) {
    }

    @Override
    public void isShowTitles(boolean isShow) {
    }

    @Override
    public void setHint(String hint) {
        // A null hint is replaced by the literal text "hint is null" rather than clearing the
        // hint.
        inputContent.setHint((hint == null) ? "hint is null" : hint);
    }

    @Override
    public String getEdTextContent() {
        return inputContent.getText().toString();
    }

    @Override
    public void setText(String text, boolean isEnableEdit) {
        inputContent.setText(text);
        // Passing false disables the EditText, so the given text is shown but cannot be edited.
        inputContent.setEnabled(isEnableEdit);
    }

    private void edListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character of the whole text, spaces included, without trimming.
                int inputLength = inputContent.getText().toString().length();
                number.setText(inputLength + "/" + maxNumber);
            }
        };

        inputContent.addTextChangedListener(watcher);
    }
}
