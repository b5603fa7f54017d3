/*
 * Robolectric tests run the sign-in and registration screens against the test server: phone
 * routing, password sign-in behind the agreement box, the first-run guide, SMS-code registration
 * and reset, and WeChat sign-in with phone binding. The WeChat account comes from the
 * sharesdk.Wechat.user system property, which wechat() sets and the After hook clears. Every
 * activity is built through control, which records its controller so the After hook can pause,
 * stop and destroy it. The Before hook empties AppManger's activity stack. The helpers chain:
 * phone types and sends a number on LoginOneAty, loginTwo follows to LoginTwoAty, and verify walks
 * RegistVerifyAty to RegistPwdAty. Each step asserts the next started intent's class, then builds
 * that screen with the same intent.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.logorreg.GuideAty;
import com.altenix.fitnessgo.ui.logorreg.LoginOneAty;
import com.altenix.fitnessgo.ui.logorreg.LoginTwoAty;
import com.altenix.fitnessgo.ui.logorreg.RegistPwdAty;
import com.altenix.fitnessgo.ui.logorreg.RegistVerifyAty;
import com.altenix.fitnessgo.ui.mine.UserAgreementAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.UserManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: phone step, password sign-in, registration, password reset, WeChat sign-in with binding, guide. */
public class LoginJobsTest extends AppTest {

    /**
     * When this property is unset, the WeChat button reports a failed sign-in on every screen, as
     * wechatFailureShowsLoginFailedOnEachScreen shows.
     */
    private static final String WX = "sharesdk.Wechat.user";

    @Before
    public void freshStack() {
        // Clears the app's activity stack, so isAddActivity checks see only this test's screens.
        AppManger.getInstance().killAllActivity();
    }

    @After
    public void noWechatAccount() {
        System.clearProperty(WX);
        destroyAll();
    }

    /**
     * Static and shared by every test; destroyAll empties it after each one.
     */
    private static final List<ActivityController<?>> made = new ArrayList<>();

    /** Robolectric leaves finished activities alive: destroy them, so their receivers go too. */
    static void destroyAll() {
        for (ActivityController<?> c : made) {
            c.pause().stop().destroy();
        }
        made.clear();
    }

