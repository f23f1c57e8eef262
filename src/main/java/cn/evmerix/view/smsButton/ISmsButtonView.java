/*
 * Controls a button's countdown: set its length, then start or stop it.
 */
package cn.evmerix.view.smsButton;

public interface ISmsButtonView {

    /** 开始倒计时 */
    void startCountTime();

    /** 停止计时 */
    void stopCountTime();

    /** 设置倒计时的时间 */
    void setCountTime(int time);
}
