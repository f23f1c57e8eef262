package cn.evmerix.tongGuangYi.view.fillFromView;

/**
 * @desc 当前类的作用：接口定义
 */

public interface FillFromViewImpl {

    /**
     * 获取姓名
     */
    String getInputName();

    /**
     * 获取性别
     */
    int getSelectedGender();

    /**
     * 获取手机号码
     */
    String getInputPhoneNumber();

    /**
     * 获取货运需求
     */
    String getDetailDemand();
}
