package com.elremex.laowumerchant.customView;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：每一跳把剩余秒数写到按钮上，结束时恢复原来的文字并让按钮可以再点。
 * The caller makes the button unclickable before starting. The timer stops by itself when the
 * activity is finishing.
 */
public class MyCountDownTimer extends CountDownTimer {
    private TextView textView;
    private Activity activity;
    private CharSequence originalText;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        // The text is read at construction, so it must already be set before the timer is built.
        // onFinish puts it back.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity == null || activity.isFinishing()) {
            // CountDownTimer.cancel() stops the ticks without calling onFinish, so the text and
            // clickability are left as they are.
            cancel();
            return;
        }
        // Rounded, so a 60 s count shows 60 first and 1 last.
        textView.setText(Math.round(millisUntilFinished / 1000.0) + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        // Only clickability is restored here. Making the button unclickable is left to the caller.
        textView.setClickable(true);
    }
}
