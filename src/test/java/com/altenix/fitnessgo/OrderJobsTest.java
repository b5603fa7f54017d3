/*
 * Robolectric tests for the order screens: the rent and lend lists on the my-orders page, the
 * order lists by state reached from the mine page, and reviewing a used order. Each test signs in
 * and writes orders, cards or lendings straight into the server's db through order and lending. It
 * then builds the activity and drives it through its views. settle and waitFor keep the checks
 * going until background replies arrive. list, rows and row read a fragment's ListView without its
 * header and footer rows, and open checks that a click started the expected screen before building
 * that screen from the same intent.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.altenix.fitnessgo.bean.RentOrderBean;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.index.FitnessCommentAty;
import com.altenix.fitnessgo.ui.index.FitnessDetailsAty;
import com.altenix.fitnessgo.ui.index.lend.LendCardLongAty;
import com.altenix.fitnessgo.ui.index.lend.LendOnceDetailsAty;
import com.altenix.fitnessgo.ui.index.rent.RendOrderDetailsAty;
import com.altenix.fitnessgo.ui.index.rent.RentConfirmOrderAty;
import com.altenix.fitnessgo.ui.order.CommentOrderAty;
import com.altenix.fitnessgo.ui.order.MineOrderAty;
import com.altenix.fitnessgo.ui.order.OrderAllStatusAty;
import com.altenix.fitnessgo.ui.order.OrderLendFgt;
import com.altenix.fitnessgo.ui.order.OrderRentFgt;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13, jobs 1-3: my orders (rent and lend), orders by state from the mine page, reviewing an order. */
public class OrderJobsTest extends AppTest {
    /**
     * Shared by order and lending so every record made here gets a distinct number in its id,
     * whichever test made it.
     */
    private static final AtomicInteger ids = new AtomicInteger();

    /** A rent order of a at gym g, one past day per state ("-1" unpaid, "1" paid, "2" used, "3" reviewed). */
    private static Db.Order order(Db.Account a, String g, String... states) {
        // Each state adds one day, so order(a, "1", "2", "1") makes two days dated yesterday and
        // the day before. Only the first state decides paid, so it is false only when that state
        // is "-1".
        Db.Order o = new Db.Order();
        o.id = "t13o" + ids.incrementAndGet();
        o.num = "T13" + o.id;
        o.uId = a.id;
        o.gId = g;
        o.rs = 1;
        o.paid = !states[0].equals("-1");
        for (String s : states) {
            Db.OrderDay d = new Db.OrderDay();
            // The index is read before the add, so the first day ends in "d0" and the second in
            // "d1".
            d.id = o.id + "d" + o.days.size();
            // Counting back from yesterday keeps every day in the past, which the used and
            // reviewed states need to be plausible.
            d.date = LocalDate.now().minusDays(1 + o.days.size()).toString();
            d.rs = 1;
            d.order = o;
            d.status = s;
            o.days.add(d);
        }
        // The add is done under the db object's lock, like the other writes to these lists in this
        // class.
        synchronized (server.db()) {
            server.db().orders.add(o);
        }
        return o;
    }

    /** A lending of a's passed card at gym g: type "1" with one day (rented or free), "2" long-term. */
    private static Db.Release lending(Db.Account a, String g, String type, boolean rented) {
        // Card, release and lend day are linked by the same chained card id, owner and gym, so the
        // server can join them.
        Db.Card c = new Db.Card();
        Db.Release rel = new Db.Release();
        Db.LendDay day = new Db.LendDay();
        c.id = rel.cardId = day.cardId = "t13c" + ids.incrementAndGet();
        c.uId = rel.uId = day.uId = a.id;
        c.gId = rel.gId = day.gId = g;
        c.state = "2";
        // Term is in epoch seconds: 86400 seconds a day times 365 puts expiry about a year ahead,
        // so the card counts as valid.
        c.term = System.currentTimeMillis() / 1000 + 86400 * 365;
        rel.num = day.release = "T13" + c.id;
        rel.type = type;
        day.id = rel.num + "d";
        day.date = LocalDate.now().plusDays(30).toString(); // past every seven-day grid
        // A rented day ("2") is what makes the server refuse to delete the lending in
        // deletesTheServerRefusesKeepTheirRows.
        day.status = rented ? "2" : "1";
        synchronized (server.db()) {
            server.db().cards.add(c);
            server.db().releases.add(rel);
            // Only a single-day lending (type "1") gets a lend day. A long-term one is stored as
            // card and release alone.
            if (type.equals("1")) {
                server.db().lendDays.add(day);
            }
        }
        return rel;
    }

