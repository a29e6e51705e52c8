/*
 * Finds the three views a DongaoFragment needs in its layout and assigns them to its
 * package-visible fields; unbind nulls them again. A missing id or a view of the wrong type throws
 * IllegalStateException while the binding is built, and a second unbind throws because the first
 * clears the target reference.
 */
package com.ralsanex.app.mjui.mjfragment.bulletin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DongaoFragment_ViewBinding implements Unbinder {
  private DongaoFragment target;

  @UiThread
  public DongaoFragment_ViewBinding(DongaoFragment target, View source) {
    this.target = target;

    // No listeners are attached here; the fragment sets up its own refresh, load-more and item
    // click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.homeRefreshLayoutLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout_layout, "field 'homeRefreshLayoutLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.homeRefreshLayoutLayout = null;

  }
}
