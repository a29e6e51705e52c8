/*
 * Links a Db_F to views in its layout. The constructor finds four views by id and stores them in
 * the target's fields, including a RecyclerView and a ListView. unbind releases the target and
 * nulls those fields.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsanex.app.R;

public class Db_F_ViewBinding implements Unbinder {
  private Db_F target;

  /**
   * Runs on the UI thread; each lookup throws if its id is absent or the view is not of the
   * requested class.
   */
  @UiThread
  public Db_F_ViewBinding(Db_F target, View source) {
    this.target = target;

    target.ivBackFinish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.recyclerview_id = Utils.findRequiredViewAsType(source, R.id.recyclerview_id, "field 'recyclerview_id'", RecyclerView.class);
    target.mTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'mTree'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Db_F target = this.target;
    // Guards against a repeated unbind: the target is nulled on the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackFinish = null;
    target.tvHeadTitle = null;
    target.recyclerview_id = null;
    target.mTree = null;
  }
}