    /** Waits with the clock moving, so that layout passes (and the list's scroll callbacks) run. */
    private static void settle(Callable<Boolean> condition) throws Exception {
        // Each poll first moves the main looper forward by 20 ms, so posted layout and scroll work
        // runs between checks. Without this a condition such as a second page loading would never
        // become true.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /**
     * Gives the list of the first fragment of the given class whose view exists, or null while no
     * such fragment has been created. Passing Fragment.class matches any fragment.
     */
    private static ListView list(AppCompatActivity aty, Class<?> fgt) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (fgt.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    private static int rows(ListView lv) {
        // Gives -1 for a missing list, so a wait on an exact count keeps waiting until the
        // fragment exists. Otherwise it counts data rows only: an adapter with 11 items and a
        // loading footer gives 10.
        return lv == null ? -1 : lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount();
    }

    private static View row(ListView lv, int i) {
        // Shifted past header rows so index 0 is the first data row. A fresh view is built each
        // time, so it shows the row's data as it is at that moment.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void confirm() {
        // Presses the positive button of the most recent alert dialog, which is the delete
        // confirmation in these tests.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String number(ListView lv, int i) {
        // Reads the order number from the adapter item rather than the view, so it works without
        // laying the row out.
        return ((RentOrderBean) lv.getAdapter().getItem(i + lv.getHeaderViewsCount())).getNumber();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent started) {
        // Fails at once if the click started some other screen, then builds the real activity from
        // that same intent so its extras reach it.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    @Test
    public void myRentOrdersPageOpenAndDelete() throws Exception {
        // Ten reviewed orders fill the first page. The unpaid order is added last, so it appears
        // as the top row.
        Db.Account a = signIn();
        for (int i = 0; i < 10; i++) {
            order(a, "2", "3");
        }
        Db.Order unpaid = order(a, "1", "-1");
        MineOrderAty aty = Robolectric.buildActivity(MineOrderAty.class).setup().get();
        aty.findViewById(R.id.radiobtn_rent).performClick();
        // The pager must be on the rent tab and the first page of 10 must have loaded before the
        // rows are read.
        settle(() -> ((ViewPager) aty.findViewById(R.id.viewPager)).getCurrentItem() == 0 && rows(list(aty, OrderRentFgt.class)) == 10);
        ListView lv = list(aty, OrderRentFgt.class);
        View first = row(lv, 0);
        assertEquals("去支付", text(first, R.id.tv_comment));
        // Scrolling to the last row of page one makes the list fetch page two, which holds the
        // 11th order.
        lv.setSelection(9);
        settle(() -> rows(lv) == 11);

        // first was built while it showed the unpaid order, so its buttons still act on that order
        // even after the list grows.
        first.findViewById(R.id.tv_comment).performClick();
        RentConfirmOrderAty confirm = open(RentConfirmOrderAty.class, waitForStarted());
        waitFor(() -> text(confirm, R.id.tv_order_number).equals(unpaid.num));
        row(lv, 1).findViewById(R.id.tv_look).performClick();
        RendOrderDetailsAty details = open(RendOrderDetailsAty.class, waitForStarted());
        // Row 1 is a reviewed order; its number is read here so the details screen can be checked
        // against it.
        String done = number(lv, 1);
        waitFor(() -> text(details, R.id.tv_order_number).equals(done));

        // Deleting the unpaid order takes the list back to 10 rows, and the server marks the order
        // deleted.
        first.findViewById(R.id.imgv_delete).performClick();
        confirm();
        waitFor(() -> "删除成功".equals(toast()) && rows(lv) == 10);
        assertTrue(unpaid.deleted);
    }

    @Test
    public void myLendingsOpenAndDelete() throws Exception {
        Db.Account a = signIn();
        // The long-term lending is made second, so it is expected as the top row, and the single
        // one as row 1.
        Db.Release once = lending(a, "2", "1", false);
        Db.Release longTerm = lending(a, "3", "2", false);
        MineOrderAty aty = Robolectric.buildActivity(MineOrderAty.class).setup().get();
        settle(() -> rows(list(aty, OrderLendFgt.class)) == 2);
        ListView lv = list(aty, OrderLendFgt.class);
        View top = row(lv, 0);
        assertEquals("发布编号：" + longTerm.num, text(top, R.id.tv_publish_num));
        top.findViewById(R.id.tv_look).performClick();
        LendCardLongAty long1 = open(LendCardLongAty.class, waitForStarted());
        // Gym "3"'s name shows that the long-term lending page loaded the lending's gym.
        waitFor(() -> text(long1, R.id.tv_name).equals("黄龙威尔士健身"));

        View second = row(lv, 1);
        second.findViewById(R.id.tv_look).performClick();
        LendOnceDetailsAty once1 = open(LendOnceDetailsAty.class, waitForStarted());
        waitFor(() -> text(once1, R.id.tv_publish_number).equals(once.num));
        // The gym area of the row opens that gym's details, passing the lending's gym id "2".
        second.findViewById(R.id.linerly_role).performClick();
        Intent gym = waitForStarted();
        assertEquals(FitnessDetailsAty.class.getName(), gym.getComponent().getClassName());
        assertEquals("2", gym.getStringExtra("g_id"));

        second.findViewById(R.id.imgv_delete).performClick();
        confirm();
        waitFor(() -> "删除成功".equals(toast()) && rows(lv) == 1);
        // A deleted lending is removed from the server's list, while a deleted order above is only
        // flagged.
        assertFalse(server.db().releases.contains(once));
    }

    @Test
    public void deletesTheServerRefusesKeepTheirRows() throws Exception {
        Db.Account a = signIn();
        // The second day, still in state "1", is the reason the server refuses to delete this
        // order.
        order(a, "1", "2", "1"); // one day used, one still to use
        lending(a, "2", "1", true); // its day is rented
        MineOrderAty aty = Robolectric.buildActivity(MineOrderAty.class).setup().get();
        aty.findViewById(R.id.radiobtn_rent).performClick();
        // Both tabs must have loaded their single row before either delete is tried.
        settle(() -> rows(list(aty, OrderRentFgt.class)) == 1 && rows(list(aty, OrderLendFgt.class)) == 1);
        row(list(aty, OrderRentFgt.class), 0).findViewById(R.id.imgv_delete).performClick();
        confirm();
        waitFor(() -> "订单还有未消费的日期，不能删除".equals(toast()));
        row(list(aty, OrderLendFgt.class), 0).findViewById(R.id.imgv_delete).performClick();
        confirm();
        waitFor(() -> "已有日期被租出，不能删除".equals(toast()));
        // The refusals leave both lists unchanged: each still shows its one row.
        assertEquals(1, rows(list(aty, OrderRentFgt.class)));
        assertEquals(1, rows(list(aty, OrderLendFgt.class)));
    }

    @Test
    public void ordersByStateFromTheMinePageCounts() throws Exception {
        Db.Account a = signIn();
        // One order per state, unpaid, paid and used, so each count on the mine page should read
        // "1".
        Db.Order[] orders = {order(a, "1", "-1"), order(a, "1", "1"), order(a, "1", "2")};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_mine).performClick();
        // Waits for the last count to be filled, which means the counts have arrived, before
        // checking all three.
        waitFor(() -> main.findViewById(R.id.tv_dpj_num) != null && text(main, R.id.tv_dpj_num).equals("1"));
        int[] entries = {R.id.relatly_order_dfk, R.id.relatly_order_dxf, R.id.relatly_order_dpj};
        int[] counts = {R.id.tv_dfk_num, R.id.tv_dxf_num, R.id.tv_dpj_num};
        String[] titles = {"待付款", "待消费", "待评价"};
        // An unpaid row shows its label in the action button, while the paid and used rows show
        // theirs in the status text.
        int[] shownIn = {R.id.tv_comment, R.id.tv_status, R.id.tv_status};
        String[] shown = {"去支付", "待消费", "待评价"};
        // Each pass opens the list for one state and checks its title, its single row, its label
        // and that the row is that state's order.
        for (int i = 0; i < 3; i++) {
            assertEquals("1", text(main, counts[i]));
            main.findViewById(entries[i]).performClick();
            OrderAllStatusAty aty = open(OrderAllStatusAty.class, waitForStarted());
            ListView lv = aty.findViewById(R.id.listview);
            waitFor(() -> rows(lv) == 1);
            assertEquals(titles[i], aty.getSupportActionBar().getTitle());
            assertEquals(shown[i], text(row(lv, 0), shownIn[i]));
            assertEquals(orders[i].num, number(lv, 0));
        }
    }

    @Test
    public void ordersByStateReloadPageOneAfterPaging() throws Exception {
        Db.Account a = signIn();
        // Eleven unpaid orders: one full page of 10 plus one on page two.
        for (int i = 0; i < 11; i++) {
            order(a, "4", "-1");
        }
        // Built straight from an intent rather than from the mine page, with the "type" extra
        // choosing which list loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAllStatusAty.class).putExtra("type", "1");
        ActivityController<OrderAllStatusAty> c = Robolectric.buildActivity(OrderAllStatusAty.class, intent).setup();
        ListView lv = c.get().findViewById(R.id.listview);
        settle(() -> rows(lv) == 10);
        lv.setSelection(9);
        settle(() -> rows(lv) == 11);
        // Made after both pages loaded, so it can only appear through a reload from page one.
        Db.Order newest = order(a, "4", "-1");
        // Pausing and resuming stands in for coming back from another screen. The existing comment
        // says the activity reloads page one then.
        c.pause().resume(); // back from a screen it opened: reloads from page 1
        settle(() -> newest.num.equals(number(lv, 0)));
        // After the reload each order number must appear only once, so rows from the earlier pages
        // must not be left alongside the fresh page.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < rows(lv); i++) {
            assertTrue(seen.add(number(lv, i)));
        }
    }

    @Test
    public void reviewAnOrderFromMyRentOrders() throws Exception {
        Db.Account a = signIn();
        // A single used day makes the row offer a review.
        Db.Order used = order(a, "3", "2");
        ActivityController<MineOrderAty> c = Robolectric.buildActivity(MineOrderAty.class).setup();
        c.get().findViewById(R.id.radiobtn_rent).performClick();
        settle(() -> rows(list(c.get(), OrderRentFgt.class)) == 1);
        ListView lv = list(c.get(), OrderRentFgt.class);
        assertEquals("评价晒单", text(row(lv, 0), R.id.tv_comment));
        row(lv, 0).findViewById(R.id.tv_comment).performClick();
        CommentOrderAty aty = open(CommentOrderAty.class, waitForStarted());
        ViewGroup tags = aty.findViewById(R.id.auto_layout);
        // One tag is shown for each impression in the server's seed data.
        waitFor(() -> tags.getChildCount() == server.db().seed.getJSONArray("impressions").size());
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        // A second click on tag 2 unselects it, so only the tag at index 1 stays chosen. The
        // server records that as "[2]" below.
        tags.getChildAt(2).performClick(); // chosen, then not
        ((SimpleRatingBar) aty.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) aty.findViewById(R.id.edit_content)).setText("器械很新，下次还来");

        // The camera button opens a dialog; its second button asks for a picture from the gallery
        // through startActivityForResult.
        aty.findViewById(R.id.imgv_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        Intent gallery = shadowOf(aty).getNextStartedActivityForResult().intent;
        // A real 40 by 30 PNG is written to the app's files so the screen has a readable image to
        // load from the returned Uri.
        File picked = new File(aty.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(aty).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image appears as the single entry in the photo grid.
        assertEquals(1, ((GridView) aty.findViewById(R.id.grid_view)).getAdapter().getCount());

        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the main looper has run
        aty.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> "评价成功".equals(toast()) && aty.isFinishing());
        // get(0) assumes this is the first review the server has stored.
        Db.Review v = server.db().reviews.get(0);
        assertEquals(used.id, v.orderId);
        assertEquals("3", v.gId);
        // A rating of 4 reaches the server as the string "4.0".
        assertEquals("4.0", v.score);
        assertEquals("[2]", v.impressions.toString());
        assertEquals(1, v.imgs.size());

        c.pause().resume(); // back on my orders: the order is done
        // lv is the list from before the review screen opened; after the resume its top row must
        // show the finished status.
        waitFor(() -> text(row(lv, 0), R.id.tv_status).equals("已完成"));
        Intent reviews = new Intent(aty, FitnessCommentAty.class).putExtra("g_id", "3");
        FitnessCommentAty gym = Robolectric.buildActivity(FitnessCommentAty.class, reviews).setup().get();
        // FitnessCommentAty's list fragment is found by its list view alone. The new review must
        // be the top row of gym "3"'s reviews.
        settle(() -> list(gym, Fragment.class) != null && rows(list(gym, Fragment.class)) > 0
                && text(row(list(gym, Fragment.class), 0), R.id.tv_content).contains("器械很新"));
    }
}
