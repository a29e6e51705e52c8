/*
 * Finds the views of a user screen inside a source view, stores them in fields of a User_F
 * instance, and wires seven of them to the target's single onViewClicked handler. The constructor
 * does every lookup and listener setup in one pass. unbind reverses it: it nulls each field the
 * constructor set and removes the listeners from the seven clickable views kept in this object.
 * The binding must be built before the target reads any bound field, and unbind can succeed only
 * once.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and the clickable views so unbind can reach them after the constructor returns;
 * unbind sets target to null, which is how a second call is detected.
 */
public class User_F_ViewBinding implements Unbinder {
  private User_F target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View backFinishClickView;

  private View headRightClickView;

  private View userTouxiangClickView;

  private View user5ClickView;

  private View user6ClickView;

  private View user7ClickView;

  private View user8ClickView;

  @UiThread
  public User_F_ViewBinding(final User_F target, View source) {
    this.target = target;

    // view is reused for each clickable id in a fixed order: cast into the target field, saved in
    // its ...ClickView slot, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    backFinishClickView = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // quick double tap reaches onViewClicked once. Each clickable view passes itself as p0, so the
    // one handler tells the seven views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only found and cast; they get no listener and no saved
    // reference.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadMore = Utils.findRequiredViewAsType(source, R.id.tv_head_more, "field 'tvHeadMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
    target.ivHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    headRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
    target.tvUserTouxiang = Utils.findRequiredViewAsType(source, R.id.tv_user_touxiang, "field 'tvUserTouxiang'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_touxiang, "field 'llUserTouxiang' and method 'onViewClicked'");
    target.llUserTouxiang = Utils.castView(view, R.id.ll_user_touxiang, "field 'llUserTouxiang'", LinearLayout.class);
    userTouxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser5 = Utils.findRequiredViewAsType(source, R.id.iv_user_5, "field 'ivUser5'", ImageView.class);
    target.tvUser5 = Utils.findRequiredViewAsType(source, R.id.tv_user_5, "field 'tvUser5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_5, "field 'llUser5' and method 'onViewClicked'");
    target.llUser5 = Utils.castView(view, R.id.ll_user_5, "field 'llUser5'", LinearLayout.class);
    user5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser6 = Utils.findRequiredViewAsType(source, R.id.iv_user_6, "field 'ivUser6'", ImageView.class);
    target.tvUser6 = Utils.findRequiredViewAsType(source, R.id.tv_user_6, "field 'tvUser6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_6, "field 'llUser6' and method 'onViewClicked'");
    target.llUser6 = Utils.castView(view, R.id.ll_user_6, "field 'llUser6'", LinearLayout.class);
    user6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser7 = Utils.findRequiredViewAsType(source, R.id.iv_user_7, "field 'ivUser7'", ImageView.class);
    target.tvUser7 = Utils.findRequiredViewAsType(source, R.id.tv_user_7, "field 'tvUser7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_7, "field 'llUser7' and method 'onViewClicked'");
    target.llUser7 = Utils.castView(view, R.id.ll_user_7, "field 'llUser7'", LinearLayout.class);
    user7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser8 = Utils.findRequiredViewAsType(source, R.id.iv_user_8, "field 'ivUser8'", ImageView.class);
    target.tvUser8 = Utils.findRequiredViewAsType(source, R.id.tv_user_8, "field 'tvUser8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_8, "field 'llUser8' and method 'onViewClicked'");
    target.llUser8 = Utils.castView(view, R.id.ll_user_8, "field 'llUser8'", LinearLayout.class);
    user8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is bound only as a field; no listener is attached to it here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Copies target to a local, then clears the field first, so a second call throws "Bindings
   * already cleared." instead of touching stale views, while the local copy stays usable for
   * nulling the fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    User_F target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackFinish = null;
    target.tvHeadTitle = null;
    target.tvHeadMore = null;
    target.ivHeadRight = null;
    target.iv = null;
    target.ivUserTouxiang = null;
    target.tvUserTouxiang = null;
    target.tvUserName = null;
    target.llUserTouxiang = null;
    target.ivUser5 = null;
    target.tvUser5 = null;
    target.llUser5 = null;
    target.ivUser6 = null;
    target.tvUser6 = null;
    target.llUser6 = null;
    target.ivUser7 = null;
    target.tvUser7 = null;
    target.llUser7 = null;
    target.ivUser8 = null;
    target.tvUser8 = null;
    target.llUser8 = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved views, not through target fields, because those
    // fields were just nulled; removing them also drops the anonymous listeners' reference to
    // target.
    backFinishClickView.setOnClickListener(null);
    backFinishClickView = null;
    headRightClickView.setOnClickListener(null);
    headRightClickView = null;
    userTouxiangClickView.setOnClickListener(null);
    userTouxiangClickView = null;
    user5ClickView.setOnClickListener(null);
    user5ClickView = null;
    user6ClickView.setOnClickListener(null);
    user6ClickView = null;
    user7ClickView.setOnClickListener(null);
    user7ClickView = null;
    user8ClickView.setOnClickListener(null);
    user8ClickView = null;
  }
}
