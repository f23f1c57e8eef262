/*
 * A Robolectric test of the countdown: it starts a 60-second count, tries to enable the button
 * mid-count, and advances the main looper's clock to check the label and the enabled state.
 */
package cn.evmerix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.evmerix.view.smsButton.SmsButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmsButtonViewTest {

    @Test
    public void countdownIgnoresEnableUntilItEnds() {
        SmsButtonView button = new SmsButtonView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        button.startCountTime();
        assertFalse(button.isEnabled());
        assertEquals("60s后重新获取", button.getText().toString());

        // a TextWatcher on the phone field calls this on every keystroke
        button.setEnabled(true);
        // Advancing 30 s runs countRunnable 30 more times, so the label drops from 60 to 30 and
        // the earlier setEnabled(true) has had no effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        assertEquals("30s后重新获取", button.getText().toString());

        // Another 30 s reaches the run that finds remainTime 0, which restores the saved label and
        // enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
