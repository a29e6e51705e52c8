/*
 * Binds DongaoActivity's annotated view fields to the views of its layout and releases them. With
 * one argument the search root is the activity's window decor view. Otherwise each id is looked up
 * under the given root, type-checked and assigned, so binding needs the layout already in place.
 * After unbind the fields are null, and a second call fails.
 */
package com.ralsanex.app.mjui.mjactivity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DongaoActivity_ViewBinding implements Unbinder {
  private DongaoActivity target;

  @UiThread
  public DongaoActivity_ViewBinding(DongaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongaoActivity_ViewBinding(DongaoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or of a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.homeRefreshLayoutLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout_layout, "field 'homeRefreshLayoutLayout'", LinearLayout.class);
    target.rlHeadTitle = Utils.findRequiredViewAsType(source, R.id.rl_head_title, "field 'rlHeadTitle'", RelativeLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivBackFinish = Utils.findRequiredViewAsType(source, R.id.btn_left_arrow, "field 'ivBackFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongaoActivity target = this.target;
    // target is cleared before the fields, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.homeRefreshLayoutLayout = null;
    target.rlHeadTitle = null;
    target.tvHeadTitle = null;
    target.ivBackFinish = null;
  }
}
