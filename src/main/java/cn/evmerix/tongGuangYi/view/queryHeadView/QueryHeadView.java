/*
 * Search header view with a display text inside a clickable container, plus an edit area made of
 * an icon, a query field and a cancel text. init inflates view_query_head into the view and binds
 * the children. Callers switch to display or edit mode with chainable methods and attach click,
 * text-change and cancel listeners. They can also register an OnSearchListener that gets the field
 * text on the keyboard search action. Every setter acts on the bound child fields, and each
 * constructor runs init before it returns, so the setters can be used right after construction.
 */
package cn.evmerix.tongGuangYi.view.queryHeadView;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 搜索顶部View
 */

public class QueryHeadView extends RelativeLayout {
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.line1)
    View line1;

    /**
     * Each constructor calls super directly and then init, rather than chaining with this(...), so
     * the layout is inflated once on every path.
     */
    public QueryHeadView(Context context) {
        super(context, null);
        init(context);
    }

    public QueryHeadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public QueryHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Passing this as the parent with no attachToRoot flag attaches the layout and returns
        // this view, so binding searches this view's children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_query_head, this);
        ButterKnife.bind(this, inflate);
    }

    public ImageView getImage() {
        return image;
    }

    /**
     * Only the field is replaced; the image already in the layout stays, and showEditMode will
     * change the visibility of the passed view instead.
     */
    public void setImage(ImageView image) {
        this.image = image;
    }

    public EditText getEditQuery() {
        return editQuery;
    }

    public void setEditQuery(EditText editQuery) {
        this.editQuery = editQuery;
    }

    public TextView getCancle() {
        return cancle;
    }

    public void setCancle(TextView cancle) {
        this.cancle = cancle;
    }

    /**
     * Only shows textView; it does not hide the edit widgets that showEditMode may have made
     * visible.
     */
    public QueryHeadView showDisplayMode() {
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示EditeMode
     *
     * @return
     */
    public QueryHeadView showEditMode() {
        // Shows the icon, field and cancel text but leaves textView's visibility unchanged, so
        // both modes can be visible at once.
        image.setVisibility(VISIBLE);
        editQuery.setVisibility(VISIBLE);
        cancle.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 点击事件
     *
     * @param listner
     */
    public void setDisplayViewListner(OnClickListener listner) {
        // The listener goes on the container, so taps anywhere in it trigger it, not only taps on
        // textView.
        container.setOnClickListener(listner);

    }

    /**
     * 输入框监听事件
     *
     * @param textWatcher
     */
    public void addEditextChangedListener(TextWatcher textWatcher) {
        editQuery.addTextChangedListener(textWatcher);
    }

    /**
     * 设置取消监听事件
     *
     * @param onClickListener
     */
    public void setCancleViewListener(OnClickListener onClickListener) {
        cancle.setOnClickListener(onClickListener);
    }

    /**
     * 设置显示内容
     *
     * @param str
     */
    public void setDisplayText(String str) {
        textView.setText(str);
    }

    /**
     * 设置输入框提示文字
     * @param str
     */
    public void setQueryHintText(String str){
        editQuery.setHint(str);
    }

    /**
     * 软键盘搜索监听
     *
     * @param listener
     */
    public void setSearchListener(final OnSearchListener listener) {
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reaches the listener; other action ids skip the callback.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener.onSearch(editQuery.getText().toString());
                }
                // Runs for every editor action, not only search, so any action closes the
                // keyboard; getSystemService can return null, which is why it is checked.
                InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning true marks every editor action as handled.
                return true;
            }
        });
    }
}
