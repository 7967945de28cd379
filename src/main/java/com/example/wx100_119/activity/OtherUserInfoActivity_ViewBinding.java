/*
 * Connects the views of an OtherUserInfoActivity to its fields by resource id and sends clicks on
 * three views to its onViewClicked, then reverses all of it in unbind. The constructor finds each
 * view inside the source view, and a missing required id fails the binding. The three clickable
 * views are also stored in this object's own fields so that unbind can detach their listeners
 * later. unbind may run only once, because a second call throws.
 */
package com.example.wx100_119.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.shuiguo.weiyi.R;
import com.youth.banner.Banner;

public class OtherUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null value is what makes a repeated unbind throw.
   */
  public OtherUserInfoActivity target;

  /**
   * These view fields are kept only so unbind can remove their click listeners.
   */
  public View chatBtnView;
  public View backView;
  public View reportView;

  @UiThread
  public OtherUserInfoActivity_ViewBinding(final OtherUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.reportImg = Utils.findRequiredViewAsType(source, R.id.report_iv, "field 'reportImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sexImg'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.film = Utils.findRequiredViewAsType(source, R.id.film, "field 'film'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.sexAgeLl = Utils.findRequiredViewAsType(source, R.id.sex_age_ll, "field 'sexAgeLl'", LinearLayout.class);
    // The chat button is both a target field and a click source, so it is looked up once and the
    // same view is cast and reused.
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chat_btn' and method 'onViewClicked'");
    target.chat_btn = Utils.castView(view, R.id.chat_btn, "field 'chat_btn'", LinearLayout.class);
    chatBtnView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks. Each of the three listeners
    // forwards the clicked view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and report views are bound only for clicks, and no target field is set for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a second call fails at the guard
    // instead of touching half-cleared state.
    this.target = null;

    target.banner = null;
    target.appbar = null;
    target.backImg = null;
    target.reportImg = null;
    target.toolbar = null;
    target.nick = null;
    target.sexImg = null;
    target.age = null;
    target.constellation = null;
    target.height = null;
    target.area = null;
    target.work = null;
    target.film = null;
    target.school = null;
    target.sexAgeLl = null;
    target.chat_btn = null;

    // Removing the listeners drops the anonymous listeners that still hold the old target, so the
    // views no longer reference the activity.
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
