package com.altenix.fitnessgo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.HttpUtils;
import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.utils.UserManger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import fitserver.Db;
import fitserver.FitServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the replacement server, started in-process once, or at the address that the
 * system property fitnessgo.server gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static FitServer server;
    private static final AtomicInteger tels = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 1000) * 1000);

    @Before
    public void pointAtServer() {
        String url = System.getProperty("fitnessgo.server");
        if (url == null) {
            if (server == null) {
                server = FitServer.start(0);
            }
            url = server.baseUrl();
        }
        AppConfig.BASE_URL = url;
    }

    /**
     * Each test starts as a new process would: ButterKnife takes clicks again (a click turns them off until the main
     * looper runs, which a test may end before), and no local receivers or activity stack of screens from earlier tests are left.
     */
    @Before
    public void freshProcess() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Field stack = AppManger.class.getDeclaredField("instance");
        stack.setAccessible(true);
        stack.set(null, null);
    }

    /** Lets the test's requests answer within it, so that no late reply lands in the next test. */
    @After
    public void settleRequests() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // Frame by frame, a bounded number of tasks each: a running animation re-posts itself, so the looper is
        // never plainly idle.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A frame's tasks run after the count is read, so the last reply's posted callback runs too.
        boolean busy = true;
        for (int frame = 0; frame < 500 && (frame < 2 || busy); frame++) {
            busy = calls.runningCallsCount() > 0;
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 50 && !looper.isIdle(); task++) {
                try {
                    looper.runOneTask();
                } catch (RuntimeException closedScreen) {
                    // a reply for a screen that the test has already closed
                }
            }
            Thread.sleep(20);
        }
    }

    /** A phone number that no account has yet. */
    protected static String newTel() {
        return String.format("139%08d", tels.incrementAndGet());
    }

    /** Signs a new account in, as the login screens leave it: the server's user info stored, the flag set. */
    protected static Db.Account signIn() {
        Db.Account account = server.db().newAccount(newTel());
        account.password = "123456";
        UserManger.setUserInfo(JSON.parseObject(server.db().userInfo(account).toJSONString(), UserInfo.class));
        UserManger.setIsLogin(true);
        return account;
    }

    /** Runs the main looper until the condition holds: replies arrive from okhttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Waits until the app has started another activity and returns its intent. */
    protected static Intent waitForStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Writes what the activity shows to target/NAME.png. */
    protected static void shot(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
