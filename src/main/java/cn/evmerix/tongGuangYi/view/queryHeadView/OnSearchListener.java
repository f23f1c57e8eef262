/*
 * Callback that receives the query field's text when the keyboard search action fires in
 * QueryHeadView.
 */
package cn.evmerix.tongGuangYi.view.queryHeadView;

public interface OnSearchListener {

    void onSearch(String query);

}
