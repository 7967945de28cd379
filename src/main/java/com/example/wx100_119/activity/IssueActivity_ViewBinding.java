/*
 * Binds IssueActivity's annotated fields and its click handler to views found in a source view, in
 * ButterKnife's binding form. The constructor looks up each view, casts it to the field's type,
 * and routes cancel, add-image and publish clicks to onViewClicked through debouncing listeners.
 * unbind reverses all of this once.
 */
package com.example.wx100_119.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuiguo.weiyi.R;

public class IssueActivity_ViewBinding implements Unbinder {
  public IssueActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; issueTv has no field on the
   * activity, so this is its only reference.
   */
  public View cancelTvView;

  public View addImgView;

  public View issueTvView;

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, naming the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", TextView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueTv, "method 'onViewClicked'");
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.contentEt = null;
    target.imgIv = null;
    target.addImg = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer call into the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    issueTvView.setOnClickListener(null);
    issueTvView = null;
  }
}
