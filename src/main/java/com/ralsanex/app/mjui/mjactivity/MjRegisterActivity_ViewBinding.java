/*
 * Connects MjRegisterActivity to its layout. The constructor looks up each required view by id in
 * the given root and stores it in the matching activity field. It also gives the five clickable
 * views listeners that forward to target.onClick, and keeps those views so unbind can later null
 * the activity's fields and detach the listeners. unbind may run once; a second call throws.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanex.app.R;

public class MjRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeat call is detected.
   */
  private MjRegisterActivity target;

  /**
   * Held only so unbind can remove the listeners. tv_read_agreement and tv_login have no activity
   * field, so these are their only references.
   */
  private View finishLeftView;
  private View lookPasswordView;
  private View lookOkPasswordView;
  private View readAgreementView;
  private View loginView;

  @UiThread
  public MjRegisterActivity_ViewBinding(MjRegisterActivity target) {
    // Uses the window's decor view as root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjRegisterActivity_ViewBinding(final MjRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing. A layout lacking
    // any of these views therefore fails here at bind time, rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_finish_left, "field 'iv_finish_left' and method 'onClick'");
    target.iv_finish_left = Utils.castView(view, R.id.iv_finish_left, "field 'iv_finish_left'", ImageView.class);
    finishLeftView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled its next posted task, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check, so it fails if the view found
    // is not an EditText.
    target.user_nickname = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'user_nickname'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.user_phone_number = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'user_phone_number'", EditText.class);
    target.user_VerificationCode = Utils.findRequiredViewAsType(source, R.id.user_VerificationCode, "field 'user_VerificationCode'", EditText.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.look_password, "field 'iv_lock_password' and method 'onClick'");
    target.iv_lock_password = Utils.castView(view, R.id.look_password, "field 'iv_lock_password'", ImageView.class);
    lookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_ok_password, "field 'iv_lock_ok_password' and method 'onClick'");
    target.iv_lock_ok_password = Utils.castView(view, R.id.look_ok_password, "field 'iv_lock_ok_password'", ImageView.class);
    lookOkPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    target.user_ok_password = Utils.findRequiredViewAsType(source, R.id.user_ok_password, "field 'user_ok_password'", EditText.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_read_agreement, "method 'onClick'");
    readAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call sees null and throws
    // IllegalStateException.
    MjRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_finish_left = null;
    target.user_nickname = null;
    target.user_password = null;
    target.user_phone_number = null;
    target.user_VerificationCode = null;
    target.cb_agreement = null;
    target.iv_lock_password = null;
    target.iv_lock_ok_password = null;
    target.btn_get_code = null;
    target.user_ok_password = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    finishLeftView.setOnClickListener(null);
    finishLeftView = null;
    lookPasswordView.setOnClickListener(null);
    lookPasswordView = null;
    lookOkPasswordView.setOnClickListener(null);
    lookOkPasswordView = null;
    readAgreementView.setOnClickListener(null);
    readAgreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
