/*
 * Drives registration and login end to end against the local server: helpers open the login screen
 * from the 个人中心 tab, or the register screen from there, and type into fields by id. The first test
 * follows the code button's countdown and checks the stored account; the second checks three
 * refusals on one register screen; the third checks a refused and then an accepted login. Accounts
 * made beforehand go straight to the server through register, and Device.startNext picks up each
 * screen the app starts.
 */
package com.ralsanex.app;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obbedex.common.utils.SharedUtil;
import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjactivity.MjLoginActivity;
import com.ralsanex.app.mjui.mjactivity.MjRegisterActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration and login, driven from the launcher through the 个人中心 tab. */
public class AccountTest extends AppTestBase {

    private static final String PHONE = "13800138000";
    private static final String NICK = "飞翔的球迷";
    private static final String PASSWORD = "abc123";

    @Test
    public void registerSendsACodeCountsDownAndSignsTheNewUserIn() throws Exception {
        MjRegisterActivity reg = openRegister(launch());
        Button codeButton = reg.findViewById(R.id.btn_get_code);

        type(reg, R.id.user_phone_number, PHONE);
        codeButton.performClick();
        // Waits up to 10000 ms for the button to switch to its sent text before asking the server
        // which code it sent.
        Device.waitUntil("the code answer", 10000, () -> codeButton.getText().toString().startsWith("已发送"));
        String code = server.lastCode(PHONE);
        assertNotNull(code);
        // The countdown still shows its start of 60 because the main looper's clock has not been
        // advanced yet.
        assertEquals("已发送(60)", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        // Advancing the looper clock by 61 s runs the whole 60 s countdown, after which the button
        // is reset and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        fillForm(reg, code);
        registerButton(reg).performClick();
        MjMainActivity signedIn = Device.startNext(MjMainActivity.class);

        assertEquals("注册成功", latestToast());
        assertEquals(PHONE, SharedUtil.getString(Constants.USERNAME));
        assertEquals(NICK, SharedUtil.getString(Constants.NAME));
        // The stored token is one the server issued: it is accepted where a login is needed.
        String token = SharedUtil.getString(Constants.TOKEN);
        assertTrue(post("usercenter/feedback?token=" + token, "content", "x").contains("感谢您的反馈"));
        // The account really holds the typed password.
        assertTrue(post("v1/login", "u", PHONE, "p", PASSWORD).contains("\"code\":0"));

        // Tab 4 is the 个人中心 tab, whose name view must show the nickname.
        tapTab(signedIn, 4);
        assertEquals(NICK, ((TextView) signedIn.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void registerRefusesAnEmptyPhoneAWrongCodeAndATakenPhone() throws Exception {
        String taken = "13900139000";
        // The taken phone is registered straight on the server, without the screen.
        register(taken, "老用户", PASSWORD);
        MjRegisterActivity reg = openRegister(launch());
        Button codeButton = reg.findViewById(R.id.btn_get_code);

        // With the phone field empty the code button only toasts the phone hint.
        codeButton.performClick();
        assertEquals(reg.getString(R.string.hint_phonenumber), latestToast());

        type(reg, R.id.user_phone_number, PHONE);
        codeButton.performClick();
        Device.waitUntil("a code for " + PHONE, 10000, () -> codeButton.getText().toString().startsWith("已发送"));
        // Picks a code that surely differs from the real one: 000000, unless that is the code
        // sent, then 111111.
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        fillForm(reg, wrong);
        registerButton(reg).performClick();
        Device.waitUntil("the refusal", 10000, () -> "验证码错误".equals(latestToast()));
        // A refused registration stores no token, keeps the screen open and starts nothing.
        assertNull(SharedUtil.getString(Constants.TOKEN));
        assertFalse(reg.isFinishing());
        assertNull(Device.nextStarted());

        // Lets the first countdown end so the button can ask again, now for the taken phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(reg, R.id.user_phone_number, taken);
        codeButton.performClick();
        Device.waitUntil("the refusal", 10000, () -> "该手机号已注册".equals(latestToast()));
        // The refused request left no code on the server for that phone, and the button is back to
        // its idle text and enabled.
        assertNull(server.lastCode(taken));
        assertEquals(reg.getString(R.string.get_code), codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void loginRefusesAWrongPasswordThenSignsIn() throws Exception {
        // The account exists on the server before the app starts, so only login is under test.
        register(PHONE, NICK, PASSWORD);
        MjMainActivity main = launch();
        MjLoginActivity login = openLogin(main);

        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "wrong99");
        login.findViewById(R.id.btn_login).performClick();
        Device.waitUntil("the refusal", 10000, () -> "手机号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertNull(SharedUtil.getString(Constants.TOKEN));

        // Only the password is retyped; the phone field keeps its text.
        type(login, R.id.et_login_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        MjMainActivity signedIn = Device.startNext(MjMainActivity.class);

        assertTrue(login.isFinishing());
        // main is the first main screen; onSuccessLogin finishes it through AppActivityManager
        // before starting the new one.
        assertTrue(main.isFinishing());
        assertNotNull(SharedUtil.getString(Constants.TOKEN));
        assertEquals(PHONE, SharedUtil.getString(Constants.USERNAME));
        assertEquals(NICK, SharedUtil.getString(Constants.NAME));
        tapTab(signedIn, 4);
        assertEquals(NICK, ((TextView) signedIn.findViewById(R.id.tv_user_name)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private MjLoginActivity openLogin(MjMainActivity main) {
        // The avatar row on tab 4 leads to the login screen; Device.settle(50) lets the click run
        // before startNext is asked for it.
        tapTab(main, 4);
        main.findViewById(R.id.ll_user_touxiang).performClick();
        Device.settle(50);
        return Device.startNext(MjLoginActivity.class);
    }

    private MjRegisterActivity openRegister(MjMainActivity main) {
        openLogin(main).findViewById(R.id.tv_register).performClick();
        return Device.startNext(MjRegisterActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void fillForm(MjRegisterActivity reg, String code) {
        type(reg, R.id.user_VerificationCode, code);
        type(reg, R.id.et_register_username, NICK);
        type(reg, R.id.user_password, PASSWORD);
        type(reg, R.id.user_ok_password, PASSWORD);
    }

    /** The "注册" button: the one Button without an id in the form. */
    private static Button registerButton(MjRegisterActivity reg) {
        return findButton(reg.getWindow().getDecorView(), reg.getString(R.string.register));
    }

    private static Button findButton(View root, String text) {
        // Depth-first from the decor view, returning the first Button whose text equals the
        // string; contentEquals compares the CharSequence the button holds.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
