/*
 * Drives a personal center fragment. It sets the header title, then shows a user name chosen from
 * the stored role and token. All row taps go through onViewClicked: they either open login or a
 * logout confirmation, or open password change or feedback, or offer a phone call, or show a fixed
 * version message. Logging out clears all stored shared data and closes the main and host
 * activities after starting login. The presenter callbacks have empty bodies, so no server reply
 * changes the screen.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanex.app.R;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjmvp.contract.UserInfoContract;
import com.ralsanex.app.mjmvp.model.UserInfoModel;
import com.ralsanex.app.mjmvp.presenter.UserInfoPresenter;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.ralsanex.app.mjui.mjactivity.MjLoginActivity;
import com.ralsanex.app.mjui.mjactivity.MjUpdatePwdActivity;
import com.ralsanex.app.mjui.mjfragment.user.OpinionActivity;
import com.ralsanex.app.mjutils.PrefUtils;
import com.ralsanex.app.mjutils.UserInfoUtils;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.AppActivityManager;
import com.obbedex.common.utils.LogUtil;
import com.obbedex.common.utils.SharedUtil;
import com.obbedex.common.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the user-info contract's view side, but fills its screen only from locally stored
 * values.
 */
public class User_F extends BaseFragment<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {


    private static final String TAG = "User_F";
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_touxiang)
    TextView tvUserTouxiang;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.tv_user_5)
    TextView tvUser5;

    @BindView(R.id.tv_user_6)
    TextView tvUser6;
    @BindView(R.id.tv_user_7)
    TextView tvUser7;



    @BindView(R.id.iv_user_5)
    ImageView ivUser5;
    @BindView(R.id.iv_user_6)
    ImageView ivUser6;
    @BindView(R.id.iv_user_7)
    ImageView ivUser7;


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_user_8)
    ImageView ivUser8;
    @BindView(R.id.tv_user_8)
    TextView tvUser8;
    @BindView(R.id.ll_user_touxiang)
    LinearLayout llUserTouxiang;
    @BindView(R.id.ll_user_5)
    LinearLayout llUser5;

    @BindView(R.id.ll_user_6)
    LinearLayout llUser6;
    @BindView(R.id.ll_user_7)
    LinearLayout llUser7;
    @BindView(R.id.ll_user_8)
    LinearLayout llUser8;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_head_more)
    TextView tvHeadMore;

    /**
     * Filled only when the stored role is 0.
     */
    private UserInfoBean userInfoBean;

    private void initDisplay(){
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("个人中心");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_user;
    }

    @Override
    protected void initView() throws Exception {
        initDisplay();
        // With no stored role the default 10 is used, which falls into the else branch below.
        int role = SharedUtil.getInteger(Constants.ROLE, 10);

            // Role 0 takes the name from the stored user info object. Any other role shows the
            // stored name when a token is stored, and a login prompt when the token is null.
            if (role == 0) {
                userInfoBean=UserInfoUtils.getUserInfo();

                tvUserName.setText(UserInfoUtils.getUserInfo().getC_name());

                LogUtil.logd("我是拿到的数据 = "+UserInfoUtils.getUserInfo().getC_name());

            } else {
                if (SharedUtil.getString(Constants.TOKEN) != null) {
                    tvUserName.setText(SharedUtil.getString(Constants.NAME));

                } else {
                    tvUserName.setText("请登录");
                }

            }

    }
    /**
     * Both dialog buttons share one listener that switches on the button pressed. The negative
     * button only closes the dialog.
     */
    public void click_call(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("拨打电话:");
        builder.setMessage("+86（10）55501234");

        DialogInterface.OnClickListener listener = (dialogInterface, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:
                    break;
                case AlertDialog.BUTTON_POSITIVE:

                    // ACTION_CALL places the call directly rather than opening the dialer, and it
                    // needs the CALL_PHONE permission granted at run time, which is asked for first.
                    if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        // Request code 1 identifies this permission request, and the break leaves
                        // the handler without placing the call.
                        EasyPermissions.requestPermissions(this, "拨打电话需要电话权限", 1, Manifest.permission.CALL_PHONE);
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+861055501234"));
                    startActivity(intent);

                    break;
                default:
            }
        };
        builder.setPositiveButton("拨打", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }
    /**
     * Asks for confirmation before logging out, with both buttons again sharing one listener.
     */
    public void click_exit(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("系统提示:");
        builder.setMessage("确定要退出当前账号吗");

        DialogInterface.OnClickListener listener = (dialogInterface, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:
                    break;
                case AlertDialog.BUTTON_POSITIVE:

                    // Login is started before the main and host activities are finished, so the
                    // login screen is what remains. Clearing SharedUtil also removes the token,
                    // role and name, so the next initView shows the login prompt.
                    startActivity(MjLoginActivity.class);
                    PrefUtils.putBoolean(getActivity(), "isDialogShow", false);
                    PrefUtils.putBoolean(getActivity(), "isDialogShowList", false);
                    SharedUtil.clear();
                    AppActivityManager.getAppManager().finishActivity(MjMainActivity.class);
                    AppActivityManager.getAppManager().finishActivity(getActivity());

                    break;
                default:
            }
        };
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccessUpdatePhoto(PhotoBean object) {

    }


    @Override
    public void onSuccessUserInfo(BaseResult<UserInfoBean> object) {

    }

    @Override
    public void onSuccessUserInfoEdit(BaseResult object) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The avatar row opens the logout confirmation when a token is stored, and login when the
     * token is null. Row 5 only shows a fixed toast and makes no request. Row 8 goes through
     * click_call, which asks for permission before calling.
     */
    @OnClick({R.id.ll_user_touxiang, R.id.ll_user_5, R.id.ll_user_6, R.id.ll_user_7, R.id.ll_user_8, R.id.iv_head_right, R.id.iv_back_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_right:
                break;
            case R.id.ll_user_touxiang:
                if (SharedUtil.getString(Constants.TOKEN) != null) {
                    this.click_exit(view);
                }else {
                    startActivity(MjLoginActivity.class);
                }

                break;
            case R.id.ll_user_5:
                ToastUitl.show("当前已是最新版本", 2000);
                break;
            case R.id.ll_user_6:
                startActivity(MjUpdatePwdActivity.class);
                break;
            case R.id.ll_user_7:
                startActivity(OpinionActivity.class);
                break;
            case R.id.ll_user_8:
                this.click_call(view);
                break;
        }
    }
}
