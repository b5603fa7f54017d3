/*
 * Drives the settings, account-and-safety and about screens through Robolectric against the test
 * server. Each test clicks through to a screen, checks that the started intent names the expected
 * activity, then builds that activity from the intent. Form checks and server replies are observed
 * through toasts, dialogs through Robolectric shadows, and server-side effects by reading the Db
 * account or seed directly. The update test changes shared seed data under the server.db() lock
 * and restores it in finally.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.logorreg.GuideAty;
import com.altenix.fitnessgo.ui.logorreg.LoginOneAty;
import com.altenix.fitnessgo.ui.mine.UserAgreementAty;
import com.altenix.fitnessgo.ui.mine.setting.AboutUsAty;
import com.altenix.fitnessgo.ui.mine.setting.AccountAndSafetyAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangePwdAty;
import com.altenix.fitnessgo.ui.mine.setting.FeedbackAty;
import com.altenix.fitnessgo.ui.mine.setting.SettingAty;
import com.altenix.fitnessgo.utils.UserManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;
import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13, jobs 4-5: settings (cache, sign out), account and safety (password, phone), about (update, feedback, agreement). */
public class SettingJobsTest extends AppTest {

    /**
     * Asserting the class name first makes a click that opened the wrong screen fail with a clear
     * message, before any activity is built. setup() then runs the activity up to resumed.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent started) {
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks and waits for the toast the server's reply (or the screen's own check) shows. */
    private static void clickFor(Activity a, int id, String message) throws Exception {
        a.findViewById(id).performClick();
        // The condition compares the current toast with message exactly, so a toast worded
        // differently never satisfies it.
        waitFor(() -> message.equals(toast()));
    }

