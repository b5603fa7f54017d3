/*
 * Launches every activity that the installed package declares, after signing in, all with one
 * shared intent carrying the extras the screens read. Each failure is collected as "class:
 * throwable", so one run reports every broken screen instead of stopping at the first.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.altenix.fitnessgo.bean.BalanceMingxiBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every activity in the manifest can be created, signed in, without a missing resource or class. */
public class ScreensTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityStarts() throws Exception {
        signIn();
        List<String> failed = new ArrayList<>();
        // The list comes from the package manager's GET_ACTIVITIES info, so a screen added to the
        // manifest is covered with no change here.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.altenix.fitnessgo", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // The extras that the screens' callers always pass.
            Intent intent = new Intent().putExtra("id", "1").putExtra("u_id", "1").putExtra("g_id", "1")
                    .putExtra("type", "1").putExtra("pic", "").putExtra("img", "")
                    .putStringArrayListExtra("pics", new ArrayList<String>()).putExtra("info", JSON.parseObject("{\"created\":\"1700000000\"}", BalanceMingxiBean.class));
            try {
                // setup() takes the activity through create, start and resume; catching Throwable
                // records errors as well as exceptions.
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing against the empty string puts every failed activity, one per line, into the
        // assertion message.
        assertEquals("", String.join("\n", failed));
    }
}
