/*
 * Runs the login screen: submit checks the two fields and hands a u/p map to the presenter, which
 * answers through the LoginContract.View callbacks. onSuccessLogin decides by code and token,
 * saves token, username and name in SharedUtil, closes any open main screen, starts a new one and
 * finishes itself. Request failures reach showErrorTip and only toast.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsanex.app.R;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjmvp.contract.LoginContract;
import com.ralsanex.app.mjmvp.model.LoginModel;
import com.ralsanex.app.mjmvp.presenter.LoginPresenter;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LoginBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.ralsanex.app.mjutils.CheckNull;
import com.ralsanex.app.mjutils.JumpUtil;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.AppActivityManager;
import com.obbedex.common.utils.SharedUtil;
import com.obbedex.common.utils.ToastUitl;

import java.util.HashMap;

/**
 * 登录: sends phone and password through the presenter, stores the token and names on success and
 * opens the main screen; offers the way to registration.
 */
public class MjLoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private ImageView ivBackFinish;
    private TextView tvHeadTitle;
    private EditText etLoginPhone;
    private EditText etLoginPassword;
    private Button btnLogin;
    private TextView tvRegister;

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_login;
    }

    /**
     * Binds this view and the model to the presenter; submit calls mPresenter, so this must have
     * run before the button is tapped.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivBackFinish = findViewById(R.id.iv_back_finish);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        etLoginPhone = findViewById(R.id.et_login_phone);
        etLoginPassword = findViewById(R.id.et_login_password);
        btnLogin = findViewById(R.id.btn_login);
        tvRegister = findViewById(R.id.tv_register);

        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("登录");
        ivBackFinish.setVisibility(View.VISIBLE);
        ivBackFinish.setOnClickListener(v -> finish());
        btnLogin.setOnClickListener(v -> submit());
        tvRegister.setOnClickListener(v -> startActivity(MjRegisterActivity.class));
    }

    /**
     * Phone first, then password; the first empty field shows its prompt and nothing is sent.
     */
    private void submit() {
        // Both values are trimmed, so edge spaces are never sent and a field of only spaces counts
        // as empty.
        String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.hint_password_not_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // Keys u and p are the login form names; AppTestBase posts the same pair to v1/login.
        HashMap<String, Object> params = new HashMap<>();
        params.put("u", phone);
        params.put("p", password);
        mPresenter.onLoginPresenter(params);
    }

    @Override
    public void onSuccessLogin(LoginBean result) {
        // Code 0 with a token is a login; anything else only shows the server message.
        if (result.getCode() == 0 && result.getData() != null
                && CheckNull.getBody(result.getData().getAccess_token())) {
            // A token that is empty or the text null fails CheckNull and goes to the else branch,
            // so only a real token is ever saved here.
            SharedUtil.setString(Constants.TOKEN, result.getData().getAccess_token());
            SharedUtil.setString(Constants.USERNAME, result.getData().getUsername());
            SharedUtil.setString(Constants.NAME, result.getData().getName());
            // The success message is shown before leaving and stays visible after this screen
            // finishes.
            ToastUitl.show(result.getMsg(), 2000);
            // A main screen left open (e.g. after logout) is closed so only the fresh one remains.
            AppActivityManager.getAppManager().finishActivity(MjMainActivity.class);
            JumpUtil.getInstance().goActivity(this, MjMainActivity.class);
            // Finishing removes the login screen, so Back from the new main screen does not return
            // here.
            finish();
        } else {
            // A non-zero code, missing data or an empty token keeps the user here with the fields
            // as typed.
            ToastUitl.show(result.getMsg(), 2000);
        }
    }

    @Override
    public void onSuccessUserInfo(BaseResult<UserInfoBean> data) {

    }

    @Override
    public void onSuccessUserOthreInfo(BaseResult data) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
    }
}
