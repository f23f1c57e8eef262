/*
 * Builds a settings-style row: the inflated layout supplies a top divider, a left image and text,
 * a right text and image, and a bottom divider, and this vertical LinearLayout configures them.
 * The constructor looks up the children, makes both texts read-only through setEditMode, then
 * applies the XML attributes. Afterwards callers drive the row through the OptionItemView setters,
 * turning either text into an input field with setLeftEditMode or setRightEditMode and reading the
 * right side back with getRightText.
 */
package cn.evmerix.view.combinedView.optionView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.evmerix.base.R;

/**
 * 选项行：左侧图片/文字，右侧文字/图片，上下分隔线；两侧文字默认只读，可切换为输入框
 */
public class OptionViewImpl extends LinearLayout implements OptionItemView {

    private View lineTop;
    private View lineBottom;
    private ImageView leftImage;
    private EditText leftText;
    private EditText rightText;
    private ImageView rightImage;
    /**
     * Caller-owned value returned by getViewTag; it is kept apart from View's own tag and is never
     * read by this class.
     */
    private Object viewTag;

    public OptionViewImpl(Context context) {
        this(context, null);
    }

    public OptionViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this row and findViewById
        // below can reach them; each cast requires the layout to declare that id with that view
        // type.
        LayoutInflater.from(context).inflate(R.layout.view_option_item, this, true);
        lineTop = findViewById(R.id.optionLineTop);
        lineBottom = findViewById(R.id.optionLineBottom);
        leftImage = (ImageView) findViewById(R.id.optionLeftImage);
        leftText = (EditText) findViewById(R.id.optionLeftText);
        rightText = (EditText) findViewById(R.id.optionRightText);
        rightImage = (ImageView) findViewById(R.id.optionRightImage);
        // 多行共用子 View 的 id，不保存各自的输入状态，避免页面重建时互相覆盖
        leftText.setSaveEnabled(false);
        rightText.setSaveEnabled(false);
        // Both texts start read-only before the attributes are applied, so input needs a later
        // setLeftEditMode(true) or setRightEditMode(true).
        setLeftEditMode(false);
        setRightEditMode(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionViewImpl);
        leftText.setText(a.getString(R.styleable.OptionViewImpl_optionLeftText));
        rightText.setText(a.getString(R.styleable.OptionViewImpl_optionRightText));
        rightText.setHint(a.getString(R.styleable.OptionViewImpl_optionRightHint));
        // An image is set only when its attribute is present, because setLeftImage and
        // setRightImage also force the image visible; without the attribute the image keeps the
        // layout's own visibility.
        if (a.hasValue(R.styleable.OptionViewImpl_optionLeftImage)) {
            setLeftImage(a.getResourceId(R.styleable.OptionViewImpl_optionLeftImage, 0));
        }
        if (a.hasValue(R.styleable.OptionViewImpl_optionRightImage)) {
            setRightImage(a.getResourceId(R.styleable.OptionViewImpl_optionRightImage, 0));
        }
        // By default the top divider is hidden unless optionShowLineTop is true, and the bottom
        // divider is shown unless optionShowLineBottom is false.
        lineTop.setVisibility(a.getBoolean(R.styleable.OptionViewImpl_optionShowLineTop, false) ? VISIBLE : GONE);
        showLineBottom(a.getBoolean(R.styleable.OptionViewImpl_optionShowLineBottom, true));
        a.recycle();
    }

    /**
     * Turns focus, touch focus, clicks, long clicks and the cursor on or off together; with false
     * the field cannot take focus, so it shows its text like a label and cannot be typed into.
     */
    private static void setEditMode(EditText editText, boolean isEdit) {
        editText.setFocusable(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setClickable(isEdit);
        editText.setLongClickable(isEdit);
        editText.setCursorVisible(isEdit);
    }

    @Override
    public Object getViewTag() {
        return viewTag;
    }

    @Override
    public void setViewTag(Object object) {
        this.viewTag = object;
    }

    @Override
    public void setItemClick(OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    @Override
    public void showLineBottom(boolean isShow) {
        lineBottom.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void setLeftImage(int id) {
        // No method in this class hides the image again, so once shown it stays visible.
        leftImage.setImageResource(id);
        leftImage.setVisibility(VISIBLE);
    }

    @Override
    public void setLeftText(String text) {
        leftText.setText(text);
    }

    @Override
    public void setLeftHint(String hint) {
        leftText.setHint(hint);
    }

    @Override
    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    @Override
    public void setLeftHintColor(int color) {
        leftText.setHintTextColor(color);
    }

    @Override
    public void setLeftInputType(int inputType) {
        leftText.setInputType(inputType);
    }

    @Override
    public void setLeftEditMode(boolean isEdit) {
        setEditMode(leftText, isEdit);
    }

    @Override
    public void setLeftInputWatcher(TextWatcher watcher) {
        // Adds rather than replaces: each call registers one more watcher, and every watcher also
        // fires on setLeftText, not only on typing.
        leftText.addTextChangedListener(watcher);
    }

    @Override
    public void setRightImage(int id) {
        rightImage.setImageResource(id);
        rightImage.setVisibility(VISIBLE);
    }

    @Override
    public void setRightText(String text) {
        rightText.setText(text);
    }

    @Override
    public void setRightHint(String hint) {
        rightText.setHint(hint);
    }

    @Override
    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    @Override
    public void setRightHintColor(int color) {
        rightText.setHintTextColor(color);
    }

    @Override
    public void setRightInputType(int inputType) {
        rightText.setInputType(inputType);
    }

    @Override
    public void setRightEditMode(boolean isEdit) {
        setEditMode(rightText, isEdit);
    }

    @Override
    public void setRightInputWatcher(TextWatcher watcher) {
        rightText.addTextChangedListener(watcher);
    }

    @Override
    public String getRightText() {
        // Returns the right field's current content, whether it was typed or came from
        // setRightText or the optionRightText attribute.
        return rightText.getText().toString();
    }

    @Override
    public void hideLineTop() {
        lineTop.setVisibility(GONE);
    }

    @Override
    public void hideLineBottom() {
        lineBottom.setVisibility(GONE);
    }
}
