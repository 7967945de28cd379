/*
 * Wires a CircleDetailActivity's view fields and click handlers from a root view and undoes both
 * on unbind. The constructor fills the target's fields and keeps the three clickable views, so
 * unbind can clear their listeners later. All three clicks go to the one onCircleClick, which has
 * to tell them apart by the view it is handed.
 */
package com.example.wx100_119.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.shuiguo.weiyi.R;

/**
 * Binds the comment list, its refresh layout and the comment bar, and sends clicks on report, back
 * and the comment bar to onCircleClick.
 */
public class CircleDetailActivity_ViewBinding implements Unbinder {
  public CircleDetailActivity target;
  public View reportView;
  public View backView;
  public View commentView;

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is not under source, so the layout must contain
    // every one of these ids.
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout_comment, "field 'refresh'", BGARefreshLayout.class);
    // ll_comment is both a target field and a click source, so it is looked up once and then cast;
    // the description string is used only in the error message.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onCircleClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    commentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap reaches onCircleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onCircleClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onCircleClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvComment = null;
    target.refresh = null;
    target.llComment = null;

    // Removing each listener stops these views from keeping the activity reachable through this
    // binding after unbind.
    commentView.setOnClickListener(null);
    commentView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
