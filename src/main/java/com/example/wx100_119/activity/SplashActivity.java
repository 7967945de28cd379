package com.example.wx100_119.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

import app.common.AppState;
import butterknife.ButterKnife;

/**
 * The launcher screen. The splash ad is an ad service, not rebuilt: a plain stand-in image shows
 * for a few seconds with its skip control, then the app goes on to home when a login is stored,
 * else to sign-in.
 */
public class SplashActivity extends BaseActivity {
    public static final int AD_SECONDS = 3;
    public FrameLayout framecontainer;
    public TextView sipTV;
    public ImageView start_ad_iv;
    public TextView start_ad_skip;
    public int secondsLeft = AD_SECONDS;
    public boolean left;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                goOn();
                return;
            }
            sipTV.setText(secondsLeft + "s");
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        start_ad_skip.setOnClickListener(v -> goOn());
        countdown.run();
    }

    /** Leaves the splash once: home with a stored login, else sign-in. */
    public void goOn() {
        if (left) {
            return;
        }
        left = true;
        handler.removeCallbacks(countdown);
        boolean signedIn = AppState.getInstance().getUserVo() != null;
        ARouter.getInstance().build(signedIn ? "/app/main" : "/login_register/login").navigation(this);
        finish();
    }
}
