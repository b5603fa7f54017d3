/*
 * Robolectric tests drive the gym-card screens against the test server's Db: binding a card field
 * by field, the bound-card list's review states, lending a card once or by weekday, and the
 * lend-date screen. Each screen is built by open, which copies the caller's intent extras into a
 * fresh intent for the target class and waits for the first load. Views are tapped through click,
 * which idles the main looper. Results are checked, or states forced, by reading and editing
 * server.db() directly. The bind helper stores a card through the app's own Register request, so
 * later tests skip the form. Dialogs are found as the latest one shown, so confirmDialog and
 * pickDate must follow the tap that opens them.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.frame.http.HttpListener;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.ui.index.LendCardDateAty;
import com.altenix.fitnessgo.ui.index.lend.BindCardAty;
import com.altenix.fitnessgo.ui.index.lend.ChoooseFintnessListAty;
import com.altenix.fitnessgo.ui.index.lend.LendCardLongAty;
import com.altenix.fitnessgo.ui.index.lend.LendOnceDetailsAty;
import com.altenix.fitnessgo.ui.index.lend.LendPublishResultAty;
import com.altenix.fitnessgo.ui.index.lend.MeLendCardAty;
import com.altenix.fitnessgo.ui.index.lend.MineBindCardListAty;
import com.altenix.fitnessgo.utils.UserManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fitserver.Db;
import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Binding a gym card, my bound cards, lending it once and long-term (issue 10). */
public class LendCardJobsTest extends AppTest {
    /**
     * Card terms in seconds, the unit the first test checks card.term in; a card bound with PAST
     * later shows the expired failure reason in the card list.
     */
    private static final long FUTURE = 1900000000L, PAST = 1000000000L;

