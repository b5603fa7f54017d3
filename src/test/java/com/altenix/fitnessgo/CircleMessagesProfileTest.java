package com.altenix.fitnessgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.circle.ATMeDynameicAty;
import com.altenix.fitnessgo.ui.circle.BriefDetailsAty;
import com.altenix.fitnessgo.ui.circle.DynameicDetailsAty;
import com.altenix.fitnessgo.ui.circle.PraiseMeAty;
import com.altenix.fitnessgo.ui.circle.ReplyMeAty;
import com.altenix.fitnessgo.ui.circle.ReplyMessageAty;
import com.altenix.fitnessgo.ui.circle.UserAttentionListAty;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.ui.circle.UserFansListAty;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserBgAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserHeadAty;
import com.altenix.fitnessgo.view.PullZoomListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fitserver.Db;

import static com.altenix.fitnessgo.CircleJobsTest.call;
import static com.altenix.fitnessgo.CircleJobsTest.drag;
import static com.altenix.fitnessgo.CircleJobsTest.has;
import static com.altenix.fitnessgo.CircleJobsTest.likes;
import static com.altenix.fitnessgo.CircleJobsTest.pick;
import static com.altenix.fitnessgo.CircleJobsTest.png;
import static com.altenix.fitnessgo.CircleJobsTest.post;
import static com.altenix.fitnessgo.CircleJobsTest.row;
import static com.altenix.fitnessgo.CircleJobsTest.tag;
import static com.altenix.fitnessgo.CircleJobsTest.text;
import static com.altenix.fitnessgo.CircleJobsTest.until;
import static com.altenix.fitnessgo.CircleJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle's messages (reached from the circle tab's unread dot) and the users' profiles. */
public class CircleMessagesProfileTest extends AppTest {

    @Before
    public void clicksEnabled() throws Exception {
        CircleJobsTest.enableClicks();
    }

