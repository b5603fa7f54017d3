/*
 * Drives the circle screens under Robolectric against a local server whose in-memory Db the tests
 * both seed and inspect. Each test signs in, makes accounts and posts by writing to server.db() or
 * through call(), which hits the server's HTTP endpoints as another user would, then opens
 * activities, taps views and checks toasts, started intents and Db state. Replies arrive
 * asynchronously, so until() advances the main looper in 16 ms steps until a condition holds, and
 * row() uses it to wait for a list child showing some text. Moving between screens is followed by
 * reading the next started intent (started, next), and results are handed back to the caller by
 * hand with receiveResult. Content strings carry a tag() suffix so that rows left by other posts
 * are not matched.
 */
package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.WebLoadUrlAty;
import com.altenix.fitnessgo.ui.circle.*;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserBgAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserHeadAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.PullZoomListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import fitserver.Db;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab's jobs: feed, follows, post details, publishing, notices, profiles and invites. */
public class CircleJobsTest extends AppTest {


    @Test
    public void talentFeedPagesLikesOnceAndOpensBannersAndPosts() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("达人");
        String t = "feed" + tag();
        String[] ids = new String[12];
        for (int i = 0; i < 12; i++) {
            // Only the last post (index 11) gets a photo, so only its row should show imgv_pic;
            // the drag loop at the end keeps going until the earliest one, t + 0, shows up.
            ids[i] = post(b, t + i, "", i == 11);
        }
        MainActivity main = circleTab();
        main.findViewById(R.id.radiobtn_talent).performClick();
        AbsListView grid = main.findViewById(R.id.grid_view);
        // Without this pause, rows found now could be replaced when the second load arrives, and
        // the taps below would go to stale views.
        settle();
        assertEquals(View.VISIBLE, row(grid, t + 11).findViewById(R.id.imgv_pic).getVisibility());
        // The first tap raises the count from 0 to 1; the second is refused with a toast and the
        // count stays at 1, which the Db's like map confirms.
        row(grid, t + 11).findViewById(R.id.tv_praise_num).performClick();
        until(() -> "1".equals(text(row(grid, t + 11), R.id.tv_praise_num)));
        row(grid, t + 11).findViewById(R.id.tv_praise_num).performClick();
        until(() -> "您已经赞过了".equals(toast()));
        assertEquals("1", text(row(grid, t + 11), R.id.tv_praise_num));
        assertTrue(likes(ids[11]).contains(me.id));

