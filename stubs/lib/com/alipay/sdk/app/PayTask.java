// Stand-in for the Alipay SDK (com.alipay.sdk), the billing service, which no registry serves.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Reaches no billing service. pay answers at once, as if the user had cancelled (resultStatus
 * 6001), unless a test sets paidForTests, which makes it answer paid (resultStatus 9000).
 */
public class PayTask {

    /** Set only by tests: pay then answers paid. */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    /** Called on a worker thread; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (paidForTests) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "15.0.0-standin";
    }
}
