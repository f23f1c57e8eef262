/*
 * Runs a once-per-second countdown on the main looper. startCountTime saves the label, disables
 * the button and runs countRunnable, which rewrites the label each second until remainTime reaches
 * 0 and then calls stopCountTime to restore the label and re-enable. isCounting blocks repeat
 * starts and blocks enabling mid-count.
 */
package cn.evmerix.view.smsButton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：开始后禁用并倒计时，结束后恢复原文字；倒计时中忽略 setEnabled(true)
 */
public class SmsButtonView extends Button implements ISmsButtonView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int countTime = 60;
    private int remainTime;
    private boolean isCounting;
    private CharSequence normalText;

    /**
     * With countTime 60 the label shows 60s, 59s down to 1s, one second apart; the run 60 s after
     * the start finds 0 and stops. A countTime of 0 or less stops on the first run.
     */
    private final Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainTime <= 0) {
                stopCountTime();
                return;
            }
            setText(remainTime + "s后重新获取");
            remainTime--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public SmsButtonView(Context context) {
        super(context);
    }

    public SmsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startCountTime() {
        if (isCounting) {
            return;
        }
        // The label is saved only after the isCounting check, so a repeat start never captures
        // countdown text as the label to restore.
        normalText = getText();
        isCounting = true;
        super.setEnabled(false);
        remainTime = countTime;
        countRunnable.run();
    }

    @Override
    public void stopCountTime() {
        mHandler.removeCallbacks(countRunnable);
        if (isCounting) {
            isCounting = false;
            setText(normalText);
            super.setEnabled(true);
        }
    }

    @Override
    public void setCountTime(int time) {
        this.countTime = time;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (isCounting && enabled) {
            return;
        }
        super.setEnabled(enabled);
    }
}
