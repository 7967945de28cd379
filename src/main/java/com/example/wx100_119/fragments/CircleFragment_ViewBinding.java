/*
 * Connects a CircleFragment to its inflated layout. The constructor looks up the list and refresh
 * views by id, stores them in the fragment, and routes clicks on the issue_dynamic view to the
 * fragment's onClick. unbind undoes all of this and may run only once.
 */
package com.example.wx100_119.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.shuiguo.weiyi.R;

public class CircleFragment_ViewBinding implements Unbinder {
  public CircleFragment target;

  public View issueView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // names the field in its message.
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.fc_refresh, "field 'refresh'", BGARefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.issue_dynamic, "method 'onClick'");
    issueView = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cRlv = null;
    target.refresh = null;

    issueView.setOnClickListener(null);
    issueView = null;
  }
}
