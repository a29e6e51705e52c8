/*
 * Links a Hobby_F to views in its layout. The constructor looks up four views by id, including the
 * tab strip and pager, and stores them in the target's fields. unbind drops the target and nulls
 * those fields.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;

public class Hobby_F_ViewBinding implements Unbinder {
  private Hobby_F target;

  /**
   * Must run on the UI thread; every lookup throws if its id is missing or the view has a
   * different class.
   */
  @UiThread
  public Hobby_F_ViewBinding(Hobby_F target, View source) {
    this.target = target;

    target.ivBackFinish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tab_hoppy = Utils.findRequiredViewAsType(source, R.id.hobby_tab, "field 'tab_hoppy'", TabLayout.class);
    target.vp_hoppy = Utils.findRequiredViewAsType(source, R.id.hobby_viewpager, "field 'vp_hoppy'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hobby_F target = this.target;
    // A second call finds target already cleared and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackFinish = null;
    target.tvHeadTitle = null;
    target.tab_hoppy = null;
    target.vp_hoppy = null;
  }
}
