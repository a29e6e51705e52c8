/*
 * Wires MjUpdatePwdActivity's fields to views in its layout: the constructor finds each id under
 * the root view, casts it to the field's type and, for the back icon and the submit button,
 * attaches a click listener that forwards to onViewClicked. unbind reverses this, clearing the
 * fields and both listeners, and may run once.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanex.app.R;

public class MjUpdatePwdActivity_ViewBinding implements Unbinder {
  private MjUpdatePwdActivity target;

  /**
   * Kept so unbind can remove the back icon's listener; the next field does the same for the
   * submit button.
   */
  private View view2131296436;

  private View view2131296322;

  @UiThread
  public MjUpdatePwdActivity_ViewBinding(MjUpdatePwdActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjUpdatePwdActivity_ViewBinding(final MjUpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws instead of leaving the field null; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView.
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    view2131296436 = view;
    // The debouncing listener ignores rapid repeat taps, so one press is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadMore = Utils.findRequiredViewAsType(source, R.id.tv_head_more, "field 'tvHeadMore'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.updatePwdPrimary = Utils.findRequiredViewAsType(source, R.id.update_pwd_primary, "field 'updatePwdPrimary'", EditText.class);
    target.updatePwdNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_new, "field 'updatePwdNew'", EditText.class);
    target.updatePwdNewOk = Utils.findRequiredViewAsType(source, R.id.update_pwd_new_ok, "field 'updatePwdNewOk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_update_pwd, "field 'btUpdatePwd' and method 'onViewClicked'");
    target.btUpdatePwd = Utils.castView(view, R.id.bt_update_pwd, "field 'btUpdatePwd'", Button.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MjUpdatePwdActivity target = this.target;
    // A second call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBackFinish = null;
    target.tvHeadTitle = null;
    target.tvHeadMore = null;
    target.ivHeadRight = null;
    target.iv = null;
    target.updatePwdPrimary = null;
    target.updatePwdNew = null;
    target.updatePwdNewOk = null;
    target.btUpdatePwd = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