    private static void clearStarted() {
        // Pops every queued started intent, so the next started intent read is one issued after
        // this call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        signIn();
        // 2048 zero bytes written into the app's cache directory give a known size.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        // 2048 bytes is shown as 2048 / 1024 = 2.0 with one decimal and a KB suffix.
        assertEquals("2.0KB", text(aty, R.id.tv_cache));
        aty.findViewById(R.id.linerly_clear_cache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the tasks queued by the confirm button run before the file,
        // the label and the toast are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals("0.0KB", text(aty, R.id.tv_cache));
        assertEquals("缓存清理完毕", toast());
    }

    @Test
    public void signOut() throws Exception {
        Db.Account a = signIn();
        // MainActivity is built first because the next assertion shows that creating it sets the
        // push alias to the account id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(a.id, JPushInterface.getAlias());
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        // Draining here ensures the started intent read after logout is the login screen, not one
        // queued by the activities built above.
        clearStarted();
        aty.findViewById(R.id.fbtn_logout).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out must reach LoginOneAty, clear the local session, empty the JPushInterface alias
        // and tags, and finish both open screens.
        assertEquals(LoginOneAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(UserManger.isLogin());
        assertEquals("", UserManger.getId());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        assertTrue(main.isFinishing() && aty.isFinishing());
    }

    @Test
    public void changePassword() throws Exception {
        Db.Account a = signIn();
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        setting.findViewById(R.id.tv_account_safe).performClick();
        AccountAndSafetyAty safety = open(AccountAndSafetyAty.class, waitForStarted());
        safety.findViewById(R.id.tv_change_pwd).performClick();
        ChangePwdAty aty = open(ChangePwdAty.class, waitForStarted());
        // The confirm checks run in order: empty old password, empty new password, then the
        // server's check of the old password. Each step fills one field and expects the next
        // message.
        clickFor(aty, R.id.fbtn_confirm, "原密码不能为空");
        type(aty, R.id.edit_old_pwd, "654321");
        clickFor(aty, R.id.fbtn_confirm, "新密码不能为空");
        type(aty, R.id.edit_new_pwd, "abc123");
        clickFor(aty, R.id.fbtn_confirm, "原密码错误");
        assertFalse(aty.isFinishing());
        // The rejected attempt left the account's password at 123456, which is then typed as the
        // correct old password.
        assertEquals("123456", a.password);
        type(aty, R.id.edit_old_pwd, "123456");
        clickFor(aty, R.id.fbtn_confirm, "密码修改成功");
        // On success the screen finishes and the server holds the new password.
        assertTrue(aty.isFinishing());
        assertEquals("abc123", a.password);
    }

    @Test
    public void bindPhoneWithSmsCode() throws Exception {
        Db.Account a = account(""); // signed in by WeChat, no phone yet
        // Signs in without signIn(). The user info the server builds for this account is copied
        // into UserManger through a JSON round trip and the login flag is set, so the app sees an
        // account with no phone.
        UserManger.setUserInfo(JSON.parseObject(server.db().userInfo(a).toJSONString(), UserInfo.class));
        UserManger.setIsLogin(true);
        // A second account already owns this number, so binding it must be refused.
        String taken = account(newTel()).tel;
        AccountAndSafetyAty safety = Robolectric.buildActivity(AccountAndSafetyAty.class).setup().get();
        safety.findViewById(R.id.tv_bind_phone).performClick();
        ChangBindPhoneAty aty = open(ChangBindPhoneAty.class, waitForStarted());
        waitFor(() -> aty.getContent().getChildCount() == 1); // the bound-phone check answered: none
        // A seven-digit number is rejected with the format message.
        type(aty, R.id.edit_phone, "1390000");
        clickFor(aty, R.id.fbtn_verify, "请输入正确的手机号");
        type(aty, R.id.edit_phone, taken);
        clickFor(aty, R.id.fbtn_verify, "该手机号已被其他账号绑定");
        String tel = newTel();
        type(aty, R.id.edit_phone, tel);
        clickFor(aty, R.id.fbtn_verify, "验证码已发送");
        // After a code is sent the verify button is disabled, so a second code cannot be requested
        // straight away.
        assertFalse(aty.findViewById(R.id.fbtn_verify).isEnabled());
        clickFor(aty, R.id.fbtn_confirm, "请输入验证码");
        // Picks a code that cannot match the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(aty, R.id.edit_verify, server.lastCode(tel).equals("000000") ? "111111" : "000000");
        clickFor(aty, R.id.fbtn_confirm, "验证码错误");
        // A wrong code leaves the account without a phone.
        assertEquals("", a.tel);
        type(aty, R.id.edit_verify, server.lastCode(tel));
        clickFor(aty, R.id.fbtn_confirm, "绑定成功");
        assertEquals(tel, a.tel);
        // A successful bind starts GuideAty and finishes this screen.
        assertEquals(GuideAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(aty.isFinishing());

        // Opened again from SettingAty's phone row, the screen now shows the bound state: the
        // confirm label changes, the number is filled in and the field is disabled.
        Robolectric.buildActivity(SettingAty.class).setup().get().findViewById(R.id.tv_account_phone).performClick();
        ChangBindPhoneAty again = open(ChangBindPhoneAty.class, waitForStarted());
        waitFor(() -> text(again, R.id.fbtn_confirm).equals("已绑定"));
        assertEquals(tel, text(again, R.id.edit_phone));
        assertFalse(again.findViewById(R.id.edit_phone).isEnabled());
    }

    private static Db.Account account(String tel) {
        // newAccount runs under the same server.db() lock that the tests hold while changing seed
        // data.
        synchronized (server.db()) {
            return server.db().newAccount(tel);
        }
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheUpdate() throws Exception {
        signIn();
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        setting.findViewById(R.id.tv_about_us).performClick();
        // The intent is kept so AboutUsAty can be built from it a second time after the version
        // changes.
        Intent about = waitForStarted();
        AboutUsAty latest = open(AboutUsAty.class, about);
        waitFor(() -> latest.getContent().getChildCount() == 1);
        // With bbh at its starting value, the update row reports the up-to-date message both as a
        // toast and as the label.
        clickFor(latest, R.id.linerly_update, "已是最新版本");
        assertEquals("已是最新版本", text(latest, R.id.tv_new_versions));

        // version is the seed object itself, so put changes what the server answers next. That is
        // why the change is made under the lock and undone in finally, leaving bbh at "1" for
        // other tests.
        JSONObject version = server.db().seed.getJSONObject("version");
        synchronized (server.db()) {
            // Raising bbh to "2" makes the server offer a version newer than the app's.
            version.put("bbh", "2");
        }
        try {
            AboutUsAty aty = open(AboutUsAty.class, about);
            waitFor(() -> text(aty, R.id.tv_new_versions).equals("更新版本"));
            aty.findViewById(R.id.linerly_update).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The offer dialog's message must include the expected update note.
            assertTrue(shadowOf(dialog).getMessage().toString().contains("修复已知问题"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            DownloadManager dm = (DownloadManager) aty.getSystemService(Context.DOWNLOAD_SERVICE);
            // Confirming queues exactly one DownloadManager request, for the apk URL in the same
            // seed object.
            assertEquals(1, shadowOf(dm).getRequestCount());
            assertEquals(version.getString("apk"), shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
            assertEquals("开始下载新版本", toast());
        } finally {
            synchronized (server.db()) {
                version.put("bbh", "1");
            }
        }
    }

    @Test
    public void feedbackGoesToTheChosenApp() throws Exception {
        AboutUsAty about = Robolectric.buildActivity(AboutUsAty.class).setup().get();
        about.findViewById(R.id.tv_feedback).performClick();
        FeedbackAty aty = open(FeedbackAty.class, waitForStarted());
        // Empty content is refused with a toast before any chooser opens.
        clickFor(aty, R.id.tv_submit, "请先填写反馈内容");
        // The surrounding spaces let the assertion below show that the text is trimmed before it
        // is sent.
        type(aty, R.id.edit_content, "  希望增加夜间营业的健身房  ");
        aty.findViewById(R.id.tv_submit).performClick();
        // Feedback goes out as a chooser wrapping an ACTION_SEND, so the user picks the app.
        // EXTRA_INTENT holds the wrapped send intent.
        Intent chooser = waitForStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("希望增加夜间营业的健身房", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void userAgreement() throws Exception {
        AboutUsAty about = Robolectric.buildActivity(AboutUsAty.class).setup().get();
        about.findViewById(R.id.tv_agreement).performClick();
        UserAgreementAty aty = open(UserAgreementAty.class, waitForStarted());
        WebView web = aty.findViewById(R.id.webview);
        // Waits until the web view has been given data, then checks that it is exactly the seed's
        // agreement text, loaded through loadDataWithBaseURL rather than from a URL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.db().seed.getString("agreement"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
