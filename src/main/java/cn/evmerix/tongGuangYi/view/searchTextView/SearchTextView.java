/*
 * Shows a fixed search-box layout with no input logic of its own. Both constructors inflate
 * view_search_text into this LinearLayout, so any click handling is set by the view's owner.
 */
package cn.evmerix.tongGuangYi.view.searchTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.evmerix.tongGuangYi.R;

/**
 * 首页搜索框：只用于点击进入报关单查询，本身不能输入
 */
public class SearchTextView extends LinearLayout {

    public SearchTextView(Context context) {
        super(context);
        init(context);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_text, this);
    }
}