        // The comment count and the row itself both open the details screen with the post's id as
        // the "id" extra.
        row(grid, t + 11).findViewById(R.id.tv_comment_num).performClick();
        assertEquals(ids[11], started(DynameicDetailsAty.class).getStringExtra("id"));
        row(grid, t + 10).performClick();
        assertEquals(ids[10], started(DynameicDetailsAty.class).getStringExtra("id"));
        ((ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(started(WebLoadUrlAty.class).getStringExtra("url").startsWith("http://127.0.0.1/activity/"));

        // Dragging from y 1000 to y 100 pulls the grid upward; this repeats until the oldest
        // post's row is laid out.
        until(() -> {
            drag(grid, 1000, 100);
            return has(grid, t + 0);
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
        // The attention page is the list inside the circle tab's view pager.
        ListView list = circleTab().findViewById(R.id.viewPager).findViewById(R.id.listview);
        row(list, b.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> "关注成功".equals(toast()));
        assertTrue(me.follows.contains(b.id));
        assertEquals("1", server.db().userInfo(me).getString("follow_count"));
        assertEquals("7", server.db().userInfo(b).getString("fans_count"));
        row(list, b.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> "已取消关注".equals(toast()));
        assertEquals("6", server.db().userInfo(b).getString("fans_count"));
        ((GridView) row(list, b.nickname).findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        assertEquals(postId, started(DynameicDetailsAty.class).getStringExtra("id"));
    }

    @Test
    public void postDetailsShowLikersCommentRepliesLikesAndShares() throws Exception {
        Db.Account me = signIn();
        String t = tag();
        String id = post(user("楼主"), "detail" + t, "", true);
        // Eight new accounts each like the post through the dynamic_dz endpoint with type 1, so
        // details open at 8 likes and my own like makes 9.
        for (int i = 0; i < 8; i++) {
            call("Life/dynamic_dz", "u_id", user("赞").id, "c_id", id, "type", "1", "p_id", "");
        }
        comment(id, user("评论者"), "first" + t);
        // The controller is kept so that the screen can later be paused and resumed.
        ActivityController<DynameicDetailsAty> controller = Robolectric.buildActivity(DynameicDetailsAty.class, with(DynameicDetailsAty.class, "id", id)).setup();
        DynameicDetailsAty d = controller.get();
        until(() -> ("detail" + t).equals(text(d, R.id.tv_content)));
        assertEquals("8点赞", text(d, R.id.tv_praise_num));
        d.findViewById(R.id.imgv_pic).performClick();
        // post(..., true) attached exactly one photo, so the big-image screen gets a list of size
        // 1.
        assertEquals(1, started(ShowBigImageAty.class).getStringArrayListExtra("pics").size());

        ViewGroup heads = d.findViewById(R.id.linerly_praise);
        // Waiting for more than one child means the liker heads have been laid out; the last child
        // opens the full list of likers.
        until(() -> heads.getChildCount() > 1);
        heads.getChildAt(heads.getChildCount() - 1).performClick();
        row(next(PraisePeopleListAty.class).findViewById(R.id.listview), "赞").findViewById(R.id.tv_attention).performClick();
        until(() -> me.follows.size() == 1);
        d.findViewById(R.id.imgv_praise).performClick();
        until(() -> "9点赞".equals(text(d, R.id.tv_praise_num)));

        EditText edit = d.findViewById(R.id.edit_content);
        d.findViewById(R.id.imgv_message).performClick();
        assertTrue(edit.isFocused());
        shadowOf(d).setCurrentFocus(edit); // Robolectric's activity keeps its own record of the focus
        ShadowLooper.idleMainLooper();
        edit.setText("mine" + t);
        d.findViewById(R.id.tv_send_comment).performClick();
        until(() -> "评论成功".equals(toast()));
        ViewGroup comments = d.findViewById(R.id.listview);
        // Two rows are expected: the comment seeded above and the one just sent.
        until(() -> comments.getChildCount() == 2);
        row(comments, "first" + t).findViewById(R.id.tv_praise_num).performClick();
        until(() -> "1".equals(text(row(comments, "first" + t), R.id.tv_praise_num)));

        row(comments, "first" + t).findViewById(R.id.imgv_comment).performClick();
        Intent replyIntent = started(ReplyMessageAty.class);
        ReplyMessageAty reply = open(ReplyMessageAty.class, replyIntent);
        ((EditText) reply.findViewById(R.id.edit_content)).setText("reply" + t);
        reply.findViewById(R.id.tv_send).performClick();
        until(reply::isFinishing);
        // The reply screen's result code goes back to details; after the pause and resume, the
        // list is expected to hold three rows, the reply among them.
        shadowOf(d).receiveResult(replyIntent, shadowOf(reply).getResultCode(), null);
        controller.pause().resume();
        until(() -> comments.getChildCount() == 3);
        assertEquals(View.VISIBLE, row(comments, "reply" + t).findViewById(R.id.lierly_by).getVisibility());

        d.findViewById(R.id.imgv_share).performClick();
        // The share dialog's first item is taken, and the assertion below finds the post text in
        // Wechat's last share parameters.
        pick(0);
        until(() -> "分享成功".equals(toast()));
        assertEquals("detail" + t, ShareSDK.getPlatform(d, Wechat.NAME).getLastShareParams().getText());
    }

    @Test
    public void ownCommentAndOwnPostAreDeleted() throws Exception {
        Db.Account me = signIn();
        String t = tag();
        String id = post(me, "own" + t, "", false);
        comment(id, me, "mine" + t);
        DynameicDetailsAty d = open(DynameicDetailsAty.class, with(DynameicDetailsAty.class, "id", id));
        ViewGroup comments = d.findViewById(R.id.listview);
        // Tapping my own comment brings up a confirm dialog, and accepting it deletes the comment.
        row(comments, "mine" + t).performClick();
        confirm();
        until(() -> comments.getChildCount() == 0);
        assertEquals("删除成功", toast());
        // The options menu's delete item confirms and then ends details with RESULT_OK, and the
        // post is gone from the Db.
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
        String t = tag();
        String id = post(b, "other" + t, "", false);
        comment(id, b, "theirs" + t);
        DynameicDetailsAty d = open(DynameicDetailsAty.class, with(DynameicDetailsAty.class, "id", id));
        ViewGroup comments = d.findViewById(R.id.listview);
        // Another's post has no delete item, and another's comment opens no delete dialog.
        row(comments, "theirs" + t).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shadowOf(d).getOptionsMenu().findItem(R.id.menu_delete).isVisible());
        // An empty comment, and an empty reply, are refused before they are sent.
        d.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请先填写评论内容", toast());
        row(comments, "theirs" + t).findViewById(R.id.imgv_comment).performClick();
        ReplyMessageAty reply = next(ReplyMessageAty.class);
        reply.findViewById(R.id.tv_send).performClick();
        assertEquals("请先填写回复内容", toast());
        assertFalse(reply.isFinishing());
        // Only the seeded comment exists, so neither empty send reached the server.
        assertEquals(1, server.db().comments.stream().filter(x -> x.cId.equals(id)).count());
    }

    @Test
    public void publishWithTextPhotoTopicAndMentions() throws Exception {
        Db.Account me = signIn();
        Db.Account followed = user("关注的人");
        Db.Account fan = user("粉丝");
        me.follows.add(followed.id);
        fan.follows.add(me.id);
        MainActivity main = circleTab();
        main.findViewById(R.id.imgv_publish).performClick();
        PublishDynamicAty pub = next(PublishDynamicAty.class);
        pub.findViewById(R.id.tv_publish).performClick();
        assertEquals("请先填写动态内容", toast());
        ShadowLooper.idleMainLooper();

        String t = "pub" + tag();
        ((EditText) pub.findViewById(R.id.edit_content)).setText(t);
        pub.findViewById(R.id.tv_topic).performClick();
        Intent topic = started(AddTopicAty.class);
        AddTopicAty topics = open(AddTopicAty.class, topic);
        ListView topicList = topics.findViewById(R.id.listview);
        // The topics come from the server, so the list is empty until that reply lands.
        until(() -> topicList.getAdapter().getCount() > 0);
        topicList.performItemClick(null, 0, 0);
        // The chosen topic comes back as the picker's result; the topic label should then read
        // #name#.
        shadowOf(pub).receiveResult(topic, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertTrue(text(pub, R.id.tv_topic).matches("#[^#]+#"));
        for (int which = 0; which < 2; which++) {
            pub.findViewById(R.id.tv_at).performClick();
            pick(which);
            Class<? extends Activity> screen = which == 0 ? UserAttentionListAty.class : UserFansListAty.class;
            Intent pickIntent = started(screen);
            assertEquals("1", pickIntent.getStringExtra("type"));
            Activity picker = open(screen, pickIntent);
            ListView people = picker.findViewById(R.id.listview);
            // Waiting for the person's row makes sure the list is filled before item 0 is clicked.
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
        Db.Post p = server.db().posts.stream().filter(x -> x.content.equals(t)).findFirst().get();
        // The publish screen is expected to send the first mood that mood_regis returns.
        assertEquals(JSON.parseArray(call("Life/mood_regis").getString("data")).getString(0), p.mood);
        // Mentions are stored in the order they were picked: the followed account first, then the
        // fan.
        assertEquals(Arrays.asList(followed.id, fan.id), p.ats);
        assertEquals(1, p.imgs.size());

        // The new post should show in the talent feed, on my own profile and, once the stored user
        // is switched to the fan, in that fan's at-me list.
        main.findViewById(R.id.radiobtn_talent).performClick();
        row(main.findViewById(R.id.grid_view), t);
        row(open(UserDetailsAty.class, with(UserDetailsAty.class, "u_id", me.id)).findViewById(R.id.listview), t);
        UserManger.setUserInfo(JSON.parseObject(server.db().userInfo(fan).toJSONString(), UserInfo.class));
        row(Robolectric.buildActivity(ATMeDynameicAty.class).setup().get().findViewById(R.id.listview), t);
    }

    @Test
    public void circleDotOpensMentionsLikesAndCommentsAndClearsOnceRead() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("点赞者");
        Db.Account c = user("评论者");
        String t = tag();
        // My post is liked by b and commented on by c, and a third account's post names my id in
        // a_ta, so all three notice kinds are pending.
        String mine = post(me, "mine" + t, "", true);
        call("Life/dynamic_dz", "u_id", b.id, "c_id", mine, "type", "1", "p_id", "");
        comment(mine, c, "cmt" + t);
        String at = post(user("提到我"), "at" + t, me.id, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View dot = main.findViewById(R.id.imgv_1);
        // The red dot shows once the unread check returns.
        until(() -> dot.getVisibility() == View.VISIBLE);

        // While unread notices remain, the find tab opens a list dialog: item 0 leads to mentions,
        // item 1 to likes and item 2 to comments.
        main.findViewById(R.id.radiobtn_find).performClick();
        pick(0);
        ListView atList = next(ATMeDynameicAty.class).findViewById(R.id.listview);
        row(atList, "at" + t).findViewById(R.id.tv_praise_num).performClick();
        until(() -> likes(at).contains(me.id));
        row(atList, "at" + t).findViewById(R.id.linerly_dynameic).performClick();
        assertEquals(at, started(DynameicDetailsAty.class).getStringExtra("id"));

        main.findViewById(R.id.radiobtn_find).performClick();
        pick(1);
        row(next(PraiseMeAty.class).findViewById(R.id.listview), b.nickname).findViewById(R.id.imgv_comment).performClick();
        ReplyMessageAty reply = next(ReplyMessageAty.class);
        ((EditText) reply.findViewById(R.id.edit_content)).setText("thanks" + t);
        reply.findViewById(R.id.tv_send).performClick();
        until(reply::isFinishing);
        // A reply sent from the likes screen is stored as a comment on my post, written by me and
        // aimed at b.
        assertTrue(server.db().comments.stream().anyMatch(x -> x.cId.equals(mine) && x.bId.equals(b.id) && x.uId.equals(me.id)));

        main.findViewById(R.id.radiobtn_find).performClick();
        pick(2);
        row(next(ReplyMeAty.class).findViewById(R.id.listview), "cmt" + t).findViewById(R.id.imgv_comment).performClick();
        // Replying from the comments screen addresses the commenter through the b_id extra.
        assertEquals(c.id, started(ReplyMessageAty.class).getStringExtra("b_id"));

        // After pause and resume the dot hides; a further tap on the tab then opens no new dialog,
        // so the latest dialog stays the same object.
        controller.pause().resume();
        until(() -> dot.getVisibility() == View.GONE);
        Dialog last = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.radiobtn_find).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anotherUsersProfileRefreshesFollowsLikesAndOpensListsPhotosAndBrief() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("主页");
        Db.Account c = user("被关注");
        Db.Account f = user("粉丝");
        String t = tag();
        // b follows c, f follows b and b has one post, so the header should read 1, 1 and 1.
        b.brief = "brief" + t;
        b.follows.add(c.id);
        f.follows.add(b.id);
        String id = post(b, "space" + t, "", true);
        UserDetailsAty u = open(UserDetailsAty.class, with(UserDetailsAty.class, "u_id", b.id));
        PullZoomListView list = u.findViewById(R.id.listview);
        View head = list.getHeaderView();
        until(() -> b.nickname.equals(text(head, R.id.tv_name)));
        assertEquals("1关注 1粉丝 1动态", text(head, R.id.tv_attention_num) + " " + text(head, R.id.tv_fans_num) + " " + text(head, R.id.tv_dongtai_num));
        row(list, "space" + t);
        // A post added after loading appears only after the list is pulled down from y 100 to y
        // 900.
        post(b, "later" + t, "", false);
        drag(list, 100, 900);
        row(list, "later" + t);
        // Waits for the header to be laid out again at the list's width after the pull.
        until(() -> head.getWidth() == list.getWidth());

        head.findViewById(R.id.imgv_head).performClick();
        ((ViewGroup) u.findViewById(R.id.listView)).getChildAt(0).performClick();
        assertEquals(0, started(ShowBigImageAty.class).getIntExtra("position", -1));
        head.findViewById(R.id.tv_attention).performClick();
        until(() -> "√ 已关注".equals(text(head, R.id.tv_attention)));
        assertTrue(me.follows.contains(b.id));
        head.findViewById(R.id.tv_attention).performClick();
        until(() -> "+ 关注".equals(text(head, R.id.tv_attention)));
        assertFalse(me.follows.contains(b.id));

        row(list, "space" + t).findViewById(R.id.tv_praise_num).performClick();
        until(() -> likes(id).contains(me.id));
        row(list, "space" + t).performClick();
        Intent details = started(DynameicDetailsAty.class);
        assertEquals(id, details.getStringExtra("id"));
        // A RESULT_OK from details is expected to drop that post's row, although the Db still
        // holds the post.
        shadowOf(u).receiveResult(details, Activity.RESULT_OK, null);
        until(() -> !has(list, "space" + t));

        head.findViewById(R.id.tv_attention_num).performClick();
        row(next(UserAttentionListAty.class).findViewById(R.id.listview), c.nickname);
        head.findViewById(R.id.tv_fans_num).performClick();
        // Following a fan from b's fans list adds that fan to my own follows.
        row(next(UserFansListAty.class).findViewById(R.id.listview), f.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> me.follows.contains(f.id));
        head.findViewById(R.id.tv_brief).performClick();
        assertEquals("brief" + t, text(next(BriefDetailsAty.class), R.id.tv_content));
    }

    @Test
    public void ownProfileChangesHeadAndBackground() throws Exception {
        Db.Account me = signIn();
        UserDetailsAty u = open(UserDetailsAty.class, with(UserDetailsAty.class, "u_id", me.id));
        View head = ((PullZoomListView) u.findViewById(R.id.listview)).getHeaderView();
        until(() -> me.nickname.equals(text(head, R.id.tv_name)));
        // On my own profile the follow button is hidden.
        assertEquals(View.GONE, head.findViewById(R.id.tv_attention).getVisibility());
        int[] taps = {R.id.imgv_head, R.id.imgv_bg};
        Class<?>[] screens = {ChangeUserHeadAty.class, ChangeUserBgAty.class};
        // Pass 0 changes the head picture and pass 1 the background; each changer gets a PNG, ends
        // with RESULT_OK and hands its result back to the profile.
        for (int i = 0; i < 2; i++) {
            head.findViewById(taps[i]).performClick();
            Intent change = started(screens[i]);
            Activity changer = open(screens[i].asSubclass(Activity.class), change);
            changer.findViewById(R.id.tv_change).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
            shadowOf(changer).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().setData(png()));
            until(changer::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(changer).getResultCode());
            shadowOf(u).receiveResult(change, Activity.RESULT_OK, shadowOf(changer).getResultIntent());
        }
        // Both uploads end up as URLs under /files/ on my account.
        assertTrue(me.port.contains("/files/") && me.background.contains("/files/"));
    }

    @Test
    public void inviteSharesTheSharePageToEachPlatform() throws Exception {
        signIn();
        circleTab().findViewById(R.id.imgv_add_friend).performClick();
        InviteFriendAty invite = next(InviteFriendAty.class);
        String[] platforms = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};
        int[] buttons = {R.id.tv_wx, R.id.tv_qq, R.id.tv_weibo};
        for (int i = 0; i < 3; i++) {
            // The looper is drained and shown toasts are cleared, so an earlier platform's success
            // toast cannot satisfy the wait.
            ShadowLooper.idleMainLooper();
            ShadowToast.reset();
            invite.findViewById(buttons[i]).performClick();
            until(() -> "分享成功".equals(toast()));
            assertEquals(AppConfig.SHARE_WEB_URL, ShareSDK.getPlatform(invite, platforms[i]).getLastShareParams().getUrl());
        }
    }

    // ---- helpers ----

    static String tag() {
        // Keeps the last six decimal digits of nanoTime; for example 12345678901 % 1000000 gives
        // "678901".
        return String.valueOf(System.nanoTime() % 1000000);
    }

    /**
     * Holds the Db's lock while creating and naming, the same lock post() takes; appending the id
     * to the name makes nicknames unique, so rows can be found by them.
     */
    static Db.Account user(String name) {
        synchronized (server.db()) {
            Db.Account a = server.db().newAccount(newTel());
            a.nickname = name + a.id;
            return a;
        }
    }

    /** Calls the server as another user does, with the fields in the query; returns the reply. */
    static JSONObject call(String path, String... kv) throws Exception {
        // Builds a GET query from name-value pairs, with each value URL-encoded as UTF-8; for
        // example ("a", "b c") gives "?a=b+c&", the trailing '&' included.
        StringBuilder url = new StringBuilder(AppConfig.BASE_URL).append(path).append('?');
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Every call must come back with status "1", and the server's message becomes the
            // failure text otherwise.
            assertEquals(reply.getString("message"), "1", reply.getString("status"));
            return reply;
        }
    }

    /** Publishes a post as a (with a photo if asked) and returns its id. */
    static String post(Db.Account a, String content, String aTa, boolean photo) throws Exception {
        // Publishes with an empty mood, then, only when a photo is asked for, adds one image URL
        // of the form BASE_URL + "img/p" + id + ".png" straight to the Db.
        String id = call("Life/mood", "u_id", a.id, "content", content, "mood", "", "a_ta", aTa).getJSONObject("data").getString("id");
        synchronized (server.db()) {
            server.db().posts.stream().filter(p -> p.id.equals(id) && photo).forEach(p -> p.imgs.add(AppConfig.BASE_URL + "img/p" + id + ".png"));
        }
        return id;
    }

    static void comment(String postId, Db.Account by, String content) throws Exception {
        // Type 1 with empty p_id and b_id makes a top-level comment that answers nobody.
        call("Life/dynamic_pl", "c_id", postId, "u_id", by.id, "type", "1", "p_id", "", "b_id", "", "content", content);
    }

    static Set<String> likes(String postId) {
        // Returns the ids of the post's likers; get() throws if there is no such post.
        return server.db().posts.stream().filter(p -> p.id.equals(postId)).findFirst().get().likes.keySet();
    }

    static MainActivity circleTab() throws Exception {
        // Each call builds a new MainActivity, switches to the circle tab and waits until its
        // pager exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radiobtn_find).performClick();
        until(() -> main.findViewById(R.id.viewPager) != null);
        return main;
    }

    static Intent with(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /** The intent that the app started next, checked to be for that screen. */
    static Intent started(Class<?> screen) throws Exception {
        // Reads the next started intent and fails unless it targets the given activity class.
        Intent intent = waitForStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T next(Class<T> screen) throws Exception {
        return open(screen, started(screen));
    }

    /** Runs the main looper with time passing (layout, replies) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** Lets a second, later load of the page (the tab and the pager both resume it) land before rows are tapped. */
    static void settle() throws Exception {
        // Always runs for a full second of wall time, idling the looper and sleeping 20 ms between
        // rounds.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The child of the list that shows the text, once laid out. */
    static View row(ViewGroup list, String text) throws Exception {
        // The one-element array lets the lambda store the match; only direct children are scanned,
        // has() looks through their descendants, and the first match is returned.
        View[] found = new View[1];
        until(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = has(list.getChildAt(i), text) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean has(View v, String text) {
        // Depth-first search that stops at the first hit; it matches by contains, so "赞" also
        // matches a nickname such as "赞" followed by an id.
        boolean found = v instanceof TextView && ((TextView) v).getText().toString().contains(text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && !found; i++) {
            found = has(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Picks an item of the latest list dialog. */
    static void pick(int item) {
        // Works with both the framework AlertDialog and the support-library one, and clicks by
        // position.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        list.performItemClick(null, item, item);
    }

    /** Presses 确定 on the latest dialog. */
    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** A PNG that the gallery hands back (a camera intent's file uri needs a media provider, missing here). */
    static Uri png() throws Exception {
        // An 8 by 8 ARGB bitmap compressed as PNG at quality 100, written under a fresh name in
        // the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + tag() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A finger moved on the view from one height to another. */
    static void drag(View v, int fromY, int toY) {
        // Sends a down at fromY, ten moves 10 ms apart, each a tenth of the way, and an up at 110
        // ms, all at x 100; from 1000 to 100 the moves fall at 910, 820 and so on down to 100.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
