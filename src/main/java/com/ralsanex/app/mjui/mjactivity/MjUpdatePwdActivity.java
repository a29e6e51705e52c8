/*
 * Lets the user change the password: initView sets up the title bar, and a tap on the submit
 * button runs isAdopt, which checks the three fields and, when every check passes, hands the old
 * and new password to UpdatePwdPresenter. The presenter's answer comes back through
 * onSuccessUpdatePwd, which shows the server message and closes the screen on success.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanex.app.R;
import com.ralsanex.app.mjmvp.contract.UpdatePwdContract;
import com.ralsanex.app.mjmvp.model.UpdatePwdModel;
import com.ralsanex.app.mjmvp.presenter.UpdatePwdPresenter;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.FormatUtil;
import com.obbedex.common.utils.ToastUitl;

import java.util.HashMap;

/**
 * 修改密码
 */
public class MjUpdatePwdActivity extends BaseActivity<UpdatePwdPresenter, UpdatePwdModel> implements UpdatePwdContract.View {


    /**
     * These views are assigned by MjUpdatePwdActivity_ViewBinding and set back to null by its
     * unbind, so they must not be used after that.
     */
    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_more)
    TextView tvHeadMore;
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.update_pwd_primary)
    EditText updatePwdPrimary;
    @BindView(R.id.update_pwd_new)
    EditText updatePwdNew;
    @BindView(R.id.update_pwd_new_ok)
    EditText updatePwdNewOk;
    @BindView(R.id.bt_update_pwd)
    Button btUpdatePwd;

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_update_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initHead();

    }

    /**
     * 初始化标题栏
     */
    private void initHead() {
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("修改密码");
        ivBackFinish.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.bt_update_pwd, R.id.iv_back_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.bt_update_pwd:
                //修改密码
                isAdopt();
                break;
        }
    }

    /**
     * 判断信息不为空以及密码格式正确
     */
    private void isAdopt() {
        // Checks stop at the first failure, so one toast shows at a time: first the three fields
        // must be non-empty, then each must pass the FormatUtil rule, then the two new entries
        // must match.
        if (TextUtils.isEmpty(updatePwdPrimary.getText().toString())) {
            ToastUitl.show("请输入原密码", 2000);
            return;
        }
        if (TextUtils.isEmpty(updatePwdNew.getText().toString())) {
            ToastUitl.show("请输入新密码", 2000);
            return;
        }
        if (TextUtils.isEmpty(updatePwdNewOk.getText().toString())) {
            ToastUitl.show("请再次输入新密码", 2000);
            return;
        }
        // The old password must pass FormatUtil.isSixAndrTwentyPass too, not only the new ones;
        // any failure shows the 6-20 hint.
        if (!FormatUtil.isSixAndrTwentyPass(updatePwdPrimary.getText().toString())) {
            ToastUitl.show("请输入6-20位密码", 2000);
            return;
        }
        if (!FormatUtil.isSixAndrTwentyPass(updatePwdNew.getText().toString())) {
            ToastUitl.show("请输入6-20位密码", 2000);
            return;
        }
        if (!FormatUtil.isSixAndrTwentyPass(updatePwdNewOk.getText().toString())) {
            ToastUitl.show("请输入6-20位密码", 2000);
            return;
        }
        // Compared as exact strings, so a trailing space in only one field fails the match.
        if (!updatePwdNew.getText().toString().equals(updatePwdNewOk.getText().toString())) {
            ToastUitl.show(getResources().getString(R.string.two_hint_not_same), 2000);
            return;
        }
        // The old password goes under key "o" and the new one under "n"; the confirm field is not
        // sent, as it equals the new one by now.
        HashMap<String, Object> map = new HashMap<>();
        map.put("o", "" + updatePwdPrimary.getText().toString());
        map.put("n", "" + updatePwdNew.getText().toString());
        mPresenter.onUpdatePwdPresenter(map);

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onSuccessUpdatePwd(UpdatePwdBean bean) {
        ToastUitl.show(bean.getMsg(), 2000);
        // Only code 0 closes the screen; any other code leaves the form filled so the user can
        // retry after reading the toast.
        if (bean.getCode() == 0) {
            finish();
        }
    }
}
