/*
 * Links a Bulletin_F to views in its inflated layout. The constructor finds four views by id and
 * stores them in the target's fields. unbind clears the fields and the target reference, so each
 * binding object can be released once.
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

public class Bulletin_F_ViewBinding implements Unbinder {
  private Bulletin_F target;

  /**
   * Must run on the UI thread; findRequiredViewAsType throws if an id is missing or the view has
   * another type.
   */
  @UiThread
  public Bulletin_F_ViewBinding(Bulletin_F target, View source) {
    this.target = target;

    target.ivBackFinish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tab_bulletin = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_bulletin'", TabLayout.class);
    target.vp_bulletin = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp_bulletin'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bulletin_F target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.ivBackFinish = null;
    target.tvHeadTitle = null;
    target.tab_bulletin = null;
    target.vp_bulletin = null;
  }
}
