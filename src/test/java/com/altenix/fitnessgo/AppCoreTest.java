package com.altenix.fitnessgo;

import android.app.QueuedWork;

import com.altenix.fitnessgo.alipay.AliPay;
import com.altenix.fitnessgo.alipay.PayResult;
import com.altenix.fitnessgo.utils.UserManger;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 4: the rules of the app's own classes that decide a job. */
public class AppCoreTest extends AppTest {

    @After
    public void unpaid() {
        PayTask.paidForTests = false;
    }

    /**
     * A restart: what apply() queued is written out (as Android does before a process goes), the
     * process-wide cache of loaded prefs is gone, and the Application's init reads them anew.
     */
    @Test
    public void loginSurvivesRestart() {
        Db.Account a = signIn();
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.app.ContextImpl"),
                "sSharedPrefsCache", null);
        UserManger.init(RuntimeEnvironment.getApplication());
        assertTrue(UserManger.isLogin());
        assertEquals(a.id, UserManger.getId());
        assertEquals(a.tel, UserManger.getUserInfo().getTel());
    }

    /** AliPay branches on PayResult's status over the PayTask's answer: 9000 paid, 6001 (cancelled) failed. */
    @Test
    public void aliPayBranchesOnResultStatus() throws Exception {
        StringBuilder got = new StringBuilder();
        AliPay.AliPayCallBack cb = new AliPay.AliPayCallBack() {
            public void onComplete() { got.append("complete;"); }
            public void onProcessing() { got.append("processing;"); }
            public void onFailure() { got.append("failure;"); }
        };
        new AliPay("卡", "租卡", "25.00", "20240101000001", cb).pay();
        waitFor(() -> got.length() > 0);
        assertEquals("failure;", got.toString());
        PayTask.paidForTests = true;
        new AliPay("卡", "租卡", "25.00", "20240101000002", cb).pay();
        waitFor(() -> got.toString().contains("complete;"));
        assertEquals("failure;complete;", got.toString());
        // A result holding JSON, before the status, leaves the status as it was sent.
        assertEquals("8000", new PayResult("memo={处理中};result={{\"r\":{\"code\":\"10000\"},\"sign\":\"x\"}};resultStatus={8000}")
                .getResultStatus());
    }
}
