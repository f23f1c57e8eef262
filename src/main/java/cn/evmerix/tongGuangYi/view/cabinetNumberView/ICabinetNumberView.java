/*
 * Declares how a caller reads and fills a cabinet number row's text and switches its separator
 * line and its add or delete icon.
 */
package cn.evmerix.tongGuangYi.view.cabinetNumberView;

import android.widget.EditText;

public interface ICabinetNumberView {
    public String getEdText();

    public void isShowLines(boolean isShow);
    public void changeIcon(boolean isShowAddView);

    public EditText getEditTextView();

    public void setContentText(String content);
}
