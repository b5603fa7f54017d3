package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenix.fitnessgo.bean.TalentCircleBean;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.WebLoadUrlAty;
import com.altenix.fitnessgo.ui.circle.AddTopicAty;
import com.altenix.fitnessgo.ui.circle.DynameicDetailsAty;
import com.altenix.fitnessgo.ui.circle.InviteFriendAty;
import com.altenix.fitnessgo.ui.circle.PraisePeopleListAty;
import com.altenix.fitnessgo.ui.circle.PublishDynamicAty;
import com.altenix.fitnessgo.ui.circle.ReplyMessageAty;
import com.altenix.fitnessgo.ui.circle.UserAttentionListAty;
import com.altenix.fitnessgo.ui.circle.UserFansListAty;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import fitserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab's jobs: the feed, follows, post details, publishing and invites. */
public class CircleJobsTest extends AppTest {

    @Before
    public void clicksEnabled() throws Exception {
        enableClicks();
    }

    @Test
    public void talentFeedPagesLikesOnceAndOpensBannersAndPosts() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("达人");
        String tag = tag();
        String[] ids = new String[12];
        for (int i = 0; i < 12; i++) {
            ids[i] = post(b, "feed" + tag + i, "", i == 11);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_find).performClick();
        until(() -> main.findViewById(R.id.radiobtn_talent) != null);
        main.findViewById(R.id.radiobtn_talent).performClick();
        AbsListView grid = main.findViewById(R.id.grid_view);
        View card = row(grid, "feed" + tag + "11");
        assertEquals(View.VISIBLE, card.findViewById(R.id.imgv_pic).getVisibility());

        card.findViewById(R.id.tv_praise_num).performClick();
        until(() -> "1".equals(text(row(grid, "feed" + tag + "11"), R.id.tv_praise_num)));
        row(grid, "feed" + tag + "11").findViewById(R.id.tv_praise_num).performClick();
        until(() -> "您已经赞过了".equals(toast()));
        assertEquals("1", text(row(grid, "feed" + tag + "11"), R.id.tv_praise_num));
        assertTrue(likes(ids[11]).contains(me.id));

        row(grid, "feed" + tag + "11").findViewById(R.id.tv_comment_num).performClick();
        Intent details = waitForStarted();
        assertEquals(DynameicDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals(ids[11], details.getStringExtra("id"));
        row(grid, "feed" + tag + "10").performClick();
        assertEquals(ids[10], waitForStarted().getStringExtra("id"));

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent web = waitForStarted();
        assertEquals(WebLoadUrlAty.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1/activity/"));

        until(() -> {
            drag(grid, 1000, 100);
            return feedHas(grid, "feed" + tag + "0");
        });
    }

    @Test
    public void attentionPageFollowsAndUnfollows() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("推荐");
        for (int i = 0; i < 6; i++) {
            user("粉").follows.add(b.id);
        }
        String postId = post(b, "att" + tag(), "", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_find).performClick();
        until(() -> main.findViewById(R.id.viewPager) != null);
        ListView list = main.findViewById(R.id.viewPager).findViewById(R.id.listview);

        row(list, b.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> "关注成功".equals(toast()));
        assertTrue(me.follows.contains(b.id));
        assertEquals("1", server.db().userInfo(me).getString("follow_count"));
        assertEquals("7", server.db().userInfo(b).getString("fans_count"));

        assertEquals("已选择", text(row(list, b.nickname), R.id.tv_attention));
        row(list, b.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> "已取消关注".equals(toast()));
        assertFalse(me.follows.contains(b.id));
        assertEquals("6", server.db().userInfo(b).getString("fans_count"));

        GridView photos = row(list, b.nickname).findViewById(R.id.gridview);
        photos.performItemClick(null, 0, 0);
        assertEquals(postId, waitForStarted().getStringExtra("id"));
    }

