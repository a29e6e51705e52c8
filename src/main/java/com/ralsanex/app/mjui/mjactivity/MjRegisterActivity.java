/*
 * Runs the sign-up screen: it checks the phone number, code, nickname and the two password fields,
 * then hands them to the presenter, which answers through the RegisterContract.View callbacks.
 * Asking for a code takes its own path: getVerificationCode, then sendCode, then codePresenter. A
 * successful reply in onSuccessCode starts a 60-second countdown, which run drives on the shared
 * handler and removeRun stops. A successful registration saves the returned token, username and
 * name through SharedUtil, opens MjMainActivity and closes this screen. The back, login,
 * password-eye and agreement views all go through onClick.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanex.app.R;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjmvp.contract.RegisterContract;
import com.ralsanex.app.mjmvp.model.RegisterModel;
import com.ralsanex.app.mjmvp.presenter.RegisterPresenter;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.CodeBean;
import com.ralsanex.app.mjui.bean.RegisterBean;
import com.ralsanex.app.mjutils.CheckNull;
import com.ralsanex.app.mjutils.JumpUtil;
import com.ralsanex.app.mjutils.Utils;
import com.obbedex.common.utils.SharedUtil;
import com.obbedex.common.utils.ToastUitl;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

public class MjRegisterActivity extends com.obbedex.common.base.BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {

    @BindView(R.id.iv_finish_left)
    ImageView iv_finish_left;
    @BindView(R.id.et_register_username)
    EditText user_nickname;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.user_phone_number)
    EditText user_phone_number;
    @BindView(R.id.user_VerificationCode)
    EditText user_VerificationCode;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.look_password)
    ImageView iv_lock_password;

    @BindView(R.id.look_ok_password)
    ImageView iv_lock_ok_password;

    @BindView(R.id.btn_get_code)
    Button btn_get_code;

    @BindView(R.id.user_ok_password)
    EditText user_ok_password;

    /**
     * Created with no Looper argument, so it posts the countdown ticks on the thread that built
     * the activity. removeRun cancels through this same instance, which is why both use one field.
     */
    private Handler handler = new Handler();


    private boolean canClickCodeButton;
    //是否输入密码框切换明文显示
    private boolean isLookPassword;
    private boolean isLookOkPassword;
    /**
     * 是否接受协议
     */
    private boolean isAgreement = true;
    /**
     * 是否有邀请码
     */
    private boolean isinvitation = true;
    //倒计时时间
    private final int maxTime = 60;
    /**
     * Seconds left in the countdown. run lowers it once per tick and sets it back to maxTime when
     * it reaches zero, so each new code request starts from the full count.
     */
    private int nowTime = maxTime;
    /**
     * One countdown tick, first posted by onSuccessCode a second after the button shows the full
     * count. Trace: the first tick drops nowTime to 59 and reposts itself. The sixtieth tick,
     * about 60 s after the code was sent, drops it to 0. It then restores the button text and
     * re-enables the button instead of reposting, which ends the chain.
     */
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // 每次减1
            nowTime--;
            // 当计时没结束时，1秒钟后再次调用它自己
            if (nowTime == 0) {
                nowTime = maxTime;
                btn_get_code.setText(getResources().getString(R.string.get_code));
                btn_get_code.setClickable(true);
                btn_get_code.setEnabled(true);
                canClickCodeButton = true;
            } else {
                btn_get_code.setText("已发送(" + nowTime + ")");
                btn_get_code.setClickable(false);
                btn_get_code.setEnabled(false);
                // 每1s执行一次
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Stops any pending tick and puts the button back in its clickable state. nowTime must go back
     * to maxTime, or the next countdown would start part-way.
     */
    public void removeRun() {
        if (handler != null) {
            handler.removeCallbacks(run);   //移除当前提交的任务
            btn_get_code.setText(getResources().getString(R.string.get_code));
            btn_get_code.setClickable(true);
            btn_get_code.setEnabled(true);
            nowTime = maxTime;
            canClickCodeButton = true;
        }
    }

    /**
     * submit fills these from the inputs. getVerificationCode also sets phoneNumber, and sendCode
     * reads it from here, so sendCode must run after that assignment.
     */
    private String phoneNumber;
    private String password;
    private String nickName;
    private android.support.v7.app.AlertDialog.Builder mDialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_register;
    }

    @Override
    public void initView() {
        initListener();
        mDialog = new android.support.v7.app.AlertDialog.Builder(this);
        initEmojiFilter();
    }


    /**
     * Keeps isAgreement in step with the checkbox, so submit reads the current choice without
     * querying the view.
     */
    private void initListener() {
        //是否接受协议
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreement = isChecked;
            }
        });
    }



    /**
     * Takes a View, as a click handler does, and ignores it; all checks happen in submit.
     */
    public void btnRegisterOk(View view) {
        submit();
    }

    /**
     * Reads and trims every field, then checks them in a fixed order: phone empty, phone format,
     * code, nickname, password empty, password format, confirmation empty, confirmation match,
     * agreement. The first failing check shows its message and returns, so each tap shows at most
     * one message. The presenter is called only when every check passes. For example, a valid
     * phone with an empty code stops at the code check, even if the passwords also differ.
     */
    private void submit() {
        // validate

        phoneNumber = user_phone_number.getText().toString().trim();
        String code = user_VerificationCode.getText().toString().trim();
        password = user_password.getText().toString().trim();

        nickName = user_nickname.getText().toString().trim();
        String okPassword=user_ok_password.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
            return;
        }
        if (!Utils.isPhone(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
            return;
        }


        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getResources().getString(R.string.hint_code), Toast.LENGTH_LONG).show();
            return;
        }
        if(TextUtils.isEmpty(nickName)){
            Toast.makeText(this, getResources().getString(R.string.hint_nickname), Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.hint_password_not_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // Utils.isPassword decides the allowed password form, so a password that passed the empty
        // check can still fail here.
        if (!Utils.isPassword(password)) {
            Toast.makeText(this, getResources().getString(R.string.hint_password_not_right), Toast.LENGTH_LONG).show();
            return;
        }

        if(TextUtils.isEmpty(okPassword)){
            Toast.makeText(this, getResources().getString(R.string.hint_ok_passwords), Toast.LENGTH_LONG).show();
            return;
        }


        // Both values were trimmed first, so passwords that differ only in leading or trailing
        // spaces count as equal.
        if(!okPassword.equals(password)){
            Toast.makeText(this, getResources().getString(R.string.two_hint_not_same), Toast.LENGTH_LONG).show();
            return;
        }


        if (!isAgreement) {
            ToastUitl.show("请接受太空社区服务协议", 2000);
            return;
        }

        // "n" carries the nickname and "u" the phone number.
        HashMap<String, Object> params = new HashMap<>();
        params.put("n", nickName);
        params.put("u", phoneNumber);
        // The password goes as "p" and the code as "c". registerPresenter takes the whole map, and
        // its reply comes back through the contract callbacks, such as onSuccessRegister.
        params.put("p", password);
        params.put("c", code);
        mPresenter.registerPresenter(params);
    }
    /**
     * Puts on the nickname field a filter that rejects any typed or pasted chunk containing a
     * character in the pattern's ranges.
     */
    private void initEmojiFilter() {
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // The whole inserted text is matched, so one such character drops the entire
                // chunk. Returning an empty string inserts nothing, while returning null accepts
                // the input unchanged.
                if (emojiMatcher.find()) {
                    Toast.makeText(MjRegisterActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces whatever filter array the field had, so this becomes the field's
        // only filter.
        user_nickname.setFilters(new InputFilter[]{emojiFilter});
    }
    private boolean isHavePermission = false;

    /**
     * Records in isHavePermission whether reading SMS is granted. When it is not, it asks with
     * request code 100 and leaves the flag false, since the user's answer arrives later.
     */
    private void initPermission() {
        String[] perms = {Manifest.permission.READ_SMS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            isHavePermission = true;
        } else {
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
            isHavePermission = false;
        }
    }


    /**
     * Runs the same two phone checks as submit before asking for a code, and leaves the number in
     * phoneNumber for sendCode.
     */
    public void getVerificationCode(View view) {
        phoneNumber = user_phone_number.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
            return;
        }
        if (!Utils.isPhone(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
            return;
        }
        sendCode();
    }
    /**
     * Sends the phone number with type "1" to codePresenter; the reply comes back in
     * onSuccessCode, which starts the countdown.
     */
    private void sendCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", phoneNumber);
        params.put("type", "1");
        mPresenter.codePresenter(params);
    }




    @Override
    public void onSuccessRegisterIndustry(BaseResult result) {

    }

    @OnClick({R.id.iv_finish_left, R.id.tv_login, R.id.look_password, R.id.look_ok_password,R.id.tv_read_agreement})
    public void onClick(View view) {
        // The Intent is built on every click but used only by the login case; ids not listed in
        // the switch do nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_finish_left:
                finish();
                break;
            case R.id.tv_login:
                intent.setClass(this, MjLoginActivity.class);
                startActivity(intent);
                break;

            // isLookPassword records whether the password is shown in plain text. Each tap flips
            // it and swaps the eye icon. It also switches between PasswordTransformationMethod,
            // which masks the text, and HideReturnsTransformationMethod, which shows it.
            case R.id.look_password:
                //true改为false,false改true
                if (isLookPassword) {
                    iv_lock_password.setImageResource(R.mipmap.hide_pad);
                    isLookPassword = false;
                    user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_password.setImageResource(R.mipmap.show_pad);
                    isLookPassword = true;
                    user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end after the transformation changes, so typing
                // continues after the existing text.
                user_password.setSelection(user_password.getText().length());
                break;

            // Same toggle for the confirmation field, with its own flag so the two fields switch
            // independently.
            case R.id.look_ok_password:
                //true改为false,false改true
                if (isLookOkPassword) {
                    iv_lock_ok_password.setImageResource(R.mipmap.hide_pad);
                    isLookOkPassword = false;
                    user_ok_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_ok_password.setImageResource(R.mipmap.show_pad);
                    isLookOkPassword = true;
                    user_ok_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                user_ok_password.setSelection(user_ok_password.getText().length());
                break;

            case R.id.tv_read_agreement:
                // Opens BaseWebActivity through the base class's startActivity, with a bundle
                // holding the "webflag" entry.
                Bundle bundle=new Bundle();
                bundle.putString("webflag","yinsi");
                startActivity(BaseWebActivity.class,bundle);
                break;


        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg,2000);
    }


    @Override
    public void onSuccessRegister(RegisterBean result) {
        // This screen treats code 0 as success; any other code shows the message and leaves the
        // screen open for another try. On 0, the token is checked with CheckNull.getBody. When it
        // passes, the token, username and name are saved under the Constants keys and the main
        // screen opens. Either way, this screen then finishes.
        if (result.getCode() == 0) {
            ToastUitl.show(result.getMsg(),2000);
            if (CheckNull.getBody(result.getData().getAccess_token())) {
                SharedUtil.setString(Constants.TOKEN, result.getData().getAccess_token());
                SharedUtil.setString(Constants.USERNAME, result.getData().getUsername());
                SharedUtil.setString(Constants.NAME,result.getData().getName());
                JumpUtil.getInstance().goActivity(this, MjMainActivity.class);
                finish();
            } else {
                ToastUitl.show(result.getMsg(),2000);
            }
            finish();
        } else {
            ToastUitl.show(result.getMsg(),2000);
        }
    }

    @Override
    public void onSuccessCode(CodeBean result) {
        // The message is shown for every reply, success or not.
        ToastUitl.show(result.getMsg(),2000);
        // A refused code starts no countdown, so the button stays ready for another try.
        if (result.getCode() != 0) {
            return;
        }
        // nowTime is at maxTime here, because run and removeRun both reset it, so the button first
        // shows the full count. run takes over the text a second later.
        btn_get_code.setText("已发送(" + nowTime + ")");
        btn_get_code.setClickable(false);
        btn_get_code.setEnabled(false);
        canClickCodeButton = false;
        // 开启定时器，每隔1秒减1
        handler.postDelayed(run, 1000);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeRun cancels a pending tick, so run cannot touch the button after the screen is
        // gone; it also resets the button and the counter.
        removeRun();
        if (mDialog != null) {
            mDialog = null;
        }
    }


    @Override
    public void onSuccessRegisterSale(BaseResult result) {

    }
}
