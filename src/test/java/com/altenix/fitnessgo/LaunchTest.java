/*
 * Robolectric tests of the launcher screen FirstAty. Signed out, it shows its banner and bottom
 * bar, and the login button starts LoginOneAty. Signed in, it starts MainActivity after a delay
 * and finishes itself, and then a tap on each of the three tabs leaves three fragments attached.
 */
package com.altenix.fitnessgo;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.logorreg.FirstAty;
import com.altenix.fitnessgo.ui.logorreg.LoginOneAty;
import com.altenix.fitnessgo.ui.mine.MineFgt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher, fresh and signed in. The README's start command runs launcherScreen. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherScreen() throws Exception {
        FirstAty first = Robolectric.buildActivity(FirstAty.class).setup().get();
        // Two simulated seconds let the launcher's delayed tasks run before its views are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View login = first.findViewById(R.id.fbtn_login);
        assertEquals(View.VISIBLE, first.findViewById(R.id.linerlyBottom).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.convenientBanner).getVisibility());
        shot(first, "launch");
        login.performClick();
        assertEquals(LoginOneAty.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void signedInGoesToMainWithThreeTabs() throws Exception {
        signIn();
        FirstAty first = Robolectric.buildActivity(FirstAty.class).setup().get();
        // Three simulated seconds let the signed-in launcher start MainActivity, so waitForStarted
        // returns that intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = waitForStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((RadioButton) main.findViewById(R.id.radiobtn_find)).performClick();
        ((RadioButton) main.findViewById(R.id.radiobtn_mine)).performClick();
        ((RadioButton) main.findViewById(R.id.radiobtn_search)).performClick();
        // Three fragments after the taps, with MineFgt at index 2; the last tap, on
        // radiobtn_search, shows the fragment at index 0 again.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof MineFgt);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertTrue(first.isFinishing());
    }
}
