/*
 * Looks up each view field of Home_F by id in the given root view and assigns it with its expected
 * type, then sets all of them back to null on unbind. A binding can be cleared only once, because
 * a second unbind finds no target and throws IllegalStateException.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class Home_F_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private Home_F target;

  @UiThread
  public Home_F_ViewBinding(Home_F target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.ivHome_1 = Utils.findRequiredViewAsType(source, R.id.iv_home_1, "field 'ivHome_1'", ImageView.class);
    target.tvHome_1 = Utils.findRequiredViewAsType(source, R.id.tv_home_1, "field 'tvHome_1'", TextView.class);
    target.ivHome_2 = Utils.findRequiredViewAsType(source, R.id.iv_home_2, "field 'ivHome_2'", ImageView.class);
    target.tvHome_2 = Utils.findRequiredViewAsType(source, R.id.tv_home_2, "field 'tvHome_2'", TextView.class);
    target.ivHome_3 = Utils.findRequiredViewAsType(source, R.id.iv_home_3, "field 'ivHome_3'", ImageView.class);
    target.tvHome_3 = Utils.findRequiredViewAsType(source, R.id.tv_home_3, "field 'tvHome_3'", TextView.class);
    target.ivHome_4 = Utils.findRequiredViewAsType(source, R.id.iv_home_4, "field 'ivHome_4'", ImageView.class);
    target.tvHome_4 = Utils.findRequiredViewAsType(source, R.id.tv_home_4, "field 'tvHome_4'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_list_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so any later call sees null
    // and fails instead of clearing again.
    Home_F target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivHome_1 = null;
    target.tvHome_1 = null;
    target.ivHome_2 = null;
    target.tvHome_2 = null;
    target.ivHome_3 = null;
    target.tvHome_3 = null;
    target.ivHome_4 = null;
    target.tvHome_4 = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