    @Test
    public void bindCardFromMyCardsRefusingMissingFieldsThenReviewShows() throws Exception {
        Db.Account me = signIn();
        MineBindCardListAty list = open(MineBindCardListAty.class, null);
        click(list.findViewById(R.id.tv_add_card));
        BindCardAty bind = open(BindCardAty.class, waitForStarted());
        // assertRefused taps confirm and reads the toast, so this run of refusals fixes the order
        // of checks: card number, gym, phone, expiry, front photo, back photo; each field filled
        // moves the refusal on to the next one.
        assertRefused(bind, "请输入健身卡卡号");
        bind.<EditText>findViewById(R.id.edit_card_num).setText("6222001");
        assertRefused(bind, "请先选择健身房");

        click(bind.findViewById(R.id.tv_choose_fitness));
        Intent pick = waitForStarted();
        ChoooseFintnessListAty chooser = open(ChoooseFintnessListAty.class, pick);
        ListView gyms = chooser.findViewById(R.id.listview);
        // The chooser's rows arrive asynchronously; six rows are awaited before the second one is
        // tapped, and the stored card later shows that row as gym id 2.
        waitFor(() -> gyms.getChildCount() == 6);
        click(gyms.getChildAt(1));
        assertTrue(chooser.isFinishing());
        // Robolectric does not carry a finished activity's result back by itself; receiveResult
        // passes the chooser's result code and intent to BindCardAty's onActivityResult, paired
        // with the original request intent.
        shadowOf(bind).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("湖滨一兆韦德健身", text(bind, R.id.tv_name));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.linerly_fitness).getVisibility());
        assertRefused(bind, "请输入正确的手机号");

        bind.<EditText>findViewById(R.id.edit_phone).setText("13800001111");
        assertRefused(bind, "请选择健身卡的有效期");
        pickDate(bind, 2030, Calendar.JANUARY, 31);
        assertEquals("2030-01-31止", text(bind, R.id.tv_card_time));
        assertRefused(bind, "请先选择健身卡正面照");
        photo(bind, R.id.imgv_front, true);
        // Deleting the front photo empties that slot again, so confirm falls back to the
        // front-photo refusal.
        click(bind.findViewById(R.id.imgv_delete_front));
        assertRefused(bind, "请先选择健身卡正面照");
        photo(bind, R.id.imgv_front, true);
        assertRefused(bind, "请先选择健身卡反面照");
        photo(bind, R.id.imgv_verso, false);

        click(bind.findViewById(R.id.tv_confirm));
        waitFor(bind::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        // A successful submit also finishes the list screen that opened the bind screen.
        assertTrue(list.isFinishing());
        Db.Card card = server.db().cards.get(server.db().cards.size() - 1);
        // The last stored card must carry the signed-in user, gym 2 from the chooser and the typed
        // number and phone.
        assertEquals(me.id + "/2/6222001/13800001111", card.uId + "/" + card.gId + "/" + card.cardNum + "/" + card.phone);
        // clear() zeroes every field, so the expected term is local midnight of 2030-01-31, in
        // seconds, the same value the picker's date must produce.
        Calendar term = Calendar.getInstance();
        term.clear();
        term.set(2030, Calendar.JANUARY, 31);
        assertEquals(term.getTimeInMillis() / 1000, card.term);

        // The intent started after the submit is built into a new list screen that loads the new
        // card.
        ActivityController<MineBindCardListAty> again = Robolectric.buildActivity(MineBindCardListAty.class, waitForStarted()).setup();
        View row = row(again.get(), 0);
        assertEquals("湖滨一兆韦德健身", text(row, R.id.tv_gym_name));
        assertEquals("2030-01-31止", text(row, R.id.tv_indate));
        // A card under review shows the progress line with a yyyy-MM-dd HH:mm time and no rebind
        // button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linerly_progress).getVisibility());
        assertTrue(text(row, R.id.tv_time_1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_re_bind).getVisibility());
        // Pausing and resuming makes the list load again, and this second load shows the success
        // icon in place of the progress line.
        again.pause().resume();
        waitFor(() -> row(again.get(), 0).findViewById(R.id.imgv_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(again.get(), 0).findViewById(R.id.linerly_progress).getVisibility());
    }

    @Test
    public void myCardsShowFailureReasonRebindAndDelete() throws Exception {
        Db.Account me = signIn();
        bind("3", PAST);
        ActivityController<MineBindCardListAty> c = Robolectric.buildActivity(MineBindCardListAty.class).setup();
        MineBindCardListAty list = c.get();
        // The first load shows the success title; only the reload after pause and resume shows the
        // failure with its reason on a second line.
        assertEquals("绑定成功", text(row(list, 0), R.id.tv_title_3));
        c.pause().resume();
        waitFor(() -> text(row(list, 0), R.id.tv_title_3).startsWith("绑定失败"));
        View row = row(list, 0);
        assertEquals("绑定失败\n(健身卡已过期)", text(row, R.id.tv_title_3));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_time_3).getVisibility());

        click(row.findViewById(R.id.tv_re_bind));
        Intent rebind = waitForStarted();
        // The rebind intent carries type "1", the gym id and the gym name; with these the bind
        // screen hides the gym chooser and fills the gym's address.
        assertEquals("1/3/黄龙威尔士健身", rebind.getStringExtra("type") + "/" + rebind.getStringExtra("g_id") + "/" + rebind.getStringExtra("name"));
        BindCardAty bind = open(BindCardAty.class, rebind);
        assertEquals(View.GONE, bind.findViewById(R.id.tv_choose_fitness).getVisibility());
        assertEquals("杭州市西湖区黄龙路5号", text(bind, R.id.tv_address));

        // The row kept from before the rebind is still in the list, so its delete icon can be
        // tapped after the bind screen was opened.
        click(row.findViewById(R.id.imgv_delete));
        confirmDialog();
        waitFor(() -> "删除成功".equals(toast()));
        // The adapter holds one item beyond the cards, the same extra child row() waits past, so a
        // count of one means no cards are left.
        assertEquals(0, list.<ListView>findViewById(R.id.listview).getAdapter().getCount() - 1);
        assertTrue(server.db().cards.stream().noneMatch(x -> x.uId.equals(me.id)));
    }

    @Test
    public void lendOnceFromGymPublishesThenWithdrawsAnUnrentedDay() throws Exception {
        signIn();
        Db.Card card = bind("1", FUTURE);
        // The stored card gets state "2" before the lend screen loads it.
        card.state = "2";
        MeLendCardAty lend = open(MeLendCardAty.class, new Intent().putExtra("g_id", "1"));
        assertEquals(View.VISIBLE, lend.findViewById(R.id.linerly_photo).getVisibility());
        assertEquals("¥ 15.00/天/人", text(lend, R.id.tv_price));
        click(lend.findViewById(R.id.tv_confirm));
        // Confirm with no lend type chosen is refused before any date check.
        assertEquals("清先选择预约时间", toast());
        click(lend.findViewById(R.id.radiobtn_once));
        assertEquals(View.VISIBLE, lend.findViewById(R.id.linerly_date).getVisibility());
        ViewGroup grid = lend.findViewById(R.id.gridview);
        // Lets the GridView lay out its cells, so getChildAt finds them.
        layout();
        // The first and third cells are chosen; the details screen later shows them as today and
        // today plus two days.
        click(grid.getChildAt(0).findViewById(R.id.tv_date));
        click(grid.getChildAt(2).findViewById(R.id.tv_date));
        assertTrue(lend.findViewById(R.id.tv_confirm).isEnabled());
        click(lend.findViewById(R.id.tv_confirm));

        Intent published = waitForStarted();
        assertTrue(lend.isFinishing());
        // Publishing finishes the lend screen and starts the result screen with the card id and a
        // release number, which the result screen shows.
        assertEquals(card.id, published.getStringExtra("card_id"));
        String num = published.getStringExtra("release_num");
        LendPublishResultAty result = open(LendPublishResultAty.class, published);
        assertEquals(num, text(result, R.id.tv_publish_num));
        assertEquals("完成", shadowOf(result).getOptionsMenu().findItem(R.id.menu_complete).getTitle().toString());
        click(result.findViewById(R.id.fbtn_confirm));
        Intent details = waitForStarted();
        assertEquals(card.id + "/1/" + num, details.getStringExtra("card_id") + "/" + details.getStringExtra("g_id") + "/" + details.getStringExtra("release_num"));
        shadowOf(result).clickMenuItem(R.id.menu_complete);
        assertTrue(result.isFinishing());

        // Every stored lend day for today is set to status "2", so the details screen shows one
        // rented day with no delete icon and one unrented day.
        server.db().lendDays.stream().filter(l -> l.date.equals(LocalDate.now().toString())).forEach(l -> l.status = "2");
        LendOnceDetailsAty d = open(LendOnceDetailsAty.class, details);
        ViewGroup days = d.findViewById(R.id.listview_time);
        assertEquals(2, days.getChildCount());
        assertEquals("已出租", text(days.getChildAt(0), R.id.tv_status));
        assertEquals(View.GONE, days.getChildAt(0).findViewById(R.id.imgv_delete).getVisibility());
        assertEquals(LocalDate.now().plusDays(2).toString(), text(days.getChildAt(1), R.id.tv_time));
        assertEquals("未出租", text(days.getChildAt(1), R.id.tv_status));
        click(days.getChildAt(1).findViewById(R.id.imgv_delete));
        confirmDialog();
        waitFor(() -> "取消成功".equals(toast()));
        assertEquals(1, days.getChildCount());
        // After the cancel, only one stored day is left for this release number.
        assertEquals(1, server.db().lendDays.stream().filter(l -> l.release.equals(num)).count());
    }

    @Test
    public void lendPageShowsUnboundReviewingAndFailedCards() throws Exception {
        signIn();
        ActivityController<MeLendCardAty> c = Robolectric.buildActivity(MeLendCardAty.class, new Intent().putExtra("g_id", "1")).setup();
        MeLendCardAty lend = c.get();
        waitFor(() -> loaded(lend));
        // With no card at this gym, the bind prompt shows and the lend-type row is hidden.
        assertEquals("请绑定健身卡", text(lend, R.id.tv_bindcard));
        assertEquals(View.GONE, lend.findViewById(R.id.linerly_type).getVisibility());
        click(lend.findViewById(R.id.linerly_bind_card));
        Intent toBind = waitForStarted();
        assertEquals(BindCardAty.class.getName(), toBind.getComponent().getClassName());
        // From the lend page the bind screen opens with type "0", the gym id and its name.
        assertEquals("0/1/西湖力健健身", toBind.getStringExtra("type") + "/" + toBind.getStringExtra("g_id") + "/" + toBind.getStringExtra("name"));

        // After a card is bound with a PAST term, each reload moves the prompt from reviewing to
        // failed; the tap target changes with it, to the card list and then back to the bind
        // screen.
        bind("1", PAST);
        c.pause().resume();
        waitFor(() -> "审核中".equals(text(lend, R.id.tv_bindcard)));
        click(lend.findViewById(R.id.linerly_bind_card));
        assertEquals(MineBindCardListAty.class.getName(), waitForStarted().getComponent().getClassName());
        c.pause().resume();
        waitFor(() -> "审核失败，重新绑定".equals(text(lend, R.id.tv_bindcard)));
        click(lend.findViewById(R.id.linerly_bind_card));
        assertEquals("0", waitForStarted().getStringExtra("type"));
    }

    @Test
    public void lendDateScreenSeesANewBindingAndReturnsTheDays() throws Exception {
        signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LendCardDateAty.class).putExtra("g_id", "1").putExtra("money", "15.00");
        ActivityController<LendCardDateAty> c = Robolectric.buildActivity(LendCardDateAty.class, start).setup();
        LendCardDateAty date = c.get();
        waitFor(() -> loaded(date));
        // no page came: confirm asks for a day
        LendCardDateAty none = Robolectric.buildActivity(LendCardDateAty.class, new Intent(start).putExtra("g_id", "none")).setup().get();
        waitFor(() -> "健身房不存在".equals(toast()));
        click(none.findViewById(R.id.tv_confirm));
        assertEquals("请先选择出租时间", toast());
        click(date.findViewById(R.id.tv_confirm));
        // For a known gym with no card, confirm asks in a dialog whether to bind one, and
        // accepting opens BindCardAty.
        assertEquals("该健身房未搜索到健身卡、是否去绑定", dialogMessage());
        confirmDialog();
        BindCardAty bind = open(BindCardAty.class, waitForStarted());
        // The date screen is paused and stopped while the card is bound, so the later restart
        // reloads it as a return to the screen would.
        c.pause().stop();
        bind.<EditText>findViewById(R.id.edit_card_num).setText("6222002");
        bind.<EditText>findViewById(R.id.edit_phone).setText("13800002222");
        pickDate(bind, 2031, Calendar.MARCH, 1);
        photo(bind, R.id.imgv_front, false);
        photo(bind, R.id.imgv_verso, true);
        click(bind.findViewById(R.id.tv_confirm));
        waitFor(bind::isFinishing);

        GridView grid = date.findViewById(R.id.gridView);
        ListAdapter first = grid.getAdapter();
        c.restart().resume();
        // Each reload sets a new adapter on the grid, so a changed adapter object shows that the
        // load has finished.
        waitFor(() -> grid.getAdapter() != first);
        click(date.findViewById(R.id.tv_confirm));
        // The newly bound card is still under review, so renting is refused in a dialog.
        assertEquals("该健身房的健身卡正在审核中、暂不可出租", dialogMessage());

        ListAdapter second = grid.getAdapter();
        c.pause().resume();
        waitFor(() -> grid.getAdapter() != second);
        click(date.findViewById(R.id.tv_confirm));
        // After one more reload, the review no longer blocks confirm; it only asks for a day.
        assertEquals("请先选择出租时间", toast());
        layout();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Taps the cell labelled as today, the date the returned datetime must then equal.
            if ("今".equals(text(grid.getChildAt(i), R.id.tv_date))) {
                click(grid.getChildAt(i));
            }
        }
        click(date.findViewById(R.id.tv_confirm));
        // The date screen returns RESULT_OK with the chosen date and the id of the newest stored
        // card.
        assertEquals(Activity.RESULT_OK, shadowOf(date).getResultCode());
        Intent back = shadowOf(date).getResultIntent();
        Db.Card card = server.db().cards.get(server.db().cards.size() - 1);
        assertEquals(LocalDate.now() + "/" + card.id, back.getStringExtra("datetime") + "/" + back.getStringExtra("card_id"));
    }

    @Test
    public void lendLongTermByWeekdayAndOpenTheCoachesWhoRent() throws Exception {
        // An extra account is created so that the coach list can hold a user other than the card
        // owner, as the last assertion requires.
        server.db().newAccount(newTel());
        signIn();
        Db.Card card = bind("4", FUTURE);
        card.state = "2";
        Intent start = new Intent().putExtra("g_id", "4").putExtra("card_id", card.id);
        LendCardLongAty lend = open(LendCardLongAty.class, start);
        ViewGroup week = lend.findViewById(R.id.listview_time);
        assertEquals(7, week.getChildCount());
        // Seven weekday rows, Monday first, each showing rented over total, here 0 of 1.
        assertEquals("周一 0/1", text(week.getChildAt(0), R.id.tv_week) + " " + text(week.getChildAt(0), R.id.tv_rent_num));
        click(week.getChildAt(0).findViewById(R.id.imgv_choose));
        click(week.getChildAt(2).findViewById(R.id.imgv_choose));
        shadowOf(lend).clickMenuItem(R.id.menu_confirm);
        confirmDialog();
        waitFor(() -> "设置成功".equals(toast()));
        // Choosing rows 0 and 2 and confirming stores Monday and Wednesday as weekdays 1 and 3.
        assertEquals("[1, 3]", card.weekdays.toString());

        Db.LendDay rented = new Db.LendDay();
        rented.release = card.longRelease;
        rented.cardId = card.id;
        rented.uId = card.uId;
        rented.gId = "4";
        // A rented day on the card's long-term release for the coming Wednesday (or today if it is
        // one) makes that weekday's count read 1/1.
        rented.date = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)).toString();
        rented.status = "2";
        server.db().lendDays.add(rented);
        LendCardLongAty again = open(LendCardLongAty.class, start);
        ViewGroup week2 = again.findViewById(R.id.listview_time);
        assertEquals("1/1", text(week2.getChildAt(2), R.id.tv_rent_num));
        assertEquals("0/1", text(week2.getChildAt(0), R.id.tv_rent_num));
        // Only Tuesday is tapped, yet three weekdays result, so the reopened screen keeps Monday
        // and Wednesday chosen.
        click(week2.getChildAt(1).findViewById(R.id.imgv_choose));
        shadowOf(again).clickMenuItem(R.id.menu_confirm);
        confirmDialog();
        waitFor(() -> card.weekdays.size() == 3);

        ViewGroup coaches = again.findViewById(R.id.listview_love);
        assertTrue(coaches.getChildCount() > 0);
        click(coaches.getChildAt(0));
        Intent user = waitForStarted();
        assertEquals(UserDetailsAty.class.getName(), user.getComponent().getClassName());
        // Tapping a coach opens that user's details, and the user is not the card owner.
        assertFalse(user.getStringExtra("u_id").equals(card.uId));
    }

    // ---- helpers ----


    private static void click(View v) {
        // Idling the main looper runs whatever the click posted before the caller asserts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen with the intent its caller made and waits for its first load. */
    private static <T extends BaseActivity> T open(Class<T> cls, Intent intent) throws Exception {
        // Only extras are copied; a null intent, or one with no extras, gives a bare intent for
        // cls.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (intent != null && intent.getExtras() != null) {
            i.putExtras(intent.getExtras());
        }
        T a = Robolectric.buildActivity(cls, i).setup().get();
        waitFor(() -> loaded(a));
        return a;
    }

    private static boolean loaded(BaseActivity a) {
        // A content view with exactly one child is taken here as the sign that the first load is
        // done.
        return a.getContent().getChildCount() == 1;
    }

    private static void layout() {
        // Runs the main looper for 100 ms of clock time so posted layout passes and delayed tasks
        // run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Lays out and polls until the list has more than i + 1 children, since the list keeps one
     * extra child beyond the cards.
     */
    private static View row(MineBindCardListAty list, int i) throws Exception {
        ListView lv = list.findViewById(R.id.listview);
        waitFor(() -> {
            layout();
            return lv.getChildCount() > i + 1;
        });
        return lv.getChildAt(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void assertRefused(BindCardAty bind, String message) {
        click(bind.findViewById(R.id.tv_confirm));
        assertEquals(message, toast());
    }

    /**
     * Reads the message of the latest AlertDialog, so it must follow the tap that shows it.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void confirmDialog() {
        // Accepts the latest dialog by tapping its positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the date on the expiry picker and submits it. */
    private static void pickDate(BindCardAty bind, int y, int m, int d) {
        // All views of the picker dialog's window are collected first; every DatePicker is set,
        // then every TextView labelled with the confirm text is tapped. The month is zero-based,
        // as the Calendar constants passed here are.
        click(bind.findViewById(R.id.tv_card_time));
        List<View> all = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof DatePicker) {
                ((DatePicker) v).updateDate(y, m, d);
            }
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
            }
        }
    }

    /**
     * Depth-first walk that adds each view before its children.
     */
    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A card photo through the photo dialog: the camera writes to the uri it is given, the gallery hands back one. */
    private static void photo(BindCardAty bind, int slot, boolean camera) throws Exception {
        // fbtn_one picks the camera and fbtn_two the gallery.
        click(bind.findViewById(slot));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(camera ? R.id.fbtn_one : R.id.fbtn_two));
        Intent pick = waitForStarted();
        Intent data = null;
        if (camera) {
            // The camera path writes the image to the file named by EXTRA_OUTPUT and returns no
            // data, as a camera app does.
            png(new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        } else {
            // The gallery path returns a file uri in data.
            data = new Intent().setData(Uri.fromFile(png(new File(bind.getCacheDir(), "gallery.png"))));
        }
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, data);
        // The slot's delete icon shows once a photo is set.
        assertEquals(View.VISIBLE, bind.findViewById(slot == R.id.imgv_front ? R.id.imgv_delete_front : R.id.imgv_delete_verso).getVisibility());
    }

    private static File png(File f) throws Exception {
        // A 63 by 38 solid-colour bitmap; PNG is lossless, so the quality of 100 has no effect.
        Bitmap b = Bitmap.createBitmap(63, 38, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Binds my card at the gym through the app's Register/bundling, as BindCardAty sends it; returns the server's card. */
    private static Db.Card bind(String gId, long term) throws Exception {
        // The card number is "7700" plus the gym id, and the term is sent as a decimal string.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A one-element array, because the anonymous listener can only change a captured variable
        // through an object.
        boolean[] done = {false};
        new Register().bundling(gId, UserManger.getId(), "7700" + gId, "13800003333", String.valueOf(term),
                png(new File(dir, "f.png")), png(new File(dir, "b.png")), new HttpListener() {
                    @Override
                    public void onSuccess(String result, Call call, Response response, int what) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(String result, Call call, Response response, int what) {
                        fail(result);
                    }
                }, 0);
        waitFor(() -> done[0]);
        // Returns the last stored card, assumed to be the one just appended.
        return server.db().cards.get(server.db().cards.size() - 1);
    }
}
