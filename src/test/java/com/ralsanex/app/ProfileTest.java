/*
 * Drives the 个人中心 tab and the screens its rows open, both logged out and logged in. logIn
 * registers the account on the server directly, then goes through the real login screen. It
 * returns the main screen that login starts, already on the profile tab. Every tap goes through
 * click, which waits out the click debouncer so that consecutive taps all register. Results are
 * read from toasts, started intents, dialogs, and the server's own login answers, which show
 * whether a password change really took effect.
 */
package com.ralsanex.app;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obbedex.common.utils.SharedUtil;
import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjactivity.MjLoginActivity;
import com.ralsanex.app.mjui.mjactivity.MjUpdatePwdActivity;
import com.ralsanex.app.mjui.mjfragment.user.OpinionActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 个人中心 tab (User_F) and the screens its rows open: password change and feedback. */
public class ProfileTest extends AppTestBase {

    /**
     * The account registered by logIn and checked by login.
     */
    private static final String PHONE = "13700137000";
    private static final String NAME = "篮下王者";
    private static final String PASSWORD = "abc123";

    @Test
    public void loggedOutProfileOffersLoginTheVersionNoteACallAndNoFeedback() {
        MjMainActivity main = launch();
        tapTab(main, 4);
        // With no one logged in, the name row shows the login prompt.
        assertEquals("请登录", userName(main));

        click(main, R.id.ll_user_touxiang);
        assertEquals(MjLoginActivity.class.getName(), Device.nextStarted().getComponent().getClassName());

        click(main, R.id.ll_user_5);
        // The version row reports that the installed version is current.
        assertEquals("当前已是最新版本", latestToast());

        // The call permission is asked for first; once granted, the number shown is the one called.
        click(main, R.id.ll_user_8);
        // The dialog shows the number to call before anything is asked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("+86（10）55501234"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(50);
        // Without the permission, confirming only starts the permission request, with CALL_PHONE
        // as its first entry.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Device.nextStarted().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Once the permission is granted, the same row and confirm start the call itself; its tel
        // URI is the number shown, without the brackets.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.ll_user_8);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(50);
        Intent call = Device.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+861055501234", call.getDataString());

        // Logged out, a submitted opinion gets a log-in prompt in the answer view; the wait is
        // needed because that text appears later, not at the tap.
        click(main, R.id.ll_user_7);
        OpinionActivity opinion = Device.startNext(OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("希望增加比分提醒");
        opinion.findViewById(R.id.btn_opinion_submit).performClick();
        Device.waitUntil("the answer", 10000, () -> answer(opinion).length() > 0);
        assertEquals("请先登录", answer(opinion));
    }

    @Test
    public void loggedInProfileShowsTheNameAndLogsOutAfterConfirming() throws Exception {
        MjMainActivity main = logIn();
        assertEquals(NAME, userName(main));

        click(main, R.id.ll_user_touxiang);
        // Logged in, the avatar row asks for confirmation instead of opening the login screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("确定要退出当前账号吗"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(50);

        // Confirming opens login, clears the stored token, and finishes the main screen.
        assertEquals(MjLoginActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertNull(SharedUtil.getString(Constants.TOKEN));
        assertTrue(main.isFinishing());
    }

    @Test
    public void changingThePasswordRefusesEmptyAndWrongOldThenOnlyTheNewOneLogsIn() throws Exception {
        MjMainActivity main = logIn();
        click(main, R.id.ll_user_6);
        MjUpdatePwdActivity pwd = Device.startNext(MjUpdatePwdActivity.class);

        // An empty form is refused at once: the toast is checked without waiting, unlike the
        // server's refusal below.
        click(pwd, R.id.bt_update_pwd);
        assertEquals("请输入原密码", latestToast());

        fillPasswords(pwd, PASSWORD, "newpw88");
        ((EditText) pwd.findViewById(R.id.update_pwd_new_ok)).setText("newpw99");
        click(pwd, R.id.bt_update_pwd);
        assertEquals("两次输入的密码不一致", latestToast());

        fillPasswords(pwd, "wrong99", "newpw88");
        click(pwd, R.id.bt_update_pwd);
        // A wrong old password is refused only after the answer, so this waits for the toast; the
        // screen stays open.
        Device.waitUntil("the refusal", 10000, () -> "原密码错误".equals(latestToast()));
        assertFalse(pwd.isFinishing());
        // login posts straight to the server, so code 0 shows that the old password is still in
        // force.
        assertTrue(login(PASSWORD).contains("\"code\":0"));

        click(main, R.id.ll_user_6);
        MjUpdatePwdActivity again = Device.startNext(MjUpdatePwdActivity.class);
        fillPasswords(again, PASSWORD, "newpw88");
        click(again, R.id.bt_update_pwd);
        // After a successful change the screen closes, the new password logs in, and the old one
        // is rejected.
        Device.waitUntil("the change", 10000, () -> "密码修改成功".equals(latestToast()));
        assertTrue(again.isFinishing());
        assertTrue(login("newpw88").contains("\"code\":0"));
        assertTrue(login(PASSWORD).contains("手机号或密码错误"));
    }

    @Test
    public void feedbackNeedsTextAndShowsTheServersAnswer() throws Exception {
        MjMainActivity main = logIn();
        click(main, R.id.ll_user_7);
        OpinionActivity opinion = Device.startNext(OpinionActivity.class);

        opinion.findViewById(R.id.btn_opinion_submit).performClick();
        assertEquals("请输入反馈内容", latestToast());

        EditText text = opinion.findViewById(R.id.et_opinion);
        text.setText("希望增加比分提醒");
        opinion.findViewById(R.id.btn_opinion_submit).performClick();
        Device.waitUntil("the answer", 10000, () -> answer(opinion).length() > 0);
        // Once sent, the opinion field is emptied and the answer view shows the server's reply.
        assertEquals("感谢您的反馈，我们已收到第1条意见", answer(opinion));
        assertEquals("", text.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Registers an account on the server, logs in through the login screen, shows 个人中心. */
    private MjMainActivity logIn() throws Exception {
        // Registering before launch means the account exists when the login screen posts.
        register(PHONE, NAME, PASSWORD);
        MjMainActivity main = launch();
        tapTab(main, 4);
        click(main, R.id.ll_user_touxiang);
        MjLoginActivity login = Device.startNext(MjLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // A successful login starts a new main screen; that one is returned and moved to the
        // profile tab, not the first one.
        MjMainActivity signedIn = Device.startNext(MjMainActivity.class);
        tapTab(signedIn, 4);
        return signedIn;
    }

    /** A tap, then a moment for the click debouncer to let the next one through. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        Device.settle(50);
    }

    private static String userName(MjMainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
    }

    private static String answer(OpinionActivity opinion) {
        return ((TextView) opinion.findViewById(R.id.tv_opinion_answer)).getText().toString();
    }

    /**
     * All three fields are set on every call, so a later call replaces an earlier value, including
     * a mismatched confirmation.
     */
    private static void fillPasswords(MjUpdatePwdActivity pwd, String old, String fresh) {
        ((EditText) pwd.findViewById(R.id.update_pwd_primary)).setText(old);
        ((EditText) pwd.findViewById(R.id.update_pwd_new)).setText(fresh);
        ((EditText) pwd.findViewById(R.id.update_pwd_new_ok)).setText(fresh);
    }

    private String login(String password) throws Exception {
        // Posts the phone as u and the password as p, and returns the raw answer text, which the
        // tests search for code 0 or the error message.
        return post("v1/login", "u", PHONE, "p", password);
    }
}
