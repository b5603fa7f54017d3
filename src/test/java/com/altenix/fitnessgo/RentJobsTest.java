/*
 * Robolectric tests for renting a gym card: picking days and people, confirming and paying, the
 * pay result, and the order's details with cancelling a day. Each test uses its own gym from gym,
 * a copy of a seed gym with a chosen card count, which dropGyms removes after the test, so other
 * tests' orders cannot use up its cards. Orders are either made through the screens or posted
 * straight to the server by order and paid, which go through call and fail unless the reply's
 * status is "1". click and tap idle the main looper after each action so the next input is
 * accepted.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.ui.index.RentCardDateAty;
import com.altenix.fitnessgo.ui.index.rent.MeRentCardAty;
import com.altenix.fitnessgo.ui.index.rent.RendOrderDetailsAty;
import com.altenix.fitnessgo.ui.index.rent.RentConfirmOrderAty;
import com.altenix.fitnessgo.ui.index.rent.RentPayResultAty;
import com.altenix.fitnessgo.ui.mine.BalanceAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.CalendarHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import fitserver.Db;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: renting a card (days and people), paying for it, the pay result and the rent order's details. */
public class RentJobsTest extends AppTest {

    // ---- job 1: days and people ----

    @Test
    public void chooseDaysAndPeopleMakesTheOrder() throws Exception {
        Db.Account me = signIn();
        // Five free cards a day on a copy of gym "1", so every day in the grid can be chosen.
        MeRentCardAty page = open(MeRentCardAty.class, "g_id", gym("1", 5));
        waitFor(() -> text(page, R.id.tv_gym_name).equals("西湖力健健身"));
        assertEquals("¥ 25.00/人/天", text(page, R.id.tv_price));
        TextView old = page.findViewById(R.id.tv_old_price);
        assertEquals(" ¥35.00", old.getText().toString());
        // The old price is drawn with strike-through, checked through the paint's flags.
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The phone keeps its first three digits and everything from index 7, with four stars
        // between. For an 11-digit number that leaves the last four digits.
        assertEquals(me.tel.substring(0, 3) + "****" + me.tel.substring(7), text(page, R.id.tv_user_phone));
        ViewGroup grid = page.findViewById(R.id.gridview);
        // The rent page shows seven days, each with its count of free cards.
        assertEquals(7, grid.getChildCount());
        assertEquals("(5)", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_card_num)).getText().toString());

        click(page.findViewById(R.id.tv_confirm));
        assertEquals("请先选择租卡日期", toast());
        click(grid.getChildAt(0).findViewById(R.id.tv_date));
        click(grid.getChildAt(2).findViewById(R.id.tv_date));
        // With one person, pressing reduce keeps the count at 1, so the count cannot go below one.
        click(page.findViewById(R.id.tv_reduce_num));
        assertEquals("1", text(page, R.id.tv_rent_num));
        click(page.findViewById(R.id.tv_add_num));
        // Two days (today and today + 2) times 2 people times 25.00 gives 100.0.
        assertEquals("100.0", text(page, R.id.tv_all_price));
        click(page.findViewById(R.id.tv_confirm));
        Intent next = waitForStarted();
        assertEquals(RentConfirmOrderAty.class.getName(), next.getComponent().getClassName());
        // The order the screen just made is the last one added to the server's list.
        Db.Order o = server.db().orders.get(server.db().orders.size() - 1);
        assertEquals(o.num, next.getStringExtra("order_num"));
        assertEquals(me.id, o.uId);
        // The server stored the 2 people chosen on the screen.
        assertEquals(2, o.rs);
        assertEquals(LocalDate.now() + "," + LocalDate.now().plusDays(2), o.days.get(0).date + "," + o.days.get(1).date);
        // The server keeps money in hundredths: 100.00 is stored as 10000.
        assertEquals(10000, o.total);
    }

    @Test
    public void dayWithoutFreeCardCannotBeChosenAndUnboundPhoneGoesToBinding() throws Exception {
        Db.Account me = signIn();
        // A gym with no cards, so today cannot be chosen.
        MeRentCardAty full = open(MeRentCardAty.class, "g_id", gym("6", 0));
        waitFor(() -> ((ViewGroup) full.findViewById(R.id.gridview)).getChildCount() == 7);
        View day = ((ViewGroup) full.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.tv_date);
        assertFalse(day.isEnabled());
        // A real touch, unlike performClick, is ignored by the disabled day, so nothing is chosen
        // and the total stays 0.0.
        tap(day);
        assertEquals("0.0", text(full, R.id.tv_all_price));
        click(full.findViewById(R.id.tv_confirm));
        assertEquals("请先选择租卡日期", toast());

        // more people than free cards: the server refuses, the screen shows why
        MeRentCardAty few = open(MeRentCardAty.class, "g_id", gym("4", 2));
        waitFor(() -> ((ViewGroup) few.findViewById(R.id.gridview)).getChildCount() == 7);
        click(((ViewGroup) few.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.tv_date));
        // Two adds take one person to 3, more than the 2 cards gym "4"'s copy has.
        click(few.findViewById(R.id.tv_add_num));
        click(few.findViewById(R.id.tv_add_num));
        click(few.findViewById(R.id.tv_confirm));
        // The server's refusal names the day that lacks cards, and the screen shows it as a toast.
        waitFor(() -> (LocalDate.now() + "剩余健身卡不足").equals(toast()));

        // An empty phone makes confirm go to the phone-binding screen instead of creating an
        // order.
        me.tel = "";
        // Clears earlier toasts, so the null check below sees only what this part shows.
        ShadowToast.reset();
        MeRentCardAty unbound = open(MeRentCardAty.class, "g_id", gym("1", 5));
        waitFor(() -> ((ViewGroup) unbound.findViewById(R.id.gridview)).getChildCount() == 7);
        click(((ViewGroup) unbound.findViewById(R.id.gridview)).getChildAt(1).findViewById(R.id.tv_date));
        click(unbound.findViewById(R.id.tv_confirm));
        assertEquals(ChangBindPhoneAty.class.getName(), waitForStarted().getComponent().getClassName());
        assertNull(toast());
    }

    @Test
    public void calendarHandsBackTheChosenDay() throws Exception {
        signIn();
        // The calendar takes the price per day as the "money" extra and shows it in its title.
        RentCardDateAty cal = open(RentCardDateAty.class, "g_id", gym("1", 5), "money", "25.00");
        // The notice line is filled only after the gym's data arrives, so waiting on it means the
        // grid is ready.
        waitFor(() -> text(cal, R.id.tv_notice).startsWith("每张卡"));
        assertEquals("租卡¥25.00/人/天", text(cal, R.id.tv_title));
        View today = cell(cal, "今");
        assertEquals("(5)", ((TextView) today.findViewById(R.id.tv_card_num)).getText().toString());
        // Choosing today and confirming closes the calendar with RESULT_OK and today's date in
        // "make_date".
        click(today);
        click(cal.findViewById(R.id.tv_confirm));
        assertTrue(cal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cal).getResultCode());
        assertEquals(LocalDate.now().toString(), shadowOf(cal).getResultIntent().getStringExtra("make_date"));

        RentCardDateAty full = open(RentCardDateAty.class, "g_id", gym("6", 0), "money", "28.00");
        // With no cards the notice shows different text than for the five-card gym.
        waitFor(() -> text(full, R.id.tv_notice).startsWith("周一"));
        View none = cell(full, "今");
        assertFalse(none.isEnabled());
        tap(none);
        click(full.findViewById(R.id.tv_confirm));
        assertEquals("请选择租卡日期", toast());
        // Without a chosen day, confirm only shows a toast and the calendar stays open.
        assertFalse(full.isFinishing());

        // no page came: confirm still asks for a day
        RentCardDateAty unknown = open(RentCardDateAty.class, "g_id", "none", "money", "28.00");
        waitFor(() -> "健身房不存在".equals(toast()));
        click(unknown.findViewById(R.id.tv_confirm));
        assertEquals("请选择租卡日期", toast());
        // today's cell in the month's grid
        CalendarHelper month = new CalendarHelper();
        assertEquals(month.getNowDay(), (int) month.getPagedays().get(month.getTodayIndex()));
    }

    // ---- job 2: confirm and pay ----

    @Test
    public void confirmAndPayByBalance() throws Exception {
        Db.Account me = signIn();
        // One person for two days on gym "1"'s copy: 2 times 25.00 is ¥50.00.
        String num = order(me, gym("1", 5), 1, 2);
        RentConfirmOrderAty confirm = open(RentConfirmOrderAty.class, "order_num", num);
        waitFor(() -> text(confirm, R.id.tv_order_number).equals(num));
        assertEquals("¥50.00", text(confirm, R.id.tv_all_price));
        assertEquals(LocalDate.now() + "," + LocalDate.now().plusDays(1), text(confirm, R.id.tv_rent_time));
        assertEquals(me.nickname, text(confirm, R.id.tv_user_name));

        Dialog pay = payDialog(confirm);
        // The signed-in account's balance is 20000 in hundredths, shown as 200.0.
        assertEquals("余额：200.0元", ((TextView) pay.findViewById(R.id.tv_balance)).getText().toString());
        // Chooses balance payment instead of the default.
        click(pay.findViewById(R.id.linerly_ye));
        click(pay.findViewById(R.id.fbtn_confirm));
        Intent next = waitForStarted();
        assertEquals(RentPayResultAty.class.getName(), next.getComponent().getClassName());
        assertEquals(num, next.getStringExtra("order_num"));
        assertTrue(confirm.isFinishing());
        // 20000 minus the 5000 paid leaves 15000.
        assertEquals(15000, me.balance);
        assertTrue(server.db().orders.get(server.db().orders.size() - 1).paid);
    }

    @Test
    public void balanceShortIsRefused() throws Exception {
        Db.Account me = signIn();
        // 2999 in hundredths is less than this order costs, so the server refuses the payment.
        me.balance = 2999;
        String num = order(me, gym("2", 3), 1, 1);
        RentConfirmOrderAty confirm = open(RentConfirmOrderAty.class, "order_num", num);
        waitFor(() -> text(confirm, R.id.tv_order_number).equals(num));
        Dialog pay = payDialog(confirm);
        click(pay.findViewById(R.id.linerly_ye));
        click(pay.findViewById(R.id.fbtn_confirm));
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals(2999, me.balance);
        // A refused payment opens no screen and leaves the balance as it was.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatAndAlipayEndUnpaidAndTheScreenSaysSo() throws Exception {
        Db.Account me = signIn();
        String num = order(me, gym("2", 3), 1, 1);
        ActivityController<RentConfirmOrderAty> c = Robolectric.buildActivity(RentConfirmOrderAty.class,
                new Intent().putExtra("order_num", num)).setup();
        RentConfirmOrderAty confirm = c.get();
        waitFor(() -> text(confirm, R.id.tv_order_number).equals(num));

        Dialog pay = payDialog(confirm);
        click(pay.findViewById(R.id.fbtn_confirm)); // WeChat is the default choice
        // The server records a prepay for the order number once the WeChat path asks for one.
        waitFor(() -> server.db().prepays.containsKey(num));
        settleRequests(); // the prepay's reply reaches the screen before the user comes back
        c.pause().resume(); // back from WeChat
        waitFor(() -> "订单未支付".equals(toast()));

        // Log and toasts are cleared so the Alipay checks see only the second attempt.
        ShadowLog.clear();
        ShadowToast.reset();
        pay = payDialog(confirm);
        click(pay.findViewById(R.id.linerly_zfb));
        click(pay.findViewById(R.id.fbtn_confirm));
        waitFor(() -> "订单未支付".equals(toast()));
        // the order handed to Alipay (its log) names the rent notify URL
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("&notify_url=\"" + AppConfig.NOTIFY_PAY_RENT_ZFB + "\"&")));
        // Neither route marks the order paid, and no result screen starts.
        assertFalse(server.db().orders.get(server.db().orders.size() - 1).paid);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- job 3: pay result ----

    @Test
    public void payResultListsDaysWithCodesAndCompletes() throws Exception {
        Db.Account me = signIn();
        // Two people for two days, paid from the balance before any screen opens.
        String num = paid(me, gym("1", 5), 2, 2);
        Db.Order o = server.db().orders.get(server.db().orders.size() - 1);
        // The rent screen stays open under the result, so the test can check that completing
        // closes it too.
        MeRentCardAty flow = open(MeRentCardAty.class, "g_id", gym("1", 5));
        RentPayResultAty result = open(RentPayResultAty.class, "order_num", num);
        ViewGroup list = result.findViewById(R.id.listview);
        // One row for each rented day.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("西湖力健健身", text(result, R.id.tv_name));
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(o.days.get(i).date, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
            assertEquals("2", ((TextView) row.findViewById(R.id.tv_people_num)).getText().toString());
            // Each day's row shows the server's coupon code for that day, and the number of people
            // is shown per day.
            assertEquals(o.days.get(i).coupon, ((TextView) row.findViewById(R.id.tv_verify)).getText().toString());
            assertEquals("未消费", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        }
        assertTrue(shadowOf(result).getOptionsMenu().findItem(R.id.menu_complete).isVisible());
        assertEquals("完成", shadowOf(result).getOptionsMenu().findItem(R.id.menu_complete).getTitle().toString());
        // The complete menu item closes the result screen and the rent screen opened before it.
        shadowOf(result).clickMenuItem(R.id.menu_complete);
        assertTrue(result.isFinishing());
        assertTrue(flow.isFinishing());

        RentPayResultAty again = open(RentPayResultAty.class, "order_num", num);
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.listview)).getChildCount() == 2);
        // The details button opens the order's details with the same order number.
        click(again.findViewById(R.id.fbtn_details));
        Intent next = waitForStarted();
        assertEquals(RendOrderDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals(num, next.getStringExtra("order_num"));
    }

    // ---- job 4: rent order details ----

    @Test
    public void detailsShowOrderAndCancellingADayRefundsIt() throws Exception {
        // A second account is made before signing in. The coach row tapped below must belong to
        // someone other than the signed-in user.
        Db.Account coach = server.db().newAccount(newTel());
        Db.Account me = signIn();
        // One person for two days paid: 50.00 leaves 150.0 in the balance.
        String num = paid(me, gym("1", 5), 1, 2);
        Db.Order o = server.db().orders.get(server.db().orders.size() - 1);
        RendOrderDetailsAty details = open(RendOrderDetailsAty.class, "order_num", num);
        ViewGroup cards = details.findViewById(R.id.listview_card);
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("西湖力健健身", text(details, R.id.tv_gym_name));
        assertEquals(num, text(details, R.id.tv_order_number));
        assertEquals(me.tel.substring(0, 3) + "****" + me.tel.substring(7), text(details, R.id.tv_phone));
        assertEquals(me.nickname, text(details, R.id.tv_rent_name));
        assertEquals("¥ 50.00", text(details, R.id.tv_all_price));
        assertEquals("未消费", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(o.days.get(0).coupon, ((TextView) cards.getChildAt(0).findViewById(R.id.tv_coupon_num)).getText().toString());

        ViewGroup coaches = details.findViewById(R.id.listview_love);
        assertTrue(coaches.getChildCount() > 0);
        click(coaches.getChildAt(0));
        Intent user = waitForStarted();
        assertEquals(UserDetailsAty.class.getName(), user.getComponent().getClassName());
        // The first coach row opens a user page for an account that is not the signed-in one.
        assertFalse(me.id.equals(user.getStringExtra("u_id")));

        click(cards.getChildAt(0).findViewById(R.id.tv_cancle));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_confirm) != null);
        Dialog cancel = ShadowDialog.getLatestDialog();
        click(cancel.findViewById(R.id.fbtn_confirm));
        // Confirm is refused until a reason is picked.
        assertEquals("请先选择取消原因", toast());
        ListView reasons = cancel.findViewById(R.id.listview);
        assertEquals(5, reasons.getAdapter().getCount());
        // Picks the reason at index 1 of the five. Its text must appear in the message the server
        // stores.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        click(cancel.findViewById(R.id.fbtn_confirm));
        waitFor(() -> "退订成功".equals(toast()));
        assertEquals(1, cards.getChildCount());
        // A cancelled day gets status "-2", and its row leaves the list on this screen.
        assertEquals("-2", o.days.get(0).status);
        BalanceAty balance = open(BalanceAty.class);
        // One day's 25.00 is refunded: 150.0 plus 25.0 gives 175.0.
        waitFor(() -> text(balance, R.id.tv_balance).equals("¥ 175.0"));
        assertTrue(server.db().msgs.get(0).content.contains("选错日期或人数"));

        RendOrderDetailsAty reopened = open(RendOrderDetailsAty.class, "order_num", num);
        ViewGroup rows = reopened.findViewById(R.id.listview_card);
        waitFor(() -> rows.getChildCount() == 2);
        // Reopened, the details list both days again. The cancelled one is marked refunded and its
        // cancel button is hidden but still takes its space (INVISIBLE).
        assertEquals("已退款", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.tv_cancle).getVisibility());
        assertEquals("未消费", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        // Seven digits is too short for masking, so the number is shown unchanged.
        me.tel = "5550123"; // not a mobile number: shown as it is
        RendOrderDetailsAty landline = open(RendOrderDetailsAty.class, "order_num", num);
        waitFor(() -> text(landline, R.id.tv_phone).equals("5550123"));
    }

    // ---- helpers ----

    private final List<String> gyms = new ArrayList<>();

    /** A gym of the test's own, as the seed's gym seedId but with this many cards a day, so that no other test's orders take them. */
    private String gym(String seedId, int cards) {
        // Copies every shown field of the seed gym except id and cards. The id "r" plus a fresh
        // phone-style number keeps it apart from the seed ids.
        Db.Gym s = server.db().gyms.get(seedId), g = new Db.Gym();
        g.id = "r" + newTel();
        g.name = s.name;
        g.adds = s.adds;
        g.weidu = s.weidu;
        g.jingdu = s.jingdu;
        g.touxiang = s.touxiang;
        g.thum = s.thum;
        g.tel = s.tel;
        g.score = s.score;
        g.mess = s.mess;
        g.discount = s.discount;
        g.rentMoney = s.rentMoney;
        g.yuanjia = s.yuanjia;
        g.cards = cards;
        server.db().gyms.put(g.id, g);
        // Recorded so dropGyms can take it out of the server after the test.
        gyms.add(g.id);
        return g.id;
    }


    @After
    public void dropGyms() {
        // Removes this test's gyms so later tests see only the seed gyms.
        gyms.forEach(server.db().gyms::remove);
    }

    /**
     * extras come as key, value pairs and are put on the intent in that order.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Unlike the helper in OrderJobsTest, this reads the view straight from the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Commits the order and waits for the pay dialog. */
    private static Dialog payDialog(RentConfirmOrderAty confirm) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_commit_order));
        // Waits for a showing dialog that has the confirm button, which tells the pay dialog apart
        // from other dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The calendar cell showing this text. */
    private static View cell(RentCardDateAty cal, String label) {
        ViewGroup grid = cal.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches on the day cell's text, so "今" finds today's cell.
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_date)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        // No match fails the test and names the label.
        throw new AssertionError("no cell " + label);
    }

    /** A click, then the main looper runs, as between a user's taps: ButterKnife ignores a click until then. */
    private static void click(View v) {
        v.performClick();
        // Running the main looper after each click lets ButterKnife accept the next click, as the
        // doc comment says.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down then an up at (1,1), 50 ms apart, is what a view treats as a tap when it is
        // enabled.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Makes an unpaid rent order through the server, as MeRentCardAty does: the first days, people each. */
    private static String order(Db.Account a, String gym, int people, int days) throws Exception {
        StringBuilder dates = new StringBuilder();
        for (int i = 0; i < days; i++) {
            // Comma-joined dates starting today: days = 2 gives today and tomorrow, the same
            // format the screen sends.
            dates.append(i == 0 ? "" : ",").append(LocalDate.now().plusDays(i));
        }
        // "z_nunber" is the key the server uses for the order number in its reply and in
        // balance_pay.
        return call("Balance/make_card", "u_id", a.id, "g_id", gym, "rent_people", "" + people, "make_date", dates.toString())
                .getJSONObject("data").getString("z_nunber");
    }

    /** An order paid from the balance. */
    private static String paid(Db.Account a, String gym, int people, int days) throws Exception {
        String num = order(a, gym, people, days);
        call("Balance/balance_pay", "u_id", a.id, "z_nunber", num);
        return num;
    }

    private static com.alibaba.fastjson.JSONObject call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Posts a form to the app's base URL plus path. try-with-resources closes the response
        // after the body is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BASE_URL + path)
                .post(form.build()).build()).execute()) {
            com.alibaba.fastjson.JSONObject j = JSON.parseObject(r.body().string());
            // The whole reply is the failure message, so a refused call shows the server's reason.
            assertEquals(j.toJSONString(), "1", j.getString("status"));
            return j;
        }
    }
}
