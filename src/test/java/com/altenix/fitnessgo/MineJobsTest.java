/*
 * Exercises the mine tab of MainActivity and the screens it opens under Robolectric. Each test
 * writes accounts, orders, cards, messages, check-ins, bills or bank cards straight into the
 * server's Db, then reads the views or the Db back. mineTab starts MainActivity, switches to the
 * mine tab and waits for the balance text. click taps a view and returns the Intent of the screen
 * that started, and open builds that Intent's activity so a test can go one screen deeper. List
 * rows are read only after a forced 720×1280 layout, because a ListView has no child views until
 * it is measured and laid out.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.ui.index.ScanCodeAty;
import com.altenix.fitnessgo.ui.index.lend.MineBindCardListAty;
import com.altenix.fitnessgo.ui.mine.AddBankAty;
import com.altenix.fitnessgo.ui.mine.AttentionListAty;
import com.altenix.fitnessgo.ui.mine.BalanceAty;
import com.altenix.fitnessgo.ui.mine.DakaHistoryAty;
import com.altenix.fitnessgo.ui.mine.FansListAty;
import com.altenix.fitnessgo.ui.mine.MessageAty;
import com.altenix.fitnessgo.ui.mine.MineBankAty;
import com.altenix.fitnessgo.ui.mine.MineDataAty;
import com.altenix.fitnessgo.ui.mine.MineFgt;
import com.altenix.fitnessgo.ui.mine.PunchCardAty;
import com.altenix.fitnessgo.ui.mine.setting.SettingAty;
import com.altenix.fitnessgo.ui.order.MineOrderAty;
import com.altenix.fitnessgo.ui.order.OrderAllStatusAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.Marker;
import fitserver.Db;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: the mine tab and the screens it opens, run against the replacement server. */
public class MineJobsTest extends AppTest {

    /**
     * Set by mineTab; mine() and reshowMine read it, so every test calls mineTab before them.
     */
    private ActivityController<MainActivity> mainCtl;


