/*
 * Binds four views of a SplashActivity to its fields by resource id and clears those fields again
 * in unbind, with no click handling. Each lookup is required, so a missing id fails the
 * constructor. unbind may run once, and a second call throws.
 */
package com.example.wx100_119.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuiguo.weiyi.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.framecontainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'framecontainer'", FrameLayout.class);
    target.sipTV = Utils.findRequiredViewAsType(source, R.id.skip_tv, "field 'sipTV'", TextView.class);
    target.start_ad_iv = Utils.findRequiredViewAsType(source, R.id.start_ad_iv, "field 'start_ad_iv'", ImageView.class);
    target.start_ad_skip = Utils.findRequiredViewAsType(source, R.id.start_ad_skip, "field 'start_ad_skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.framecontainer = null;
    target.sipTV = null;
    target.start_ad_iv = null;
    target.start_ad_skip = null;
  }
}
