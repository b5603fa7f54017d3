/*
 * Robolectric tests that drive the gym map tab, its search popup, the gym details page, the
 * reviews page and the QR scanner against the shared test server, comparing each screen with what
 * the server's in-memory Db holds or what ask() gets back from it. A test that adds data records
 * it in the fields (the added reviews, gym r8, the order), and cleanUp removes that data after
 * every test while holding the Db's lock. The amap.location system property supplies the location
 * fix, and cleanUp clears it as well. The map and marker helpers read the IndexFgt that openMap
 * returns. A screen opened by a tap is checked through its started intent and is sometimes then
 * built with start().
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.WebLoadUrlAty;
import com.altenix.fitnessgo.ui.index.FitnessCommentAty;
import com.altenix.fitnessgo.ui.index.FitnessCommentFgt;
import com.altenix.fitnessgo.ui.index.FitnessDetailsAty;
import com.altenix.fitnessgo.ui.index.IndexFgt;
import com.altenix.fitnessgo.ui.index.LendCardDateAty;
import com.altenix.fitnessgo.ui.index.RentCardDateAty;
import com.altenix.fitnessgo.ui.index.ScanCodeAty;
import com.altenix.fitnessgo.ui.index.ScanResultAty;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;
import com.altenix.fitnessgo.ui.index.lend.MeLendCardAty;
import com.altenix.fitnessgo.ui.index.rent.MeRentCardAty;
import com.altenix.fitnessgo.utils.MarkerIconUtils;
import com.altenix.fitnessgo.utils.UserManger;
import com.sun.net.httpserver.HttpServer;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import fitserver.Db;
import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gym map and search, gym details, gym reviews and the QR scan, from their starts. */
public class GymJobsTest extends AppTest {
    /** Near 西湖力健 (gym 1); 黄龙威尔士 (gym 3) is 1.03 km away. */
    private static final String HERE = "30.2768,120.1375,杭州市";
    /**
     * Reviews this test put into the server Db; review() appends each one, and cleanUp removes
     * exactly these and no other reviews.
     */
    private final List<Db.Review> added = new ArrayList<>();
    /**
     * Set only by scanGymCodeChecksInAndUsesTodaysRentDay, so in the other tests cleanUp passes
     * null here.
     */
    private Db.Order order;
    /**
     * Kept so the map test can pause and resume the same MainActivity and watch the markers get
     * reloaded.
     */
    private ActivityController<MainActivity> mainScreen;

    /**
     * Runs after each test, failing ones included; it locks on the Db object, the same lock the
     * tests take when they add to it.
     */
    @After
    public void cleanUp() {
        // Without this a later test would inherit a location fix, and
        // mapWithoutLocationFixUsesStoredPosition needs the fix to fail.
        System.clearProperty("amap.location");
        synchronized (server.db()) {
            server.db().reviews.removeAll(added);
            // Removes the gym that reviewsPageWithTagsLoadMoreAndRefresh adds under key r8; when
            // that test has not run there is nothing to remove.
            server.db().gyms.remove("r8");
            server.db().orders.remove(order);
        }
    }

    /** The first tab as the app opens it; returns IndexFgt once the gyms are on the map. */
    private IndexFgt openMap() throws Exception {
        // setup() takes the activity through create, start and resume, so the first tab's fragment
        // gets attached.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // The fragments are attached after setup returns, so the test waits for them before get(0)
        // to avoid reading an empty list.
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        IndexFgt fgt = (IndexFgt) main.getSupportFragmentManager().getFragments().get(0);
        // The user's position gets one marker and each gym in the Db gets one, so six gyms means
        // seven markers; waiting for that exact count means every gym has been drawn.
        waitFor(() -> map(fgt).getMapScreenMarkers().size() == 1 + server.db().gyms.size());
        return fgt;
    }