    @Test
    public void postDetailsShowLikersCommentRepliesLikesAndDeletes() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("楼主");
        Db.Account c = user("评论者");
        String tag = tag();
        String id = post(b, "detail" + tag, "", true);
        for (int i = 0; i < 8; i++) {
            call("Life/dynamic_dz", "u_id", user("赞").id, "c_id", id, "type", "1", "p_id", "");
        }
        call("Life/dynamic_pl", "c_id", id, "u_id", c.id, "type", "1", "p_id", "", "b_id", "", "content", "first" + tag);
        ActivityController<DynameicDetailsAty> controller = Robolectric.buildActivity(DynameicDetailsAty.class, details(id, "0")).setup();
        DynameicDetailsAty d = controller.get();
        until(() -> ("detail" + tag).equals(text(d.getWindow().getDecorView(), R.id.tv_content)));
        assertEquals("8点赞", text(d.getWindow().getDecorView(), R.id.tv_praise_num));

        d.findViewById(R.id.imgv_pic).performClick();
        Intent big = waitForStarted();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getStringArrayListExtra("pics").size());

        ViewGroup heads = d.findViewById(R.id.linerly_praise);
        assertTrue(heads.getChildCount() > 1);
        heads.getChildAt(heads.getChildCount() - 1).performClick();
        Intent likers = waitForStarted();
        assertEquals(PraisePeopleListAty.class.getName(), likers.getComponent().getClassName());
        PraisePeopleListAty people = Robolectric.buildActivity(PraisePeopleListAty.class, likers).setup().get();
        ListView peopleList = people.findViewById(R.id.listview);
        row(peopleList, "赞").findViewById(R.id.tv_attention).performClick();
        until(() -> me.follows.size() == 1);

        d.findViewById(R.id.imgv_praise).performClick();
        until(() -> "9点赞".equals(text(d.getWindow().getDecorView(), R.id.tv_praise_num)));

        EditText edit = d.findViewById(R.id.edit_content);
        d.findViewById(R.id.imgv_message).performClick();
        assertTrue(edit.isFocused());
        // Robolectric's activity keeps its own focus record: it is told what the window now has.
        shadowOf(d).setCurrentFocus(edit);
        ShadowLooper.idleMainLooper();
        edit.setText("mine" + tag);
        d.findViewById(R.id.tv_send_comment).performClick();
        until(() -> "评论成功".equals(toast()));
        ViewGroup comments = d.findViewById(R.id.listview);
        until(() -> comments.getChildCount() == 2);

        View first = row(comments, "first" + tag);
        first.findViewById(R.id.tv_praise_num).performClick();
        until(() -> "1".equals(text(row(comments, "first" + tag), R.id.tv_praise_num)));

        row(comments, "first" + tag).findViewById(R.id.imgv_comment).performClick();
        Intent replyIntent = waitForStarted();
        assertEquals(ReplyMessageAty.class.getName(), replyIntent.getComponent().getClassName());
        ReplyMessageAty reply = Robolectric.buildActivity(ReplyMessageAty.class, replyIntent).setup().get();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("reply" + tag);
        reply.findViewById(R.id.tv_send).performClick();
        until(reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        shadowOf(d).receiveResult(replyIntent, Activity.RESULT_OK, null);
        controller.pause().resume();
        until(() -> comments.getChildCount() == 3);
        assertEquals(View.VISIBLE, row(comments, "reply" + tag).findViewById(R.id.lierly_by).getVisibility());

        d.findViewById(R.id.imgv_share).performClick();
        pick(0);
        until(() -> "分享成功".equals(toast()));
        assertEquals("detail" + tag, ShareSDK.getPlatform(d, Wechat.NAME).getLastShareParams().getText());
    }

    @Test
    public void ownCommentAndOwnPostAreDeleted() throws Exception {
        Db.Account me = signIn();
        String tag = tag();
        String id = post(me, "own" + tag, "", false);
        call("Life/dynamic_pl", "c_id", id, "u_id", me.id, "type", "1", "p_id", "", "b_id", "", "content", "mine" + tag);
        ActivityController<DynameicDetailsAty> controller = Robolectric.buildActivity(DynameicDetailsAty.class, details(id, "0")).setup();
        DynameicDetailsAty d = controller.get();
        ViewGroup comments = d.findViewById(R.id.listview);
        until(() -> comments.getChildCount() == 1);
        row(comments, "mine" + tag).performClick();
        confirm();
        until(() -> comments.getChildCount() == 0);
        assertEquals("删除成功", toast());

        shadowOf(d).clickMenuItem(R.id.menu_delete);
        confirm();
        until(d::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertTrue(server.db().posts.stream().noneMatch(p -> p.id.equals(id)));
    }

    @Test
    public void detailsRefuseWhatTheirCodeChecks() throws Exception {
        signIn();
        Db.Account b = user("别人");
        String tag = tag();
        String id = post(b, "other" + tag, "", false);
        call("Life/dynamic_pl", "c_id", id, "u_id", b.id, "type", "1", "p_id", "", "b_id", "", "content", "theirs" + tag);
        DynameicDetailsAty d = Robolectric.buildActivity(DynameicDetailsAty.class, details(id, "1")).setup().get();
        ViewGroup comments = d.findViewById(R.id.listview);
        until(() -> comments.getChildCount() == 1);
        // Another's post has no delete item, and another's comment opens no delete dialog.
        assertFalse(shadowOf(d).getOptionsMenu().findItem(R.id.menu_delete).isVisible());
        row(comments, "theirs" + tag).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // An empty comment is refused before it is sent.
        d.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请先填写评论内容", toast());
        assertEquals(1, server.db().comments.stream().filter(x -> x.cId.equals(id)).count());
    }

    @Test
    public void publishWithTextPhotoTopicAndMentions() throws Exception {
        Db.Account me = signIn();
        Db.Account followed = user("关注的人");
        Db.Account fan = user("粉丝");
        me.follows.add(followed.id);
        fan.follows.add(me.id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_find).performClick();
        until(() -> main.findViewById(R.id.imgv_publish) != null);
        main.findViewById(R.id.imgv_publish).performClick();
        Intent start = waitForStarted();
        PublishDynamicAty pub = Robolectric.buildActivity(PublishDynamicAty.class, start).setup().get();

        pub.findViewById(R.id.tv_publish).performClick();
        assertEquals("请先填写动态内容", toast());
        ShadowLooper.idleMainLooper();

        String tag = tag();
        ((EditText) pub.findViewById(R.id.edit_content)).setText("pub" + tag);
        pub.findViewById(R.id.tv_topic).performClick();
        Intent topic = waitForStarted();
        AddTopicAty topics = Robolectric.buildActivity(AddTopicAty.class, topic).setup().get();
        ListView topicList = topics.findViewById(R.id.listview);
        until(() -> topicList.getAdapter().getCount() > 0);
        topicList.performItemClick(null, 0, 0);
        shadowOf(pub).receiveResult(topic, Activity.RESULT_OK, shadowOf(topics).getResultIntent());

        for (int which = 0; which < 2; which++) {
            pub.findViewById(R.id.tv_at).performClick();
            pick(which);
            Intent pickIntent = waitForStarted();
            assertEquals("1", pickIntent.getStringExtra("type"));
            Class<? extends Activity> screen = which == 0 ? UserAttentionListAty.class : UserFansListAty.class;
            Activity picker = Robolectric.buildActivity(screen, pickIntent).setup().get();
            ListView people = picker.findViewById(R.id.listview);
            row(people, which == 0 ? followed.nickname : fan.nickname);
            people.performItemClick(null, 0, 0);
            shadowOf(pub).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }

        ((ViewGroup) pub.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.imgv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        shadowOf(pub).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().setData(png()));

        pub.findViewById(R.id.tv_publish).performClick();
        until(pub::isFinishing);
        assertEquals("发布成功", toast());
        Db.Post p = server.db().posts.get(server.db().posts.size() - 1);
        assertEquals("pub" + tag, p.content);
        assertEquals(JSON.parseArray(call("Life/mood_regis").getString("data")).getString(0), p.mood);
        assertEquals(Arrays.asList(followed.id, fan.id), p.ats);
        assertEquals(1, p.imgs.size());
        assertTrue(call("Life/master", "u_id", me.id, "p", "1").getJSONObject("data").getString("rekuerd").contains("pub" + tag));
        assertTrue(call("Life/a_ta", "u_id", fan.id, "p", "1").getString("data").contains("pub" + tag));
    }

    @Test
    public void inviteSharesTheSharePageToEachPlatform() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_find).performClick();
        until(() -> main.findViewById(R.id.imgv_add_friend) != null);
        main.findViewById(R.id.imgv_add_friend).performClick();
        InviteFriendAty invite = Robolectric.buildActivity(InviteFriendAty.class, waitForStarted()).setup().get();
        String[] platforms = {Wechat.NAME, cn.sharesdk.tencent.qq.QQ.NAME, cn.sharesdk.sina.weibo.SinaWeibo.NAME};
        int[] buttons = {R.id.tv_wx, R.id.tv_qq, R.id.tv_weibo};
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            invite.findViewById(buttons[i]).performClick();
            final int n = i;
            until(() -> ShareSDK.getPlatform(invite, platforms[n]).getLastShareParams() != null && "分享成功".equals(toast()));
            assertEquals(AppConfig.SHARE_WEB_RUL, ShareSDK.getPlatform(invite, platforms[i]).getLastShareParams().getUrl());
        }
    }

    // ---- helpers ----

    /**
     * ButterKnife's click listeners let one click through until the main looper runs the post that
     * enables them again; a test that ended before that run leaves them off for the next test.
     */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static String tag() {
        return String.valueOf(System.nanoTime() % 1000000);
    }

    static Db.Account user(String name) {
        synchronized (server.db()) {
            Db.Account a = server.db().newAccount(newTel());
            a.nickname = name + a.id;
            return a;
        }
    }

    /** Calls the server as another user does, with the fields in the query; returns the reply. */
    static JSONObject call(String path, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(AppConfig.BASE_URL).append(path).append('?');
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(reply.getString("message"), "1", reply.getString("status"));
            return reply;
        }
    }

    /** Publishes a post as a, with a photo if asked; returns its id. */
    static String post(Db.Account a, String content, String aTa, boolean photo) throws Exception {
        String id = call("Life/mood", "u_id", a.id, "content", content, "mood", "", "a_ta", aTa).getJSONObject("data").getString("id");
        synchronized (server.db()) {
            for (Db.Post p : server.db().posts) {
                if (p.id.equals(id) && photo) {
                    p.imgs.add(AppConfig.BASE_URL + "img/p" + id + ".png");
                }
            }
        }
        return id;
    }

    static java.util.Set<String> likes(String postId) {
        return server.db().posts.stream().filter(p -> p.id.equals(postId)).findFirst().get().likes.keySet();
    }

    static Intent details(String id, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), DynameicDetailsAty.class).putExtra("id", id).putExtra("type", type);
    }

    /** Runs the main looper with time passing (layout, replies) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** The child of the list that shows the text, once laid out. */
    static View row(ViewGroup list, String text) throws Exception {
        View[] found = new View[1];
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean feedHas(AbsListView grid, String content) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof TalentCircleBean && content.equals(((TalentCircleBean) item).getContent())) {
                return true;
            }
        }
        return false;
    }

    /** Picks an item of the latest list dialog. */
    static void pick(int item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        list.performItemClick(null, item, item);
    }

    /** Presses 确定 on the latest dialog. */
    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * The gallery's part: a small PNG that it hands back. (The camera's intent can't be started
     * here: for a file uri Android asks the media provider, which the host lacks.)
     */
    static Uri png() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + tag() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A finger moved on the view from one height to another. */
    static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
