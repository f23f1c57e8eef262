/*
 * Describes a two-sided option row. Each side has an optional image and text. Either side can be
 * switched to editable input with its own input type, hint, colours and text watcher. The row also
 * handles item clicks and shows or hides top and bottom divider lines. As a BaseView, it also
 * carries an arbitrary tag object.
 */
package cn.evmerix.view.combinedView.optionView;

import android.text.TextWatcher;
import android.view.View;

import cn.evmerix.view.combinedView.BaseView;

/**
 * Only the right side has a text getter; the left text can be set and watched through this
 * interface but not read back.
 */
public interface OptionItemView extends BaseView{

    /** 设置item的点击回调 */
    void setItemClick(View.OnClickListener clickListener);

    /** 设置背景颜色 */
    void setBackgroundColor(int color);

    /** 显示item底部的线 */
    void showLineBottom(boolean isShow);

    /** 设置左侧图片 */
    void setLeftImage(int id);

    /** 设置左侧文本 */
    void setLeftText(String text);

    /** 设置左侧文本提示 */
    void setLeftHint(String hint);

    /** 设置左侧文本颜色 */
    void setLeftTextColor(int color);

    /** 设置左侧提示颜色 */
    void setLeftHintColor(int color);

    /** 设置左侧输入框的输入类型 */
    void setLeftInputType(int inputType);

    /** 设置左侧是否为可编辑模式 */
    void setLeftEditMode(boolean isEdit);

    /** 设置左侧文本输入框的回调 */
    void setLeftInputWatcher(TextWatcher watcher);

    /** 设置右侧图片 */
    void setRightImage(int id);

    /** 设置右侧文本 */
    void setRightText(String text);

    /** 设置右侧文本提示 */
    void setRightHint(String hint);

    /** 设置右侧文本颜色 */
    void setRightTextColor(int color);

    /** 设置右侧提示颜色 */
    void setRightHintColor(int color);

    /** 设置右侧输入框的输入类型 */
    void setRightInputType(int inputType);

    /** 设置右侧是否为可编辑模式 */
    void setRightEditMode(boolean isEdit);

    /** 设置右侧文本输入框的回调 */
    void setRightInputWatcher(TextWatcher watcher);

    /** 获取右边的文本 */
    String getRightText();

    /** 隐藏顶部的背景线 */
    void hideLineTop();

    /** 隐藏底部的背景线 */
    void hideLineBottom();


}
