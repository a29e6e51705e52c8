/*
 * Connects the three @BindView fields of Hobby10Fragment to views looked up by id under the given
 * root view, and sets them back to null on unbind.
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

public class Hobby10Fragment_ViewBinding implements Unbinder {
  private Hobby10Fragment target;

  @UiThread
  public Hobby10Fragment_ViewBinding(Hobby10Fragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.homeRefreshLayoutLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout_layout, "field 'homeRefreshLayoutLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hobby10Fragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the old views.
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.homeRefreshLayoutLayout = null;
  }
}
