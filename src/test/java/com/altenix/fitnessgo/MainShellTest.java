/*
 * Drives MainActivity under Robolectric against the server's in-memory Db. It checks that the tab
 * buttons show and hide fragments, that the two red dots follow unread messages and notices across
 * a pause and resume, that a first Back only shows a toast while a second finishes, and that the
 * update dialog can download, ignore or force an update. Each test starts with an empty AppManger
 * stack and ends with LoginJobsTest.destroyAll. The update test edits the shared seed "version"
 * object and puts bbh "1" and type "0" back in its finally block.
 */
package com.altenix.fitnessgo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.circle.CircleFgt;
import com.altenix.fitnessgo.utils.UserManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, job 8: MainActivity's tabs, red dots, update check and double Back. */
public class MainShellTest extends AppTest {

    @Before
    public void freshStack() {
        // Empties the activity stack so the final getTopActivity check sees only screens this test
        // opened.
        AppManger.getInstance().killAllActivity();
    }

    @After
    public void destroy() {
        LoginJobsTest.destroyAll();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so fragment transactions started by a click
        // have been committed before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsDotsAndBackTwice() throws Exception {
        Db.Account a = signIn();
        ActivityController<MainActivity> c = LoginJobsTest.control(MainActivity.class, null);
        MainActivity main = c.get();
        View userDot = main.findViewById(R.id.imgv_2), lifeDot = main.findViewById(R.id.imgv_1);
        // The dot is set from a server reply, so the test polls instead of asserting at once.
        waitFor(() -> userDot.getVisibility() == View.VISIBLE); // the welcome message is unread
        assertEquals(View.GONE, lifeDot.getVisibility());

        ((RadioButton) main.findViewById(R.id.radiobtn_find)).performClick();
        idle();
        // The asserts rely on this list's order: index 0 is the first tab's fragment and index 1
        // is the one the find button shows.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(1) instanceof CircleFgt);
        assertTrue(tabs.get(1).isAdded() && !tabs.get(1).isHidden());
        assertTrue(tabs.get(0).isHidden());
        ((RadioButton) main.findViewById(R.id.radiobtn_search)).performClick();
        idle();
        assertTrue(tabs.get(1).isHidden());
        assertFalse(tabs.get(0).isHidden());

        // Marks every message of this account read and adds one notice from a fresh account, so
        // the user dot should clear and the life dot should light.
        synchronized (server.db()) {
            for (Db.Msg m : server.db().msgs) {
                // The |= keeps messages that are already read as read, and only this account's
                // messages change.
                m.read |= m.uId.equals(a.id);
            }
            Db.Notice n = new Db.Notice();
            n.uId = a.id;
            n.kind = "zan";
            n.fromId = server.db().newAccount(newTel()).id;
            server.db().notices.add(n);
        }
        // The dots are read again on resume, so a pause and resume is how the test gets them
        // refreshed.
        c.pause().resume();
        waitFor(() -> userDot.getVisibility() == View.GONE && lifeDot.getVisibility() == View.VISIBLE);

        // The first Back only shows a toast; the second one finishes the activity, and the stack
        // is then empty.
        main.onBackPressed();
        assertEquals("连按两次返回桌面", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(AppManger.getInstance().getTopActivity());
    }

    private static AlertDialog updateDialog() throws Exception {
        // Clears the dialogs recorded so far, so offered() cannot find a dialog left by an earlier
        // activity.
        ShadowDialog.reset();
        LoginJobsTest.build(MainActivity.class, null);
        waitFor(() -> offered() != null);
        return offered();
    }

    /** The update dialog shown, if any (the screens' loading dialogs are AlertDialogs too). */
    private static AlertDialog offered() {
        // Loading dialogs are AlertDialogs too, so the dialog is matched by its title and not by
        // its type.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "有新的版本".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void updateOfferedDownloadedIgnoredOrForced() throws Exception {
        JSONObject v = server.db().seed.getJSONObject("version");
        try {
            // Setting bbh to "2" makes the app offer an update on its next start.
            v.put("bbh", "2");
            signIn();
            AlertDialog offer = updateDialog();
            assertTrue(shadowOf(offer).getMessage().toString().contains("修复已知问题"));
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("开始下载新版本", toast());
            DownloadManager dm = (DownloadManager) offer.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor queued = dm.query(new DownloadManager.Query());
            // One queued download whose URI is the seed's apk field.
            assertTrue(queued.moveToFirst());
            assertEquals(v.getString("apk"), queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
            assertEquals(1, queued.getCount());

            // A second MainActivity offers the update again; its neutral button stores "2" as the
            // ignored version.
            updateDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick(); // 忽略该版本
            idle();
            assertEquals("2", UserManger.getIgnoreVersion());
            ShadowDialog.reset();
            MainActivity quiet = LoginJobsTest.build(MainActivity.class, null);
            waitFor(() -> quiet.findViewById(R.id.imgv_2).getVisibility() == View.VISIBLE);
            // A missing dialog cannot be waited for, so the test waits on the page load and then
            // idles about 500 ms (10 × 50 ms) before checking.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                idle();
            }
            assertNull(offered());

            // Version "3" is newer than the ignored "2", and type "1" makes the offer forced,
            // which hides the ignore button.
            v.put("bbh", "3");
            v.put("type", "1");
            AlertDialog forced = updateDialog();
            assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
            // The activity is taken from the stack before the click, because finishing it may
            // remove it from AppManger.
            MainActivity main = (MainActivity) AppManger.getInstance().getTopActivity();
            forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 取消 closes the app
            idle();
            assertTrue(main.isFinishing());
        } finally {
            // Puts the shared seed back so that later tests are not offered an update.
            v.put("bbh", "1");
            v.put("type", "0");
        }
    }
}
