/*
 * Wires Hobby08Fragment's three @BindView fields to views looked up by id in source, and clears
 * those fields again in unbind.
 */
package com.ralsanex.app.mjui.mjfragment.hoppy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Hobby08Fragment_ViewBinding implements Unbinder {
  private Hobby08Fragment target;

  @UiThread
  public Hobby08Fragment_ViewBinding(Hobby08Fragment target, View source) {
    // Stored so that unbind can reach the fragment whose fields it clears.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.homeRefreshLayoutLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout_layout, "field 'homeRefreshLayoutLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hobby08Fragment target = this.target;
    // A second unbind fails here, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding these views after unbinding.
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.homeRefreshLayoutLayout = null;
  }
}
