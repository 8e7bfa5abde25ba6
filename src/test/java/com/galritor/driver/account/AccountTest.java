/*
 * Drives the account screens of the driver app under Robolectric: password and SMS login, login
 * input checks, registration, password change and retrieval, agreement links and logout. Small
 * helpers type into fields, read text and titles, click and wait for a toast, and request an SMS
 * code that the test reads back from the backend. loggedIn is the shared finish for each
 * successful login: it waits for the login screen to finish, checks the user, Authorization value
 * and push alias, then follows to MainActivity and opens its fourth tab. Steps within a test feed
 * one screen into the next, so their order matters.
 */
package com.galritor.driver.account;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.MD5Utils;
import com.galritor.driver.view.ui.FastWebViewActivity;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.login.RegisterActivity;
import com.galritor.driver.view.ui.login.RetrievePasswordActivity;
import com.galritor.driver.view.ui.mine.SetActivity;
import com.galritor.driver.view.ui.mine.UpdatePasswordActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

    /**
     * Clicks the fourth child of the tab layout, the page holding the login prompt and account
     * entries, and returns the same activity for chaining.
     */
    private static MainActivity mine(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(3));
        return main;
    }

    private static MainActivity main() {
        return mine(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the text directly, so text watchers on the field run but no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        return ((TitleBarView) a.findViewById(R.id.title_bar)).getTextView(Gravity.CENTER).getText().toString();
    }

    /**
     * Clears recorded toasts first, so a toast from an earlier step cannot satisfy the wait for
     * this click.
     */
    private static void submit(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a.findViewById(id));
        awaitToast(toast);
    }

    /**
     * Clicks the get-code button, waits until the backend has issued a code for the phone and the
     * button shows the 60s countdown, then returns that code; not static because it reads the
     * backend field.
     */
    private String sms(Activity a, String phone) {
        click(a.findViewById(R.id.get_sm_code_tv));
        await(() -> backend.code(phone) != null);
        await(() -> text(a, R.id.get_sm_code_tv).equals("60s"));
        return backend.code(phone);
    }

    private static void passwordLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.user_name_et, phone);
        type(login, R.id.password_ev, password);
        click(login.findViewById(R.id.login_tv));
    }

    /**
     * Precondition: the login click has already been made. Checks that the token is sent as
     * "Bearer " plus the token and that the push alias equals the user id, then returns the next
     * MainActivity on its fourth tab.
     */
    private static MainActivity loggedIn(LoginActivity login, String phone) {
        await(login::isFinishing);
        assertEquals(phone, App.getUserInfo().getPhone());
        assertEquals("Bearer " + App.getUserInfo().getToken(), AppConfig.getAuthorization());
        assertEquals(App.getUserInfo().getId(), JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        return mine(next(login, MainActivity.class));
    }

    @Test
    public void passwordLogin() {
        MainActivity main = main();
        assertEquals("请登录/注册", text(main, R.id.license_plate_number_tv));
        click(main.findViewById(R.id.license_plate_number_tv));
        LoginActivity login = next(main, LoginActivity.class);
        passwordLogin(login, DRIVER, PASSWORD);
        MainActivity after = loggedIn(login, DRIVER);
        // The old MainActivity must be finishing, since loggedIn returned a new instance.
        assertTrue(main.isFinishing());
        // The prompt shows the phone masked with the first three and last four digits kept, in the
        // way 13700137000 would become 137****7000.
        await(() -> text(after, R.id.license_plate_number_tv).equals("138****8000"));
    }

    /** Countdown timers started since the snapshot and still running. */
    private static long timers(Set<Thread> before) {
        // Counts threads absent from the snapshot whose name starts with Timer-, the default name
        // prefix of java.util.Timer threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void smsLogin() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        click(login.findViewById(R.id.code_ll));
        type(login, R.id.user_name_et, DRIVER);
        // Snapshot taken before any code request, so only timers started by this test are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(login.findViewById(R.id.get_sm_code_tv));
        sms(login, DRIVER);
        settle();
        // Two code clicks have been made by now, and exactly one new timer must be running.
        await(() -> timers(before) == 1);
        type(login, R.id.msg_code_et, backend.code(DRIVER));
        click(login.findViewById(R.id.login_tv));
        loggedIn(login, DRIVER);
        // Taking the activity through pause, stop and destroy must end its countdown, which the
        // last wait checks by the count falling back to 0.
        screen.pause().stop().destroy();
        await(() -> timers(before) == 0);
    }

    @Test
    public void loginChecks() {
        LoginActivity login = loginScreen();
        submit(login, R.id.login_tv, "手机号不能为空");
        // A ten-digit number, which both the login and the get-code buttons must reject.
        type(login, R.id.user_name_et, "1380013800");
        submit(login, R.id.login_tv, "手机号错误");
        submit(login, R.id.get_sm_code_tv, "手机号错误");
        type(login, R.id.user_name_et, DRIVER);
        submit(login, R.id.login_tv, "密码不能为空");
        // Five characters, under the six-character minimum named in the toast.
        type(login, R.id.password_ev, "a1234");
        submit(login, R.id.login_tv, "密码长度应为6-18个字符");
        ShadowToast.reset();
        // A well-formed password passes the local checks, so this refusal comes from the login
        // request itself.
        passwordLogin(login, DRIVER, "a1234567");
        awaitToast("手机号或密码错误");
        // Switches to SMS-code mode, where an empty code and the unknown code 000000 each give
        // their own toast.
        click(login.findViewById(R.id.code_ll));
        submit(login, R.id.login_tv, "验证码不能为空");
        type(login, R.id.msg_code_et, "000000");
        submit(login, R.id.login_tv, "验证码错误");
    }

    @Test
    public void register() {
        String phone = "13700137000";
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.register_tv));
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phone_et, phone);
        type(register, R.id.msg_code_et, sms(register, phone));
        type(register, R.id.password_et, "b123456");
        // The repeat differs by one trailing character to trigger the mismatch toast before the
        // matching value is entered.
        type(register, R.id.repetition_pwd_et, "b1234567");
        click(register.findViewById(R.id.xieyill));
        submit(register, R.id.register_tv, "两次密码输入不一致");
        type(register, R.id.repetition_pwd_et, "b123456");
        submit(register, R.id.register_tv, "注册成功");
        // Registration finishes the register screen; the same LoginActivity from the start is then
        // used for the password login.
        assertTrue(register.isFinishing());
        passwordLogin(login, phone, "b123456");
        loggedIn(login, phone);
    }

    @Test
    public void passwordChecks() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(register, R.id.register_tv, "同意服务条款才能注册");
        click(register.findViewById(R.id.xieyill));
        type(register, R.id.phone_et, DRIVER);
        submit(register, R.id.get_sm_code_tv, "该手机号已注册");
        type(register, R.id.msg_code_et, "123456");
        // Each pair is an input and the toast it must produce; each input breaks one rule, e.g.
        // abcdefg has seven letters but no digit, and a12345! has the right length, letters and
        // digits but a special character.
        String[][] rules = {{"abcdefg", "密码中需要包含数字"}, {"1234567", "密码中需要包含英文字母（不区分大小写）"},
                {"a1234", "密码长度应为6-18个字符"}, {"a12345!", "密码不能为特殊字符"}};
        for (String[] rule : rules) {
            type(register, R.id.password_et, rule[0]);
            submit(register, R.id.register_tv, rule[1]);
        }
        // A fresh phone with valid, matching passwords leaves the typed code 123456 as the only
        // thing to fail.
        type(register, R.id.phone_et, "13700137000");
        type(register, R.id.password_et, "a123456");
        type(register, R.id.repetition_pwd_et, "a123456");
        submit(register, R.id.register_tv, "验证码错误");
        // Clicking the terms row again clears the agreement set by the earlier click, so the terms
        // toast returns.
        click(register.findViewById(R.id.xieyill));
        submit(register, R.id.register_tv, "同意服务条款才能注册");
        // Logs in without the UI so UpdatePasswordActivity has a current user; its checks run
        // empty old password, new length, repeat match, then the backend check of the wrong old
        // password x123456.
        login(DRIVER);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        submit(update, R.id.submit, "旧密码不能为空");
        type(update, R.id.old_pwd_et, "x123456");
        type(update, R.id.new_pwd_et, "d1234");
        submit(update, R.id.submit, "密码长度应为6-18个字符");
        type(update, R.id.new_pwd_et, "d123456");
        type(update, R.id.repetition_pwd_et, "d1234567");
        submit(update, R.id.submit, "两次密码输入不一致");
        type(update, R.id.repetition_pwd_et, "d123456");
        submit(update, R.id.submit, "原密码错误");
    }

    @Test
    public void retrievePassword() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.forget_pwd_tv));
        RetrievePasswordActivity retrieve = next(login, RetrievePasswordActivity.class);
        assertEquals("找回密码", title(retrieve));
        type(retrieve, R.id.phone_et, DRIVER);
        type(retrieve, R.id.msg_code_et, sms(retrieve, DRIVER));
        // a1 fails the length check, so the screen must stay open and the stored password must
        // still be the MD5 of PASSWORD.
        type(retrieve, R.id.password_et, "a1");
        click(retrieve.findViewById(R.id.next_tv));
        awaitToast("密码长度应为6-18个字符");
        settle();
        assertFalse(retrieve.isFinishing());
        assertEquals(MD5Utils.md5(PASSWORD), backend.store.byPhone(DRIVER).getString("password"));
        // Requests a fresh code without the countdown wait used by sms, then resets to c123456;
        // afterwards the old password must be refused and the new one accepted.
        click(retrieve.findViewById(R.id.get_sm_code_tv));
        await(() -> backend.code(DRIVER) != null);
        type(retrieve, R.id.msg_code_et, backend.code(DRIVER));
        type(retrieve, R.id.password_et, "c123456");
        click(retrieve.findViewById(R.id.next_tv));
        await(retrieve::isFinishing);
        passwordLogin(login, DRIVER, PASSWORD);
        awaitToast("手机号或密码错误");
        passwordLogin(login, DRIVER, "c123456");
        loggedIn(login, DRIVER);
    }

    @Test
    public void links() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.agreement_tv));
        // Each link opens FastWebViewActivity, and the check reads the centred title of its title
        // bar; the login and register screens show different agreement titles.
        assertEquals("淘废废用户协议", title(next(login, FastWebViewActivity.class)));
        click(login.findViewById(R.id.privacy_policy_tv));
        assertEquals("隐私政策", title(next(login, FastWebViewActivity.class)));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.agreement_tv));
        assertEquals("蓝鲸用户协议", title(next(register, FastWebViewActivity.class)));
        click(register.findViewById(R.id.privacy_policy_tv));
        assertEquals("隐私政策", title(next(register, FastWebViewActivity.class)));
    }

    @Test
    public void updatePassword() {
        login(DRIVER);
        MainActivity main = main();
        click(main.findViewById(R.id.update_pwd));
        UpdatePasswordActivity update = next(main, UpdatePasswordActivity.class);
        type(update, R.id.old_pwd_et, PASSWORD);
        type(update, R.id.new_pwd_et, "d123456");
        type(update, R.id.repetition_pwd_et, "d123456");
        // A successful change logs the user out: both activities finish, the user info is cleared
        // and the login screen opens.
        submit(update, R.id.submit, "密码修改成功，请重新登录");
        LoginActivity login = next(update, LoginActivity.class);
        assertTrue(main.isFinishing() && update.isFinishing());
        assertNull(App.getUserInfo());
        passwordLogin(login, DRIVER, "d123456");
        loggedIn(login, DRIVER);
    }

    @Test
    public void logout() {
        login(DRIVER);
        // Sets a push alias first so the null check after logout proves logout clears it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "1");
        MainActivity main = main();
        click(main.findViewById(R.id.set_iv));
        SetActivity set = next(main, SetActivity.class);
        click(set.findViewById(R.id.logout_tv));
        // Logout asks for confirmation in a dialog; ok_ll is clicked in the latest dialog shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_ll));
        await(set::isFinishing);
        next(set, LoginActivity.class);
        assertNull(App.getUserInfo());
        // Logout must clear each copy of the session: the in-memory user, the saved user_info
        // entry, the Authorization value (empty string, not null) and the push alias.
        assertNull(SpUtils.getDataEntity("user_info", Object.class));
        assertEquals("", AppConfig.getAuthorization());
        assertNull(JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        assertTrue(main.isFinishing());
    }
}
