package cn.evmerix.tongGuangYi.view.inputMessageView;

/**
 * @desc 当前类的作用：和InputView对象有关的所有接口；
 */

public interface InputMessageImpl {

    /**
     * 设置 标题
     */
    void setTitles(String title);

    /**
     * 是否显示标题
     */
    void isShowTitles(boolean isShow);

    /**
     * 设置 提示文本
     */
    void setHint(String hint);

    /**
     * 获取输入框内 EditText对象的内容
     */
    String getEdTextContent();

    /**
     * 设置输入框内容，是否可编辑
     */
    void setText(String text, boolean isEnableEdit);
}