    @Test
    public void circleDotOpensMentionsLikesAndCommentsAndClearsOnceRead() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("点赞者");
        Db.Account c = user("评论者");
        Db.Account d = user("提到我");
        String tag = tag();
        String mine = post(me, "mine" + tag, "", true);
        call("Life/dynamic_dz", "u_id", b.id, "c_id", mine, "type", "1", "p_id", "");
        call("Life/dynamic_pl", "c_id", mine, "u_id", c.id, "type", "1", "p_id", "", "b_id", "", "content", "cmt" + tag);
        String at = post(d, "at" + tag, me.id, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View dot = main.findViewById(R.id.imgv_1);
        until(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.radiobtn_find).performClick();
        pick(0);
        ATMeDynameicAty atMe = Robolectric.buildActivity(ATMeDynameicAty.class, waitForStarted()).setup().get();
        ListView atList = atMe.findViewById(R.id.listview);
        row(atList, "at" + tag).findViewById(R.id.tv_praise_num).performClick();
        until(() -> likes(at).contains(me.id));
        row(atList, "at" + tag).findViewById(R.id.linerly_dynameic).performClick();
        Intent open = waitForStarted();
        assertEquals(DynameicDetailsAty.class.getName(), open.getComponent().getClassName());
        assertEquals(at, open.getStringExtra("id"));

        main.findViewById(R.id.radiobtn_find).performClick();
        pick(1);
        PraiseMeAty praise = Robolectric.buildActivity(PraiseMeAty.class, waitForStarted()).setup().get();
        row(praise.findViewById(R.id.listview), b.nickname).findViewById(R.id.imgv_comment).performClick();
        ReplyMessageAty reply = Robolectric.buildActivity(ReplyMessageAty.class, waitForStarted()).setup().get();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("thanks" + tag);
        reply.findViewById(R.id.tv_send).performClick();
        until(reply::isFinishing);
        assertTrue(server.db().comments.stream().anyMatch(x -> x.cId.equals(mine) && x.bId.equals(b.id) && x.uId.equals(me.id)));

        main.findViewById(R.id.radiobtn_find).performClick();
        pick(2);
        ReplyMeAty replies = Robolectric.buildActivity(ReplyMeAty.class, waitForStarted()).setup().get();
        row(replies.findViewById(R.id.listview), "cmt" + tag).findViewById(R.id.imgv_comment).performClick();
        Intent answer = waitForStarted();
        assertEquals(ReplyMessageAty.class.getName(), answer.getComponent().getClassName());
        assertEquals(c.id, answer.getStringExtra("b_id"));

        controller.pause().resume();
        until(() -> dot.getVisibility() == View.GONE);
        Dialog last = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.radiobtn_find).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anotherUsersProfileFollowsLikesAndOpensListsPhotosAndBrief() throws Exception {
        Db.Account me = signIn();
        Db.Account b = user("主页");
        Db.Account c = user("被关注");
        Db.Account f = user("粉丝");
        String tag = tag();
        b.brief = "brief" + tag;
        b.follows.add(c.id);
        f.follows.add(b.id);
        String id = post(b, "space" + tag, "", true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserDetailsAty.class).putExtra("u_id", b.id);
        UserDetailsAty u = Robolectric.buildActivity(UserDetailsAty.class, start).setup().get();
        PullZoomListView list = u.findViewById(R.id.listview);
        View head = list.getHeaderView();
        until(() -> b.nickname.equals(text(head, R.id.tv_name)));
        assertEquals("1关注", text(head, R.id.tv_attention_num));
        assertEquals("1粉丝", text(head, R.id.tv_fans_num));
        assertEquals("1动态", text(head, R.id.tv_dongtai_num));
        View post = row(list, "space" + tag);
        post(b, "later" + tag, "", false);
        drag(list, 100, 900);
        row(list, "later" + tag);
        post = row(list, "space" + tag);

        head.findViewById(R.id.imgv_head).performClick();
        ViewGroup strip = u.findViewById(R.id.listView);
        assertEquals(1, strip.getChildCount());
        strip.getChildAt(0).performClick();
        Intent big = waitForStarted();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(0, big.getIntExtra("position", -1));

        head.findViewById(R.id.tv_attention).performClick();
        until(() -> "√ 已关注".equals(text(head, R.id.tv_attention)));
        assertTrue(me.follows.contains(b.id));
        head.findViewById(R.id.tv_attention).performClick();
        until(() -> "+ 关注".equals(text(head, R.id.tv_attention)));
        assertFalse(me.follows.contains(b.id));

        post.findViewById(R.id.tv_praise_num).performClick();
        until(() -> likes(id).contains(me.id));
        row(list, "space" + tag).performClick();
        Intent details = waitForStarted();
        assertEquals(id, details.getStringExtra("id"));
        shadowOf(u).receiveResult(details, Activity.RESULT_OK, null);
        until(() -> !has(list, "space" + tag));

        head.findViewById(R.id.tv_attention_num).performClick();
        UserAttentionListAty follows = Robolectric.buildActivity(UserAttentionListAty.class, waitForStarted()).setup().get();
        row(follows.findViewById(R.id.listview), c.nickname);
        head.findViewById(R.id.tv_fans_num).performClick();
        UserFansListAty fans = Robolectric.buildActivity(UserFansListAty.class, waitForStarted()).setup().get();
        row(fans.findViewById(R.id.listview), f.nickname).findViewById(R.id.tv_attention).performClick();
        until(() -> me.follows.contains(f.id));
        head.findViewById(R.id.tv_brief).performClick();
        BriefDetailsAty brief = Robolectric.buildActivity(BriefDetailsAty.class, waitForStarted()).setup().get();
        assertEquals("brief" + tag, text(brief.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void ownProfileChangesHeadAndBackground() throws Exception {
        Db.Account me = signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserDetailsAty.class).putExtra("u_id", me.id);
        UserDetailsAty u = Robolectric.buildActivity(UserDetailsAty.class, start).setup().get();
        View head = ((PullZoomListView) u.findViewById(R.id.listview)).getHeaderView();
        until(() -> me.nickname.equals(text(head, R.id.tv_name)));
        assertEquals(View.GONE, head.findViewById(R.id.tv_attention).getVisibility());
        int[] taps = {R.id.imgv_head, R.id.imgv_bg};
        Class<?>[] screens = {ChangeUserHeadAty.class, ChangeUserBgAty.class};
        for (int i = 0; i < 2; i++) {
            head.findViewById(taps[i]).performClick();
            Intent change = waitForStarted();
            assertEquals(screens[i].getName(), change.getComponent().getClassName());
            Activity changer = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), change).setup().get();
            changer.findViewById(R.id.tv_change).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
            shadowOf(changer).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().setData(png()));
            until(changer::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(changer).getResultCode());
            shadowOf(u).receiveResult(change, Activity.RESULT_OK, shadowOf(changer).getResultIntent());
        }
        assertTrue(me.port.contains("/files/"));
        assertTrue(me.background.contains("/files/"));
    }
}