    static <T extends Activity> ActivityController<T> control(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        made.add(c);
        return c;
    }

    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return control(cls, intent).get();
    }

    static <T extends Activity> T open(Intent next, Class<T> cls) {
        // Fails fast if the started intent targets another screen, then builds from that intent so
        // its extras arrive.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return build(cls, next);
    }

    /** ButterKnife ignores clicks until the main looper has run the re-enable it posts after each. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void waitToast(String text) throws Exception {
        // Polls, because server replies show their toast later.
        waitFor(() -> text.equals(toast()));
    }

    /** LoginOneAty as FirstAty opens it, with the phone typed and sent. */
    static LoginOneAty phone(String tel) throws Exception {
        // Built with no intent, so there is no tel extra.
        LoginOneAty one = build(LoginOneAty.class, null);
        type(one, R.id.edit_phone, tel);
        click(one, R.id.fbtn_next);
        return one;
    }

    static Db.Account account(String tel, String pwd) {
        Db.Account a = server.db().newAccount(tel);
        a.password = pwd;
        return a;
    }

    static LoginTwoAty loginTwo(String tel) throws Exception {
        // The intent started by the phone step must lead to LoginTwoAty, so tel must belong to an
        // existing account.
        phone(tel);
        return open(waitForStarted(), LoginTwoAty.class);
    }

    static void signInWith(LoginTwoAty two, String pwd) {
        type(two, R.id.edit_pwd, pwd);
        click(two, R.id.fbtn_login);
    }

    @Test
    public void phoneStepRoutesKnownAndNewNumbers() throws Exception {
        LoginOneAty one = phone("1390000");
        // Seven digits are refused locally, and no screen is started.
        assertEquals("请输入正确的手机号", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String known = newTel();
        account(known, "123456");
        type(one, R.id.edit_phone, known);
        click(one, R.id.fbtn_next);
        Intent two = waitForStarted();
        assertEquals(LoginTwoAty.class.getName(), two.getComponent().getClassName());
        assertEquals(known, two.getStringExtra("tel"));
        // A known number goes to LoginTwoAty and is stored as the login tel.
        assertEquals(known, UserManger.getLoginTel());

        String fresh = newTel();
        type(one, R.id.edit_phone, fresh);
        click(one, R.id.fbtn_next);
        Intent verify = waitForStarted();
        assertEquals(RegistVerifyAty.class.getName(), verify.getComponent().getClassName());
        assertEquals(fresh, verify.getStringExtra("tel"));
        // A new number goes to verification with type "1"; the forgot-password path uses "2".
        assertEquals("1", verify.getStringExtra("type"));
    }

    @Test
    public void passwordSignInWithAgreement() throws Exception {
        String tel = newTel();
        Db.Account a = account(tel, "secret1");
        LoginTwoAty two = loginTwo(tel);
        signInWith(two, "secret1");
        // The checks come in order: the agreement box, then an empty password, then the server's
        // wrong-password reply, after which nobody is signed in.
        assertEquals("请先同意健身GO管理协议", toast());
        ((CheckBox) two.findViewById(R.id.checkbox)).setChecked(true);
        signInWith(two, "");
        assertEquals("请先填写登录密码", toast());
        signInWith(two, "wrong");
        waitToast("密码错误");
        assertFalse(UserManger.isLogin());

        click(two, R.id.tv_agreement);
        UserAgreementAty agreement = open(waitForStarted(), UserAgreementAty.class);
        WebView web = agreement.findViewById(R.id.webview);
        // The agreement screen fills its WebView through loadDataWithBaseURL, so the test waits
        // for that call and checks the text.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));

        signInWith(two, "secret1");
        Intent next = waitForStarted();
        // The first sign-in opens the guide, finishes LoginTwoAty and drops LoginOneAty from
        // AppManger's stack.
        assertEquals(GuideAty.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", toast());
        assertTrue(UserManger.isLogin());
        assertEquals(a.id, UserManger.getId());
        assertTrue(two.isFinishing());
        assertFalse(AppManger.getInstance().isAddActivity(LoginOneAty.class));
    }

    @Test
    public void guideRunsOnceAfterFirstSignIn() throws Exception {
        String tel = newTel();
        account(tel, "123456");
        LoginTwoAty two = loginTwo(tel);
        ((CheckBox) two.findViewById(R.id.checkbox)).setChecked(true);
        signInWith(two, "123456");
        GuideAty guide = open(waitForStarted(), GuideAty.class);
        // The first-open flag is already cleared by the time the guide opens.
        assertFalse(UserManger.isFirstOpen());
        for (int i = 0; i < 3; i++) {
            // Each next tap adds a page, so the last child of the content is always the current
            // page; after three taps, the know button opens MainActivity.
            View page = guide.getContent().getChildAt(guide.getContent().getChildCount() - 1);
            page.findViewById(R.id.imgv_next).performClick();
        }
        View last = guide.getContent().getChildAt(guide.getContent().getChildCount() - 1);
        last.findViewById(R.id.imgv_know).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // With the first-open flag cleared, a second sign-in goes straight to MainActivity.
        LoginTwoAty again = loginTwo(tel);
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        signInWith(again, "123456");
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** RegistVerifyAty: code refused until the sent one is typed; returns the RegistPwdAty it opens. */
    static RegistPwdAty verify(Intent verifyIntent, String tel) throws Exception {
        RegistVerifyAty verify = open(verifyIntent, RegistVerifyAty.class);
        click(verify, R.id.fbtn_next);
        assertEquals("请输入验证码", toast());
        click(verify, R.id.tv_verify);
        waitToast("验证码已发送");
        assertFalse(verify.findViewById(R.id.tv_verify).isEnabled());
        String code = server.lastCode(tel);
        // Types a code that differs from the one sent: "111111" if "000000" was sent, else
        // "000000".
        type(verify, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.fbtn_next);
        waitToast("验证码错误");
        type(verify, R.id.edit_verify, code);
        click(verify, R.id.fbtn_next);
        Intent pwd = waitForStarted();
        assertTrue(verify.isFinishing());
        assertEquals(tel, pwd.getStringExtra("tel"));
        return open(pwd, RegistPwdAty.class);
    }

    static void setPassword(RegistPwdAty pwd, String p1, String p2) {
        type(pwd, R.id.edit_pwd, p1);
        type(pwd, R.id.edit_repwd, p2);
        click(pwd, R.id.fbtn_regist);
    }

    @Test
    public void registrationBySmsCode() throws Exception {
        String tel = newTel();
        phone(tel);
        RegistPwdAty pwd = verify(waitForStarted(), tel);
        ((CheckBox) pwd.findViewById(R.id.checkbox)).setChecked(true);
        setPassword(pwd, "abc123", "abc124");
        // Different passwords are refused locally.
        assertEquals("两次密码输入不一致、请确认", toast());
        setPassword(pwd, "abc123", "abc123");
        assertEquals(GuideAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("注册成功", toast());
        assertTrue(UserManger.isLogin());
        assertEquals(tel, UserManger.getUserInfo().getTel());
        // Registration signs in with the new number and, like sign-in, drops LoginOneAty from the
        // stack.
        assertFalse(AppManger.getInstance().isAddActivity(LoginOneAty.class));

        // the number is now known: registering it again is refused by the server's message
        RegistVerifyAty again = open(new Intent(RuntimeEnvironment.getApplication(), RegistVerifyAty.class)
                .putExtra("tel", tel).putExtra("type", "1"), RegistVerifyAty.class);
        click(again, R.id.tv_verify);
        waitToast("该手机号已注册");
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String tel = newTel();
        account(tel, "oldpwd");
        LoginTwoAty two = loginTwo(tel);
        click(two, R.id.tv_forget_pwd);
        Intent verifyIntent = waitForStarted();
        assertEquals("2", verifyIntent.getStringExtra("type"));
        RegistPwdAty pwd = verify(verifyIntent, tel);
        ((CheckBox) pwd.findViewById(R.id.checkbox)).setChecked(true);
        setPassword(pwd, "newpwd", "newpwd");
        waitForStarted();
        assertEquals("密码修改成功", toast());
        // A successful reset also finishes the LoginTwoAty that started it.
        assertTrue(two.isFinishing());

        // Marks the user signed out, so the next sign-in can run.
        UserManger.setIsLogin(false);
        LoginTwoAty again = loginTwo(tel);
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        signInWith(again, "oldpwd");
        waitToast("密码错误");
        signInWith(again, "newpwd");
        waitForStarted();
        assertTrue(UserManger.isLogin());

        // a number with no account gets no reset code
        RegistVerifyAty unknown = open(new Intent(RuntimeEnvironment.getApplication(), RegistVerifyAty.class)
                .putExtra("tel", newTel()).putExtra("type", "2"), RegistVerifyAty.class);
        click(unknown, R.id.tv_verify);
        waitToast("该手机号未注册");
    }

    static String wechat() {
        // The "wx" prefix plus a fresh number gives an openid no other test uses.
        String openid = "wx" + newTel();
        System.setProperty(WX, openid + ",小明,http://127.0.0.1/head.png,u" + openid);
        return openid;
    }

    static int accountsOf(String openid) {
        int n = 0;
        // Holds the Db's monitor while iterating accounts, so the loop cannot interleave with code
        // that locks the same object.
        synchronized (server.db()) {
            for (Db.Account a : server.db().accounts.values()) {
                n += openid.equals(a.openid) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void wechatSignInBindsAPhoneThenSignsIn() throws Exception {
        String openid = wechat();
        LoginOneAty one = build(LoginOneAty.class, null);
        // another app's broadcast of the sign-in hand-over signs nobody in
        Intent handOver = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN").putExtra("open_id", "wx-" + openid);
        RuntimeEnvironment.getApplication().sendBroadcast(handOver);
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A broadcast sent from outside with the hand-over action must start no screen and create
        // no account for its openid.
        assertEquals(0, accountsOf("wx-" + openid));
        click(one, R.id.imgv_wx);
        ChangBindPhoneAty bind = open(waitForStarted(), ChangBindPhoneAty.class);
        // the screen hands the account over inside the app: the one app-wide broadcast is the test's
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> handOver.getAction().equals(sent.getAction())).count());
        assertFalse(UserManger.isLogin());
        // The WeChat account is not signed in yet, and getSfbd reads "0" until a phone is bound.
        assertEquals("0", UserManger.getUserInfo().getSfbd());

        String taken = newTel();
        account(taken, "123456");
        type(bind, R.id.edit_phone, taken);
        click(bind, R.id.fbtn_verify);
        // A number that already has an account is refused for binding.
        waitToast("该手机号已被其他账号绑定");
        String tel = newTel();
        type(bind, R.id.edit_phone, tel);
        click(bind, R.id.fbtn_verify);
        waitToast("验证码已发送");
        type(bind, R.id.edit_verify, "x");
        click(bind, R.id.fbtn_confirm);
        waitToast("验证码错误");
        // The server's last code for this number completes the binding, opens the guide, signs in,
        // and leaves exactly one account for the openid.
        type(bind, R.id.edit_verify, server.lastCode(tel));
        click(bind, R.id.fbtn_confirm);
        assertEquals(GuideAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("绑定成功", toast());
        assertTrue(UserManger.isLogin());
        assertEquals(1, accountsOf(openid));

        // the same WeChat account on LoginTwoAty now has a phone: signed in at once
        UserManger.setIsLogin(false);
        String other = newTel();
        account(other, "123456");
        LoginTwoAty two = loginTwo(other);
        click(two, R.id.imgv_wx);
        assertEquals(GuideAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(UserManger.isLogin());
        assertEquals(tel, UserManger.getUserInfo().getTel());
        assertTrue(two.isFinishing());
        assertEquals(1, accountsOf(openid));
    }

    @Test
    public void wechatFailureShowsLoginFailedOnEachScreen() throws Exception {
        String tel = newTel();
        account(tel, "123456");
        Intent verify = new Intent(RuntimeEnvironment.getApplication(), RegistVerifyAty.class)
                .putExtra("tel", tel).putExtra("type", "2");
        Activity[] screens = {build(LoginOneAty.class, null), loginTwo(tel),
                open(verify, RegistVerifyAty.class),
                open(new Intent(verify).setClass(RuntimeEnvironment.getApplication(), RegistPwdAty.class), RegistPwdAty.class)};
        for (int i = 0; i < screens.length; i++) {
            // Each screen adds one toast, so the expected count is i + 1, copied into a final
            // local so the lambda can use it.
            int shown = i + 1;
            click(screens[i], R.id.imgv_wx); // no WeChat account: the platform reports onError
            waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("登录失败", toast());
        }
        assertFalse(UserManger.isLogin());
    }

    /** Lets any second reply come in: a second sign-in would start another screen. */
    static void settle() throws Exception {
        // 25 rounds of 40 ms sleep plus a main-looper idle give late replies about one second to
        // arrive.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wechatOnRegistrationScreensSignsInOnce() throws Exception {
        String tel = newTel();
        phone(tel);
        Intent verifyIntent = waitForStarted();
        RegistVerifyAty verify = open(verifyIntent, RegistVerifyAty.class);
        String openid = wechat();
        click(verify, R.id.imgv_wx);
        // On the verification screen, WeChat opens the phone-binding screen once; after settle no
        // second screen starts, and only one account holds the openid.
        assertEquals(ChangBindPhoneAty.class.getName(), waitForStarted().getComponent().getClassName());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, accountsOf(openid));

        RegistPwdAty pwd = open(new Intent(verifyIntent).setClass(RuntimeEnvironment.getApplication(), RegistPwdAty.class),
                RegistPwdAty.class);
        // A fresh openid, so the same check on RegistPwdAty counts only its own account.
        openid = wechat();
        click(pwd, R.id.imgv_wx);
        assertEquals(ChangBindPhoneAty.class.getName(), waitForStarted().getComponent().getClassName());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, accountsOf(openid));
    }
}