    /**
     * The map lives in a child fragment of IndexFgt with id R.id.map, not in the activity's
     * fragment manager.
     */
    private static AMap map(IndexFgt fgt) {
        return ((SupportMapFragment) fgt.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /**
     * Returns the first marker whose title equals the gym name, and otherwise fails the test with
     * that name rather than returning null.
     */
    private static Marker marker(IndexFgt fgt, String name) {
        for (Marker m : map(fgt).getMapScreenMarkers()) {
            if (name.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    /** The view's text; id 0 for the view itself. */
    private static String text(View root, int id) {
        // Id 0 lets callers pass a row that is itself a TextView, such as the list footer read in
        // the reviews test.
        return ((TextView) (id == 0 ? root : root.findViewById(id))).getText().toString();
    }

    /**
     * Runs the main looper a frame (16 ms) at a time until the condition holds: the pull-to-refresh
     * header moves by a View.post loop that a plain idle (clock standing) never ends.
     */
    private static void frames(Callable<Boolean> condition) throws Exception {
        // At most 2000 frames of 16 ms, about 32 s of simulated time, and at most 50 tasks per
        // frame, so a task that keeps reposting itself cannot stall the loop; the 5 ms sleep gives
        // network threads real time to answer.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !condition.call(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int k = 0; k < 50 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            Thread.sleep(5);
        }
        // Checks the condition once more, so running out of frames fails the test instead of
        // passing silently.
        assertTrue(condition.call());
    }

    /** Scrolls the list to its end, as a user's fling does; true for use in waitFor. */
    private static boolean toBottom(ListView list) {
        // Selects the last adapter position, header and footer rows included; populateItems then
        // lays out rows for that position so getChildAt returns views.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(list).populateItems();
        return true;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the server answers now (its data), to compare with what a screen shows. */
    private static String ask(String path, String... kv) throws Exception {
        // kv alternates key and value, so it must have an even length or kv[i + 1] goes out of
        // bounds.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Each request is a form POST to the server's base URL plus the path, and the answer comes
        // back as raw JSON text.
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void mapLocatesUserShowsGymsAndMarkerWindow() throws Exception {
        signIn();
        System.setProperty("amap.location", HERE);
        IndexFgt fgt = openMap();
        AMap map = map(fgt);
        List<Marker> markers = map.getMapScreenMarkers();
        // Index 0 is the user's own marker, added before any gym marker, and it sits at the HERE
        // fix.
        assertEquals("我的位置", markers.get(0).getTitle());
        assertEquals(30.2768, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(120.1375, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(30.2768, UserManger.getLat(), 1e-6);
        for (Marker m : markers) {
            assertTrue(m.getIcon().getView() != null);
        }

        Marker gym3 = marker(fgt, "黄龙威尔士健身");
        assertEquals(30.2693, gym3.getPosition().latitude, 1e-6);
        map.clickMarker(gym3);
        waitFor(gym3::isInfoWindowShown);
        View window = gym3.getInfoWindowView();
        // The free-card count is read from the server at run time, so the window's text is checked
        // against the Db's current state.
        String free = JSON.parseObject(ask("Index/gym_caednumber", "g_id", "3")).getJSONObject("data").getString("total_card");
        assertEquals("黄龙威尔士健身", text(window, R.id.tv_name));
        assertEquals("可租卡数：" + free, text(window, R.id.tv_card_num));
        assertEquals("距离1.03千米", text(window, R.id.tv_distance));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the splash over the map fades
        shot(fgt.getActivity(), "gym-map");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        shot(fgt.getActivity(), "gym-map");
        // Each of the window's three buttons starts a screen; waitForStarted takes the next
        // started intent, so the checks follow the click order.
        window.findViewById(R.id.tv_details).performClick();
        Intent details = waitForStarted();
        assertEquals(FitnessDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("g_id"));
        window.findViewById(R.id.tv_rent).performClick();
        Intent rent = waitForStarted();
        assertEquals(MeRentCardAty.class.getName(), rent.getComponent().getClassName());
        assertEquals("3", rent.getStringExtra("g_id"));
        window.findViewById(R.id.tv_lend).performClick();
        assertEquals(MeLendCardAty.class.getName(), waitForStarted().getComponent().getClassName());

        // Clicking the marker while its window is open closes it, clicking again reopens it, and a
        // tap on the map closes it once more.
        map.clickMarker(gym3);
        assertFalse(gym3.isInfoWindowShown());
        map.clickMarker(gym3);
        waitFor(gym3::isInfoWindowShown);
        map.clickMap(gym3.getPosition());
        assertFalse(gym3.isInfoWindowShown());
        fgt.getView().findViewById(R.id.imgv_richscan).performClick();
        assertEquals(ScanCodeAty.class.getName(), waitForStarted().getComponent().getClassName());

        // back on the map: the gyms are loaded again, each marked once
        mainScreen.pause().resume();
        waitFor(() -> !map.getMapScreenMarkers().contains(gym3));
        assertEquals(1 + server.db().gyms.size(), map.getMapScreenMarkers().size());
    }

    @Test
    public void markerPictureCutOffInTransitIsFetchedAgain() throws Exception {
        // The bytes have a fixed value of 7; only the total length is checked at the end.
        byte[] picture = new byte[4096];
        Arrays.fill(picture, (byte) 7);
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port, which the URL reads back from getAddress().
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", exchange -> {
            // Length 0 makes the exchange use chunked encoding, so no header tells the client how
            // big the body is; the exception after 100 bytes cuts the stream mid-picture.
            exchange.sendResponseHeaders(200, 0);
            if (asked.incrementAndGet() == 1) { // the network drops after 100 bytes
                exchange.getResponseBody().write(picture, 0, 100);
                exchange.getResponseBody().flush();
                throw new IOException("dropped");
            }
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        pictures.start();
        // nanoTime makes the file name unique, so a cached file left by an earlier run cannot
        // satisfy the final length check.
        String name = "cut" + System.nanoTime() + ".png";
        File cached = new File("/sdcard/fitnessgo/" + name);
        try {
            MarkerIconUtils icons = new MarkerIconUtils(RuntimeEnvironment.getApplication());
            Marker marker = new AMap().addMarker(new MarkerOptions());
            String url = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/" + name;
            icons.setMarkerIcon(marker, url, 1);
            // Waits until the first, cut-off request has reached the server, then sleeps so the
            // failed download can finish before the marker asks again.
            waitFor(() -> asked.get() == 1);
            Thread.sleep(500);
            icons.setMarkerIcon(marker, url, 1); // the marker is shown again
            // A cached length of 4096 proves that the second request's full body replaced the
            // 100-byte partial file instead of the partial file being reused.
            waitFor(() -> cached.length() == picture.length);
        } finally {
            // Runs whether the test passes or not, freeing the port and deleting the cached
            // picture.
            pictures.stop(0);
            cached.delete();
        }
    }

    @Test
    public void mapWithoutLocationFixUsesStoredPosition() throws Exception {
        System.clearProperty("amap.location");
        signIn();
        // The stored position is set before the map opens, because when the fix fails the map uses
        // this stored point for the user's marker.
        UserManger.setLat(30.2589);
        UserManger.setLng(120.1632);
        IndexFgt fgt = openMap();
        assertEquals("定位失败", toast());
        Marker me = map(fgt).getMapScreenMarkers().get(0);
        assertEquals("我的位置", me.getTitle());
        assertEquals(30.2589, me.getPosition().latitude, 1e-6);
        Marker gym2 = marker(fgt, "湖滨一兆韦德健身");
        map(fgt).clickMarker(gym2);
        waitFor(gym2::isInfoWindowShown);
        // The stored point gives gym 2 a distance that rounds to zero, which the window shows in
        // metres as 0.00.
        assertEquals("距离0.00米", text(gym2.getInfoWindowView(), R.id.tv_distance));
    }

    @Test
    public void searchListsGymsAndPickSetsUpRentOrLend() throws Exception {
        signIn();
        System.setProperty("amap.location", HERE);
        IndexFgt fgt = openMap();
        View root = fgt.getView();
        EditText edit = (EditText) root.findViewById(R.id.edit_search);
        edit.requestFocus();
        shadowOf(fgt.getActivity()).setCurrentFocus(edit); // Robolectric's record of the focused view
        // A search with an empty field opens no popup and shows no dialog.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(fgt.getActivity().getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        edit.setText("西湖");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount()); // by name 西湖力健, by address gyms 3 and 6
        // The clear button hides the results popup.
        click(root, R.id.imgv_clear);
        assertFalse(popup.isShowing());

        edit.setText("黄龙");
        // Waits for the popup and a single match together, because the list updates after the
        // popup reappears.
        waitFor(() -> popup.isShowing() && list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        // Choosing the row moves the camera to gym 3 at zoom 20, puts its name in the hint and
        // shows the rent/lend bar.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(popup.isShowing());
        assertEquals(30.2693, map(fgt).getCameraPosition().target.latitude, 1e-6);
        assertEquals(20f, map(fgt).getCameraPosition().zoom, 0);
        assertEquals("黄龙威尔士健身", edit.getHint().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linerly_rent_lend).getVisibility());

        // The add button raises the number of people from 1 to 2.
        click(root, R.id.imgv_add);
        assertEquals("2", text(root, R.id.tv_man_num));
        click(root, R.id.linerly_day);
        Intent rentDays = waitForStarted();
        assertEquals(RentCardDateAty.class.getName(), rentDays.getComponent().getClassName());
        assertEquals("20.00", rentDays.getStringExtra("money"));
        // Feeds back the date picker's result as two dates, today and tomorrow, joined by a comma,
        // which the screen shows as 2 days.
        shadowOf(fgt.getActivity()).receiveResult(rentDays, Activity.RESULT_OK,
                new Intent().putExtra("make_date", LocalDate.now() + "," + LocalDate.now().plusDays(1)));
        assertEquals("2天", text(root, R.id.tv_days));

        // Switching to lend resets the days label but keeps the count of 2 people, and confirming
        // before picking days only shows a toast.
        click(root, R.id.radiobtn_lend);
        assertEquals("天数", text(root, R.id.tv_days));
        click(root, R.id.imgv_add);
        assertEquals("2", text(root, R.id.tv_man_num));
        click(root, R.id.imgv_confirm);
        assertEquals("请先选择出租天数", toast());
        click(root, R.id.linerly_day);
        Intent lendDays = waitForStarted();
        assertEquals(LendCardDateAty.class.getName(), lendDays.getComponent().getClassName());
        assertEquals("3", lendDays.getStringExtra("g_id"));
        assertEquals("12.00", lendDays.getStringExtra("money"));
        // Switching back to rent shows the rent days chosen earlier again, so each mode keeps its
        // own days.
        click(root, R.id.radiobtn_rent);
        assertEquals("2天", text(root, R.id.tv_days));
    }

    @Test
    public void detailsShowGymBannerCallAndReviewsLink() throws Exception {
        signIn();
        // The stored position equals HERE, so the distance matches the map test's 1.03 km.
        UserManger.setLat(30.2768);
        UserManger.setLng(120.1375);
        FitnessDetailsAty aty = start(FitnessDetailsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), FitnessDetailsAty.class).putExtra("g_id", "3"));
        waitFor(() -> text(aty.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        View root = aty.getWindow().getDecorView();
        assertEquals("黄龙威尔士健身", text(root, R.id.tv_name));
        assertEquals("杭州市西湖区黄龙路5号", text(root, R.id.tv_address));
        assertEquals("距离1.03千米", text(root, R.id.tv_distance));
        // The rating bar must show the score the server returns for gym 3.
        assertEquals(Float.parseFloat(JSON.parseObject(ask("Index/single", "id", "3")).getJSONObject("data").getString("score")),
                ((SimpleRatingBar) root.findViewById(R.id.rating_bar)).getRating(), 0);
        assertEquals("1/2", text(root, R.id.tv_banner_index));
        shot(aty, "gym-details");

        // The banner's first child is its ViewPager; gym 3 has two pictures.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // With smoothScroll false the page changes at once, so the index text updates without
        // running animation frames.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertEquals("2/2", text(root, R.id.tv_banner_index));
        shadowOf(aty.getMainLooper()).idle();
        // The page on screen is the child whose left edge equals the pager's scrollX; clicking it
        // opens the large-image viewer at index 1.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent big = waitForStarted();
        assertEquals(Arrays.asList(server.baseUrl() + "img/gym3.png", server.baseUrl() + "img/gym3_b.png"),
                big.getStringArrayListExtra("pics"));
        assertEquals(1, big.getIntExtra("position", -1));
        ShowBigImageAty viewer = start(ShowBigImageAty.class, big);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_index));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());

        click(root, R.id.imgv_call);
        // The call button first asks for confirmation; only the positive button leads to the dial
        // intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88001003", dial.getDataString());
        click(root, R.id.linerly_comment);
        Intent comments = waitForStarted();
        assertEquals(FitnessCommentAty.class.getName(), comments.getComponent().getClassName());
        assertEquals("3", comments.getStringExtra("g_id"));
    }

    @Test
    public void detailsOfGymWithoutPhoneSaysSo() throws Exception {
        // The Db's gym 4 object itself is changed, so the finally block puts the phone number back
        // for later tests.
        Db.Gym gym = server.db().gyms.get("4");
        String tel = gym.tel;
        gym.tel = "";
        try {
            FitnessDetailsAty aty = start(FitnessDetailsAty.class,
                    new Intent(RuntimeEnvironment.getApplication(), FitnessDetailsAty.class).putExtra("g_id", "4"));
            waitFor(() -> text(aty.getWindow().getDecorView(), R.id.tv_name).length() > 0);
            assertEquals("1/1", text(aty.getWindow().getDecorView(), R.id.tv_banner_index));
            aty.findViewById(R.id.imgv_call).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("该健身房未预留电话号码", toast());
            // No activity was started, so the empty number never reaches a dial intent.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            gym.tel = tel;
        }
    }

    /**
     * Each review comes from a new account; the id and content are numbered by added.size(), so
     * the first is r8-0 with content 评价0.
     */
    private void review(String gId, String score, List<String> impressions, List<String> imgs) {
        Db.Account a = server.db().newAccount(newTel());
        Db.Review v = new Db.Review();
        v.id = "r8-" + added.size();
        v.uId = a.id;
        v.gId = gId;
        v.orderId = "";
        v.score = score;
        v.content = "评价" + added.size();
        v.impressions = impressions;
        v.imgs = imgs;
        // The timestamp is in seconds, not milliseconds.
        v.created = System.currentTimeMillis() / 1000;
        synchronized (server.db()) {
            server.db().reviews.add(v);
        }
        added.add(v);
    }

    @Test
    public void reviewsPageWithTagsLoadMoreAndRefresh() throws Exception {
        signIn();
        Db.Gym gym = new Db.Gym();
        gym.id = "r8";
        gym.name = "评价测试健身";
        synchronized (server.db()) {
            server.db().gyms.put(gym.id, gym);
        }
        // All 12 reviews carry impression 1, the first 5 also carry impression 2, and the first 3
        // have one picture each, which gives the chip counts 12 and 5 and three reviews in the
        // photo tab.
        for (int i = 0; i < 12; i++) {
            review(gym.id, "4", i < 5 ? Arrays.asList("1", "2") : Arrays.asList("1"),
                    i < 3 ? Arrays.asList(server.baseUrl() + "img/r" + i + ".png") : new ArrayList<>());
        }
        FitnessCommentAty aty = start(FitnessCommentAty.class,
                new Intent(RuntimeEnvironment.getApplication(), FitnessCommentAty.class).putExtra("g_id", gym.id));
        // The page holds two fragments: index 0 lists all reviews and index 1 lists those with
        // pictures.
        waitFor(() -> aty.getSupportFragmentManager().getFragments().size() == 2);
        FitnessCommentFgt all = (FitnessCommentFgt) aty.getSupportFragmentManager().getFragments().get(0);
        FitnessCommentFgt photos = (FitnessCommentFgt) aty.getSupportFragmentManager().getFragments().get(1);
        ListView allList = (ListView) all.getView().findViewById(R.id.listview);
        ListView photoList = (ListView) photos.getView().findViewById(R.id.listview);
        // The >= checks allow for the header and footer rows that getCount includes.
        waitFor(() -> allList.getAdapter() != null && allList.getAdapter().getCount() >= 12 && photoList.getAdapter().getCount() >= 4);
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) aty.findViewById(R.id.tablayout);
        assertEquals("全部（12）", tabs.getTabAt(0).getText().toString());
        assertEquals("晒图（3）", tabs.getTabAt(1).getText().toString());
        ViewGroup chips = (ViewGroup) all.getView().findViewById(R.id.auto_layout);
        assertEquals(2, chips.getChildCount());
        assertEquals("器械齐全 12", text(chips.getChildAt(0), R.id.tv_content));
        assertEquals("环境干净 5", text(chips.getChildAt(1), R.id.tv_content));
        // Without the footer the photo list holds exactly the 3 reviews with pictures.
        assertEquals(3, photoList.getAdapter().getCount() - photoList.getFooterViewsCount());
        shot(aty, "gym-reviews");

        // 1 header + items + footer: the first page holds 10; the end of the list loads the next.
        waitFor(() -> toBottom(allList) && allList.getAdapter().getCount() - 2 == 12);
        // Index 12, the last item after the header, holds the last review added.
        assertEquals("评价11", ((com.altenix.fitnessgo.bean.CommentItem) allList.getAdapter().getItem(12)).getContent());
        // The footer row's text once no further page exists.
        waitFor(() -> toBottom(allList) && "没有更多了".equals(text(allList.getChildAt(allList.getChildCount() - 1), 0)));

        // A 13th review with a new impression; after the refresh the tab reads 13 while the first
        // page holds 10 again and still 2 chips.
        review(gym.id, "5", Arrays.asList("3"), new ArrayList<>());
        PtrFrameLayout ptr = (PtrFrameLayout) all.getView().findViewById(R.id.ptr_frame);
        // The content's resting top is recorded so frames can wait until the refresh header has
        // fully pulled back.
        int rest = ptr.getContentView().getTop();
        // autoRefresh animates through repeated View.post calls, so it is driven by frames rather
        // than waitFor.
        ptr.autoRefresh();
        frames(() -> "全部（13）".equals(tabs.getTabAt(0).getText().toString()) && !ptr.isRefreshing()
                && ptr.getContentView().getTop() == rest);
        assertEquals(10, allList.getAdapter().getCount() - 2);
        assertEquals(2, chips.getChildCount());
    }

    private ScanCodeAty scanner() {
        return start(ScanCodeAty.class, new Intent(RuntimeEnvironment.getApplication(), ScanCodeAty.class));
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static void pressOk() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** A tap; ButterKnife's click listeners ignore a second tap until the looper runs. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanGymCodeChecksInAndUsesTodaysRentDay() throws Exception {
        // A paid order for gym 2 whose only day is today, with status 1 and the coupon that the
        // success message quotes.
        Db.Account me = signIn();
        order = new Db.Order();
        order.id = "o8-" + me.id;
        order.num = "N8" + me.id;
        order.uId = me.id;
        order.gId = "2";
        order.rs = 1;
        order.paid = true;
        Db.OrderDay day = new Db.OrderDay();
        day.id = "d8-" + me.id;
        day.date = LocalDate.now().toString();
        day.coupon = "860012";
        day.rs = 1;
        day.status = "1";
        day.order = order;
        order.days.add(day);
        synchronized (server.db()) {
            server.db().orders.add(order);
        }

        ScanCodeAty aty = scanner();
        // The scanned content names gym 2, the gym of the order above.
        aty.onScanQRCodeSuccess("jsfid=2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("验证成功，验证码860012，共1人，欢迎光临湖滨一兆韦德健身", dialogMessage());
        // Checking in moves today's day from status 1 to 2 in the Db.
        assertEquals("2", day.status);
        boolean checkedIn = false;
        // The check-in must belong to this user, gym 2 and today's date.
        for (Db.Checkin c : server.db().checkins) {
            checkedIn |= c.uId.equals(me.id) && c.gId.equals("2") && c.date.equals(LocalDate.now().toString());
        }
        assertTrue(checkedIn);
        pressOk();
        assertTrue(aty.isFinishing());
    }

    @Test
    public void scanGymCodeWithoutCardOrOrderShowsServerRefusal() throws Exception {
        signIn();
        ScanCodeAty aty = scanner();
        // A camera error only shows a toast; the scanner stays open and still accepts a scan.
        aty.onScanQRCodeOpenCameraError();
        assertEquals("二维码扫码失败", toast());
        aty.onScanQRCodeSuccess("jsfid=4");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("您在武林门乐刻运动没有可用的健身卡或今日租卡订单", dialogMessage());
        assertFalse(aty.isFinishing());
        pressOk();
        assertTrue(aty.isFinishing());
    }

    @Test
    public void scanLinkOpensWebAndTextOpensResultThatCopies() throws Exception {
        signIn();
        ScanCodeAty web = scanner();
        // An http link opens the web screen and finishes the scanner; any other text opens the
        // result screen instead.
        web.onScanQRCodeSuccess("http://127.0.0.1/activity/1");
        Intent page = waitForStarted();
        assertEquals(WebLoadUrlAty.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/activity/1", page.getStringExtra("url"));
        assertTrue(web.isFinishing());
        start(WebLoadUrlAty.class, page);

        ScanCodeAty other = scanner();
        other.onScanQRCodeSuccess("会员号 A-1024");
        Intent result = waitForStarted();
        assertEquals(ScanResultAty.class.getName(), result.getComponent().getClassName());
        assertTrue(other.isFinishing());
        ScanResultAty shown = start(ScanResultAty.class, result);
        TextView content = (TextView) shown.findViewById(R.id.tv_content);
        assertEquals("会员号 A-1024", content.getText().toString());
        // A long press copies the text to the clipboard and shows a toast.
        content.performLongClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会员号 A-1024", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功复制到剪切板", toast());
    }
}