    /** Clicks the view as a user taps it (a tap is over before the next one). */
    private static void tap(View root, int id) {
        // performClick runs the listener at once; the idle that follows runs the work it posted,
        // so the tap is finished before the next step.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity (signed in) and shows the mine tab once its page has loaded. */
    private MineFgt mineTab() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible.
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) mainCtl.get().findViewById(R.id.radiobtn_mine)).performClick();
        // The tab's view exists before its data arrives; a balance ending in the 元 suffix shows
        // the page has been filled from the server.
        waitFor(() -> mine() != null && text(mine().getView(), R.id.tv_balance).endsWith("元"));
        return mine();
    }

    private MineFgt mine() {
        // Returns null until the mine fragment has been added and has created its view, so waitFor
        // can poll it.
        for (Fragment f : mainCtl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFgt && f.getView() != null) {
                return (MineFgt) f;
            }
        }
        return null;
    }

    /** Shows another tab and the mine tab again, as a user comes back to it. */
    private void reshowMine() {
        ((RadioButton) mainCtl.get().findViewById(R.id.radiobtn_search)).performClick();
        ((RadioButton) mainCtl.get().findViewById(R.id.radiobtn_mine)).performClick();
    }

    /** The text of the view's TextView id (0: the view itself). */
    private static String text(View root, int id) {
        // An id of 0 reads the view itself, as for a list footer that is a bare TextView.
        return ((TextView) (id == 0 ? root : root.findViewById(id))).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so ids inside any part of the screen are found.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks the view and returns the intent of the screen it started. */
    private static Intent click(View root, int id) throws Exception {
        tap(root, id);
        return waitForStarted();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds the class named in the intent's component and passes the intent along, so the
        // screen gets its extras. The unchecked cast holds only if the caller's target type
        // matches that class.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Adds one order with a single day dated today whose status is dayStatus. The order is added
     * straight to the server's list, so the next request sees it.
     */
    private static Db.Order order(Db.Account a, boolean paid, String dayStatus) {
        Db.Order o = new Db.Order();
        // id and num share a value that starts with "9"; nanoTime keeps it distinct between calls
        // within one run.
        o.id = o.num = "9" + System.nanoTime();
        o.uId = a.id;
        o.gId = "1";
        o.rs = 1;
        o.paid = paid;
        Db.OrderDay d = new Db.OrderDay();
        d.id = o.id + "1";
        d.date = LocalDate.now().toString();
        d.status = dayStatus;
        // The day links back to its order as well as being listed in o.days.
        d.order = o;
        o.days.add(d);
        server.db().orders.add(o);
        return o;
    }

    // ---- 1. the mine page ----

    @Test
    public void minePageShowsTheAccountAndOpensEachEntry() throws Exception {
        Db.Account me = signIn();
        // A fan who follows this account while it follows no one: expect 1 fan and 0 follows.
        Db.Account fan = server.db().newAccount(newTel());
        fan.follows.add(me.id);
        // These four orders give the counts asserted below: unpaid with status "-1" gives 1 on the
        // first counter, two paid "1" give 2 on the second, and one paid "2" gives 1 on the third.
        order(me, false, "-1");
        order(me, true, "1");
        order(me, true, "1");
        order(me, true, "2");
        View v = mineTab().getView();
        assertEquals(me.nickname, text(v, R.id.tv_name));
        // Balances are held in hundredths, so the 20000 a new account has (see the withdraw test)
        // shows as 200.00元.
        assertEquals("200.00元", text(v, R.id.tv_balance));
        assertEquals("0", text(v, R.id.tv_attention_num));
        assertEquals("1", text(v, R.id.tv_fans_num));
        assertEquals("未绑定", text(v, R.id.tv_mine_card));
        assertEquals("1", text(v, R.id.tv_dfk_num));
        assertEquals("2", text(v, R.id.tv_dxf_num));
        assertEquals("1", text(v, R.id.tv_dpj_num));
        // The single unread message is the welcome message, which the messages test finds at the
        // top of the list.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_message_num).getVisibility());
        assertEquals("1", text(v, R.id.tv_message_num));
        // Moves the main looper's clock 4 seconds forward so that delayed tasks run before the
        // screenshot.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // the start cover fades
        shot(mainCtl.get(), "mine_tab");

        // Each pair gives a view id and the screen its tap must open.
        Object[][] entries = {
                {R.id.imgv_head, UserDetailsAty.class}, {R.id.linerly_dynameic, UserDetailsAty.class},
                {R.id.imgv_message, MessageAty.class}, {R.id.linerly_fans, FansListAty.class},
                {R.id.linerly_attention, AttentionListAty.class}, {R.id.linerly_bank, MineBankAty.class},
                {R.id.imgv_setting, SettingAty.class}, {R.id.tv_change_data, MineDataAty.class},
                {R.id.relatly_order_dfk, OrderAllStatusAty.class}, {R.id.relatly_order_dxf, OrderAllStatusAty.class},
                {R.id.relatly_order_dpj, OrderAllStatusAty.class}, {R.id.relatly_order_all, MineOrderAty.class},
                {R.id.linerly_balance, BalanceAty.class}, {R.id.linerly_card, MineBindCardListAty.class},
                {R.id.linerly_card_history, DakaHistoryAty.class}, {R.id.linerly_punch_card, PunchCardAty.class}};
        // Joins the type extras of all entries in table order; entries without one add nothing,
        // and the whole must read "123".
        String types = "";
        for (Object[] e : entries) {
            Intent i = click(v, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            types += i.getStringExtra("type") == null ? "" : i.getStringExtra("type");
            // Both profile entries must open the signed-in user's own page, passed as u_id.
            if (e[1] == UserDetailsAty.class) {
                assertEquals(me.id, i.getStringExtra("u_id"));
            }
        }
        assertEquals("123", types);

        // Customer service: the QQ from the page, through a confirm dialog.
        tap(v, R.id.linerly_server);
        // The tap shows a confirm dialog; its positive button starts an intent whose data is a
        // chat URI carrying the number shown on the page.
        AlertDialog qq = (AlertDialog) ShadowDialog.getLatestDialog();
        qq.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", waitForStarted().getDataString());
    }

    @Test
    public void minePageFollowsChangesAndTheCardStateWhenShownAgain() throws Exception {
        Db.Account me = signIn();
        // A card is added without setting state; the tab shows it as 审核中.
        Db.Card card = new Db.Card();
        card.id = "c" + me.id;
        card.uId = me.id;
        card.gId = "1";
        server.db().cards.add(card);
        View v = mineTab().getView();
        assertEquals("审核中", text(v, R.id.tv_mine_card));
        // What the review decides, and changes made elsewhere, show when the tab shows again.
        card.state = "-1";
        // 5000 hundredths must show as 50.00元 once the tab is shown again.
        me.balance = 5000;
        order(me, false, "-1");
        // reshowMine does not idle, so the checks below poll until the new data has arrived.
        reshowMine();
        waitFor(() -> text(v, R.id.tv_balance).equals("50.00元"));
        assertEquals("未通过", text(v, R.id.tv_mine_card));
        assertEquals("1", text(v, R.id.tv_dfk_num));
        // State "2" shows as 已绑定, state "-1" as 未通过, and removing the card brings back 未绑定.
        card.state = "2";
        reshowMine();
        waitFor(() -> text(v, R.id.tv_mine_card).equals("已绑定"));
        server.db().cards.remove(card);
        reshowMine();
        waitFor(() -> text(v, R.id.tv_mine_card).equals("未绑定"));
    }

    // ---- 2. my profile ----

    @Test
    public void editProfileWithANewHeadShowsOnMinePageAndMapMarker() throws Exception {
        Db.Account me = signIn();
        View v = mineTab().getView();
        // Fragment 0 is the first tab; its child fragment R.id.map holds the AMap whose markers
        // are checked.
        AMap map = ((SupportMapFragment) mainCtl.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        // The own marker appears only once the first tab has placed it, so the test waits for it
        // before editing.
        waitFor(() -> ownMarker(map) != null);
        MineDataAty data = open(click(v, R.id.tv_change_data));
        waitFor(() -> text(data, R.id.edit_name).equals(me.nickname));
        ((EditText) data.findViewById(R.id.edit_name)).setText(" ");
        shadowOf(data).clickMenuItem(R.id.menu_save);
        assertEquals("请输入你的昵称", toast());

        ((EditText) data.findViewById(R.id.edit_name)).setText("跑者阿杰");
        ((EditText) data.findViewById(R.id.edit_address)).setText("杭州西湖");
        ((EditText) data.findViewById(R.id.edit_brief)).setText("每天五公里");
        // Item 1 of the sex dialog is chosen, and the page then shows 女.
        tap(data.getWindow().getDecorView(), R.id.linerly_sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("女", text(data, R.id.tv_sex));
        tap(data.getWindow().getDecorView(), R.id.linerly_head);
        // From the gallery (the camera's file uri can't be scanned here): the picked picture is a small PNG.
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        // 127 is the request code the screen uses for the gallery pick.
        assertEquals(127, gallery.requestCode);
        File picked = new File(data.getCacheDir(), "picked.png");
        // Writes a 16×16 PNG into the cache, so the result URI points at a real image file.
        try (FileOutputStream f = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Kept to compare by reference, because the marker changes only by getting a new icon
        // object.
        Object oldIcon = ownMarker(map).getIcon();
        shadowOf(data).clickMenuItem(R.id.menu_save);
        // The screen finishes only after the save succeeds, so this also waits for the upload and
        // the profile update.
        waitFor(data::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("跑者阿杰|女|杭州西湖|每天五公里", me.nickname + "|" + me.gender + "|" + me.adds + "|" + me.brief);
        // The head must be stored as a URL under the server's files/ path; the account's port
        // field is also printed if the check fails.
        assertTrue(me.port, me.port.startsWith(server.baseUrl() + "files/"));
        // The map's own marker takes the new head (IndexFgt hears CHANGE_HEAD), the mine page the new name.
        waitFor(() -> ownMarker(map).getIcon() != oldIcon);
        assertEquals(me.port, UserManger.getUserInfo().getPort());
        // The mine page reads the name again on resume.
        mainCtl.pause().resume();
        waitFor(() -> text(v, R.id.tv_name).equals("跑者阿杰"));
    }

    /**
     * Finds the marker by its title; returns null until it has been added.
     */
    private static Marker ownMarker(AMap map) {
        for (Marker m : map.getMapScreenMarkers()) {
            if ("我的位置".equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    // ---- 3. fans and follows ----

    @Test
    public void fansAndFollowsFollowBackAndUnfollowFromTheList() throws Exception {
        Db.Account me = signIn();
        Db.Account fan = server.db().newAccount(newTel());
        Db.Account star = server.db().newAccount(newTel());
        // The fan follows this account, which does not follow back, and this account follows the
        // star.
        fan.follows.add(me.id);
        me.follows.add(star.id);
        View v = mineTab().getView();

        FansListAty fans = open(click(v, R.id.linerly_fans));
        ListView list = fans.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 1);
        assertEquals(fan.nickname, text(row(fans, list, 0), R.id.tv_name));
        assertEquals("+ 关注", text(row(fans, list, 0), R.id.tv_attention));
        // Following back from the fans list turns the button to √ 已关注 and adds the fan to
        // me.follows.
        row(fans, list, 0).findViewById(R.id.tv_attention).performClick();
        waitFor(() -> text(row(fans, list, 0), R.id.tv_attention).equals("√ 已关注"));
        assertTrue(me.follows.contains(fan.id));

        AttentionListAty follows = open(click(v, R.id.linerly_attention));
        ListView list2 = follows.findViewById(R.id.listview);
        // The follow list now holds the fan just followed and the star; the asserts rely on the
        // star being at index 1.
        waitFor(() -> rows(list2) == 2);
        assertEquals(star.nickname, text(row(follows, list2, 1), R.id.tv_name));
        row(follows, list2, 1).findViewById(R.id.tv_attention).performClick();
        waitFor(() -> text(row(follows, list2, 1), R.id.tv_attention).equals("+ 关注"));
        // Unfollowing the star from the list leaves exactly the fan.
        assertEquals(Collections.singleton(fan.id), me.follows);
    }

    /** The rows the list's adapter holds, less header and footer. */
    private static int rows(ListView list) {
        Adapter a = list.getAdapter();
        // Unwraps a HeaderViewListAdapter so that footers such as the load-more row are not
        // counted.
        return (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a).getCount();
    }

    /** Lays the screen out, as a frame does. */
    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Exact 720×1280 specs give every run the same screen size; without measure and layout the
        // list would create no rows.
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1280);
    }

    /** The row at the position, scrolled into sight. */
    private static View row(Activity a, ListView list, int position) {
        // Selects the row first so it falls inside the laid-out window, since only visible rows
        // exist as children.
        list.setSelection(position);
        layout(a);
        // Child indexes count from the first visible row: with position 11 and first visible row
        // 5, child 6 is returned.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Scrolls the list to its end, which starts load-more. */
    private static void scrollToEnd(Activity a, ListView list) {
        // The list's own adapter counts its footer, so this selects the footer, the very last row.
        list.setSelection(list.getAdapter().getCount() - 1);
        layout(a);
    }

    // ---- 4. messages ----

    @Test
    public void messagesPageAndReadingThemClearsTheDots() throws Exception {
        Db.Account me = signIn();
        // Eleven messages plus the welcome message make 12 unread, which is two more than the
        // first page of 10 holds.
        for (int i = 1; i <= 11; i++) {
            Db.Msg m = new Db.Msg();
            m.uId = me.id;
            m.title = "通知" + i;
            m.content = "内容" + i;
            m.img = "";
            // Times are stored in seconds.
            m.created = System.currentTimeMillis() / 1000;
            server.db().msgs.add(m);
        }
        View v = mineTab().getView();
        // Both the main screen's dot and the tab's count must reflect the 12 unread messages.
        waitFor(() -> mainCtl.get().findViewById(R.id.imgv_2).getVisibility() == View.VISIBLE
                && "12".equals(text(v, R.id.tv_message_num)));

        MessageAty msgs = open(click(v, R.id.imgv_message));
        ListView list = msgs.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 10);
        // The welcome message is expected first in the list.
        assertEquals("欢迎加入", text(row(msgs, list, 0), R.id.tv_message_title));
        // The first scroll loads the remaining 2 messages (12 rows); the second reaches the end,
        // and the footer then reads 没有更多了.
        scrollToEnd(msgs, list);
        waitFor(() -> rows(list) == 12);
        assertEquals("通知11", text(row(msgs, list, 11), R.id.tv_message_title));
        scrollToEnd(msgs, list);
        waitFor(() -> text(row(msgs, list, list.getAdapter().getCount() - 1), 0).equals("没有更多了"));

        // Opening the list counts as reading; after a resume the dot and the count are both
        // hidden.
        mainCtl.pause().resume();
        waitFor(() -> mainCtl.get().findViewById(R.id.imgv_2).getVisibility() == View.GONE
                && v.findViewById(R.id.tv_message_num).getVisibility() == View.GONE);
    }

    // ---- 5. check-ins ----

    @Test
    public void checkInDaysMarkedMonthByMonthAndPunchCard() throws Exception {
        Db.Account me = signIn();
        // Day 3 of the previous month always exists, whatever today's day is.
        LocalDate today = LocalDate.now(), before = today.minusMonths(1).withDayOfMonth(3);
        for (LocalDate d : new LocalDate[]{today, before}) {
            Db.Checkin c = new Db.Checkin();
            c.uId = me.id;
            c.gId = "1";
            c.date = d.toString();
            server.db().checkins.add(c);
        }
        View v = mineTab().getView();
        DakaHistoryAty days = open(click(v, R.id.linerly_card_history));
        // Only today is marked in the current month; the earlier check-in lies in another month.
        waitFor(() -> marked(days).equals("" + today.getDayOfMonth()));
        assertEquals(today.getMonthValue() + "月", text(days, R.id.tv_month));
        // One month back shows that month's year and month and marks only day 3.
        tap(days.getWindow().getDecorView(), R.id.imgv_last);
        waitFor(() -> marked(days).equals("3"));
        assertEquals(before.getMonthValue() + "月", text(days, R.id.tv_month));
        assertEquals(before.getYear() + "年", text(days, R.id.tv_year));
        // Two taps forward pass the current month and reach the next one, which has no check-ins,
        // so nothing is marked.
        tap(days.getWindow().getDecorView(), R.id.imgv_next);
        tap(days.getWindow().getDecorView(), R.id.imgv_next);
        waitFor(() -> marked(days).isEmpty() && text(days, R.id.tv_month).equals(today.plusMonths(1).getMonthValue() + "月"));

        PunchCardAty punch = open(click(v, R.id.linerly_punch_card));
        // Today's check-in shows as done, and the month count is 1 because the other check-in is
        // in the previous month.
        waitFor(() -> text(punch, R.id.tv_today).equals("今日已打卡"));
        assertEquals("本月已打卡 1 天", text(punch, R.id.tv_month_count));
        assertEquals(ScanCodeAty.class.getName(), click(punch.getWindow().getDecorView(), R.id.tv_scan).getComponent().getClassName());
    }

    /** The days the calendar marks (white on the orange circle), comma-joined. */
    private static String marked(DakaHistoryAty a) {
        // Lays the screen out so that the grid has day cells to inspect.
        layout(a);
        GridView grid = a.findViewById(R.id.gridView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView day = grid.getChildAt(i).findViewById(R.id.tv_date);
            // A marked day is recognised only by its white text color.
            if (day.getCurrentTextColor() == a.getResources().getColor(R.color.white)) {
                out.add(day.getText().toString());
            }
        }
        return String.join(",", out);
    }

    // ---- 6. balance ----

    @Test
    public void balancePagesItsLinesShowsOneAndWithdraws() throws Exception {
        Db.Account me = signIn();
        // 24 bills on top of the account's own new-user reward line make 25, which is 10 + 10 + 5
        // across three pages.
        for (int i = 1; i <= 24; i++) {
            Db.Bill b = new Db.Bill();
            b.uId = me.id;
            b.type = "出租收入";
            b.orderNumber = "N" + i;
            // Each bill is dated i hours back, so all are older than the sign-up line that the
            // list shows first.
            b.created = System.currentTimeMillis() / 1000 - i * 3600;
            server.db().bills.add(b);
        }
        View v = mineTab().getView();
        BalanceAty bal = open(click(v, R.id.linerly_balance));
        ListView list = bal.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 10);
        // This page formats the balance as ¥ 200.0, unlike the mine tab's 200.00元.
        assertEquals("¥ 200.0", text(bal, R.id.tv_balance));
        shot(bal, "balance");
        // Page 2, then page 3 (25 lines at 10 a page).
        scrollToEnd(bal, list);
        waitFor(() -> rows(list) == 20);
        scrollToEnd(bal, list);
        waitFor(() -> rows(list) == 25);

        // Row 0 is the new-user reward line; tapping it opens a detail screen showing its amount,
        // type and the balance after it.
        list.performItemClick(row(bal, list, 0), 0, 0);
        Activity line = open(waitForStarted());
        assertEquals("+200.00|新用户奖励|200.00", text(line, R.id.tv_money) + "|" + text(line, R.id.tv_type) + "|"
                + text(line, R.id.tv_now_balance));

        // Withdrawing: refused without a card, without an amount and above the balance.
        shadowOf(bal).clickMenuItem(R.id.menu_withdraw);
        waitFor(() -> popup() != null && popup().isShowing());
        View w = popup().getContentView();
        // With no bank card the withdraw button only shows a toast; the add-bank link opens
        // AddBankAty.
        w.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请先选择提现银行卡", toast());
        assertEquals(AddBankAty.class.getName(), click(w, R.id.tv_add_bank).getComponent().getClassName());
        // A card added straight to the Db is picked up when the withdraw menu is opened again.
        Db.BankCard card = new Db.BankCard();
        card.id = "b" + me.id;
        card.uId = me.id;
        card.typeId = "1";
        card.cardnum = "6222021234567890";
        server.db().bankCards.add(card);
        shadowOf(bal).clickMenuItem(R.id.menu_withdraw);
        waitFor(() -> popup().isShowing());
        w.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请先填写提现金额", toast());
        ((EditText) w.findViewById(R.id.edit_money)).setText(".");
        // Clears the earlier toast with the same text, so the assert proves a new toast was shown.
        ShadowToast.reset();
        w.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请先填写提现金额", toast());
        ((EditText) w.findViewById(R.id.edit_money)).setText("200.01");
        w.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("金额不足，无法体现", toast());
        assertEquals(20000, me.balance);
        ((EditText) w.findViewById(R.id.edit_money)).setText("50");
        w.findViewById(R.id.tv_withdraw).performClick();
        waitFor(() -> text(bal, R.id.tv_balance).equals("¥ 150.0"));
        assertEquals("提现申请已提交", toast());
        assertEquals(15000, me.balance);
    }

    private static PopupWindow popup() {
        // The withdraw form is the latest popup window the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- 7. bank cards ----

    @Test
    public void bankCardAddRefusesEmptyFieldsThenListsAndDeletes() throws Exception {
        Db.Account me = signIn();
        View v = mineTab().getView();
        // Built with the intent from the tap so the test holds a controller for the pause and
        // resume below.
        ActivityController<MineBankAty> banksCtl = Robolectric.buildActivity(MineBankAty.class, click(v, R.id.linerly_bank)).setup();
        MineBankAty banks = banksCtl.get();
        ListView list = banks.findViewById(R.id.listview);
        shadowOf(banks).clickMenuItem(R.id.menu_add);
        AddBankAty add = open(waitForStarted());
        // Each next() tap fills one more field; validation goes name, card number, type, then
        // phone.
        assertEquals("请输入持卡人姓名", next(add));
        ((EditText) add.findViewById(R.id.edit_name)).setText("王小明");
        assertEquals("请输入提现卡号", next(add));
        ((EditText) add.findViewById(R.id.edit_bank_number)).setText("6222021234567890");
        assertEquals("请选择卡类型", next(add));
        tap(add.getWindow().getDecorView(), R.id.linerly_bank_type);
        // Waits until the bank type dialog's list has loaded its 5 entries before picking one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getCount() == 5);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals("中国建设银行", text(add, R.id.tv_bank_name));
        ((EditText) add.findViewById(R.id.edit_phone)).setText("1390000");
        assertEquals("请输入银行卡预留手机号", next(add));
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900001111");
        tap(add.getWindow().getDecorView(), R.id.fbtn_next);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // The result screen was started for a result and must say 添加完成.
        Activity result = open(shadowOf(add).getNextStartedActivityForResult().intent);
        assertEquals("添加完成", text(result, R.id.tv_result_info));

        // The card list is loaded again on resume.
        banksCtl.pause().resume();
        waitFor(() -> rows(list) == 1);
        assertEquals("中国建设银行", text(row(banks, list, 0), R.id.tv_bank_name));
        // Only the last four digits of 6222021234567890 are shown.
        assertEquals("****  ****  ****  7890", text(row(banks, list, 0), R.id.tv_bank_num));
        // Tapping the row brings up its delete control; the confirm dialog's positive button
        // unbinds the card.
        row(banks, list, 0).performClick();
        row(banks, list, 0).findViewById(R.id.tv_cancle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 0);
        assertEquals("解绑成功", toast());
        // The card must be gone from the Db, not only from the list.
        assertTrue(server.db().bankCards.stream().noneMatch(b -> b.uId.equals(me.id)));
    }

    /** Taps 下一步 and returns what the screen says. */
    private static String next(AddBankAty add) {
        // Taps the next button and returns the latest toast.
        tap(add.getWindow().getDecorView(), R.id.fbtn_next);
        return toast();
    }
}
