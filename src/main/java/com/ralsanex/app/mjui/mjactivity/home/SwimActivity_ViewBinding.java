/*
 * Binds SwimActivity's six annotated view fields to views looked up by id, and nulls them on
 * unbind. The single-argument constructor looks inside the activity window's decor view. Each
 * binding may be unbound only once.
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

public class SwimActivity_ViewBinding implements Unbinder {
  private SwimActivity target;

  @UiThread
  public SwimActivity_ViewBinding(SwimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwimActivity_ViewBinding(SwimActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw with the field's name, so
    // the layout must keep these ids and types.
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
    SwimActivity target = this.target;
    // The first unbind clears target, which makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity no longer holds its views once these fields are nulled.
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.homeRefreshLayoutLayout = null;
    target.rlHeadTitle = null;
    target.tvHeadTitle = null;
    target.ivBackFinish = null;
  }
}
