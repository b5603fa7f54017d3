// Stands in for the app's server (no server can be had here): the Life module (http/Life.java), the circle.
package fitserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import fitserver.Db.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Posts with photos, topics and mentions; likes, comments and replies; follows and fans; check-in days. */
public class Life extends Module {

    // ---- posts ----

    /** The feed: every post, newest first ("rekuerd"), and the banners ("list"). */
    public Object master(Req r) {
        String me = r.get("u_id");
        List<JSONObject> all = new ArrayList<>();
        for (int i = db.posts.size() - 1; i >= 0; i--) {
            all.add(post(db.posts.get(i), me));
        }
        JSONArray banners = new JSONArray();
        for (JSONObject b : db.seed.getJSONArray("banners").toJavaList(JSONObject.class)) {
            banners.add(o("id", b.getString("id"), "link", b.getString("link"), "imges", db.img(b.getString("imges"))));
        }
        return o("rekuerd", page(all, r.get("p")), "list", banners);
    }

    /** Publishes a post; photos come as show_img0, show_img1, ...; a_ta holds the mentioned users' ids, comma-joined. */
    public Object mood(Req r) throws IOException {
        Account a = db.account(r.get("u_id"));
        if (r.get("content").isEmpty() && r.files.isEmpty()) {
            throw new Fail("请输入内容");
        }
        Post p = new Post();
        p.id = db.id();
        p.uId = a.id;
        p.content = r.get("content");
        p.mood = r.get("mood");
        p.created = Db.now();
        for (Req.Upload u : r.files.values()) {
            p.imgs.add(db.save(u));
        }
        for (String id : r.get("a_ta").split(",")) {
            if (db.accounts.containsKey(id.trim()) && !p.ats.contains(id.trim())) {
                p.ats.add(id.trim());
                db.notice(id.trim(), "at", a.id, p.id, null);
            }
        }
        db.posts.add(p);
        return ok("发布成功", o("id", p.id));
    }

    /** The topics a post can take. */
    public Object mood_regis(Req r) {
        return db.seed.getJSONArray("topics");
    }

    /** One post (DynameDetailsBean) for the viewer u_id: its likers' heads and its comments. */
    public Object dynamic_details(Req r) {
        Post p = db.post(r.get("c_id"));
        JSONArray arr = new JSONArray();
        for (String id : p.likes.keySet()) {
            arr.add(0, db.account(id).port);
        }
        return o("dynamic_details", post(p, r.get("u_id")), "arr", arr, "reviewers", comments(p, r.get("u_id")));
    }

    /** The post's comments (no viewer is sent, so yes_pl is "0"). */
    public Object re_comment(Req r) {
        return o("reviewers", comments(db.post(r.get("c_id")), ""));
    }

    /** The owner deletes a post. */
    public Object delete_reviem(Req r) {
        Post p = db.post(r.get("c_id"));
        if (!p.uId.equals(r.get("u_id"))) {
            throw new Fail("只能删除自己的动态");
        }
        db.posts.remove(p);
        db.comments.removeIf(c -> c.cId.equals(p.id));
        return ok("删除成功");
    }

    /** Likes a post (type "1", c_id) or a comment (type "2", p_id); once each. */
    public Object dynamic_dz(Req r) {
        Account a = db.account(r.get("u_id"));
        if (r.get("type").equals("2")) {
            Comment c = db.comment(r.get("p_id"));
            if (!c.likes.add(a.id)) {
                throw new Fail("您已经赞过了");
            }
            return ok("点赞成功");
        }
        Post p = db.post(r.get("c_id"));
        if (p.likes.containsKey(a.id)) {
            throw new Fail("您已经赞过了");
        }
        p.likes.put(a.id, Db.now());
        db.notice(p.uId, "zan", a.id, p.id, null);
        return ok("点赞成功");
    }

    /**
     * Comments on post c_id: type "1" on the post; "2" a reply to comment p_id (by b_id); "3" a
     * reply to user b_id on the post. The post's owner and the one replied to are told.
     */
    public Object dynamic_pl(Req r) {
        Account a = db.account(r.get("u_id"));
        Post p = db.post(r.get("c_id"));
        if (r.get("content").isEmpty()) {
            throw new Fail("请输入评论内容");
        }
        Comment c = new Comment();
        c.id = db.id();
        c.cId = p.id;
        c.uId = a.id;
        c.pId = r.get("type").equals("2") ? r.get("p_id") : "";
        c.bId = r.get("type").equals("1") ? "" : r.get("b_id");
        if (!c.pId.isEmpty()) {
            db.comment(c.pId);
        }
        c.content = r.get("content");
        c.created = Db.now();
        db.comments.add(c);
        db.notice(p.uId, "pl", a.id, p.id, c.id);
        if (!c.bId.isEmpty() && !c.bId.equals(p.uId)) {
            db.notice(c.bId, "pl", a.id, p.id, c.id);
        }
        return ok(c.bId.isEmpty() ? "评论成功" : "回复成功");
    }

    /** Deletes comment p_id of post c_id: its author or the post's owner may. */
    public Object delete_rev(Req r) {
        Comment c = db.comment(r.get("p_id"));
        Post p = db.post(c.cId);
        if (!c.uId.equals(r.get("u_id")) && !p.uId.equals(r.get("u_id"))) {
            throw new Fail("不能删除别人的评论");
        }
        db.comments.remove(c);
        return ok("删除成功");
    }

    // ---- notices ----

    /** Posts that mention me (AtMessageInfo). */
    public Object a_ta(Req r) {
        Account a = db.account(r.get("u_id"));
        List<JSONObject> all = new ArrayList<>();
        for (int i = db.posts.size() - 1; i >= 0; i--) {
            if (db.posts.get(i).ats.contains(a.id)) {
                all.add(post(db.posts.get(i), a.id));
            }
        }
        markRead(a, "at");
        return page(all, r.get("p"));
    }

    /** Likes of my posts (PraiseInfo), newest first. */
    public Object fabulous(Req r) {
        Account a = db.account(r.get("u_id"));
        List<JSONObject> all = new ArrayList<>();
        for (Post p : db.posts) {
            if (p.uId.equals(a.id)) {
                for (Map.Entry<String, Long> like : p.likes.entrySet()) {
                    Account liker = db.account(like.getKey());
                    all.add(o("id", p.id, "z_uid", liker.id, "port", liker.port, "username", liker.nickname,
                            "created", String.valueOf(like.getValue()), "show_img", first(p), "nickname", a.nickname, "content", p.content));
                }
            }
        }
        all.sort((x, y) -> y.getString("created").compareTo(x.getString("created")));
        markRead(a, "zan");
        return page(all, r.get("p"));
    }

    /** Comments and replies addressed to me (ReplyMeMessageBean), newest first. */
    public Object pinglun(Req r) {
        Account a = db.account(r.get("u_id"));
        List<JSONObject> all = new ArrayList<>();
        for (int i = db.comments.size() - 1; i >= 0; i--) {
            Comment c = db.comments.get(i);
            Post p = db.post(c.cId);
            String to = c.bId.isEmpty() ? p.uId : c.bId;
            if (c.uId.equals(a.id) || !(to.equals(a.id) || p.uId.equals(a.id))) {
                continue;
            }
            Account from = db.account(c.uId), owner = db.account(p.uId), target = db.account(to);
            Comment parent = parent(c);
            all.add(o("dynamic_info", o("show_img", first(p), "c_content", p.content, "c_u_id", owner.id, "c_u_name", owner.nickname, "c_id", p.id),
                    "huifu", o("content", c.content, "b_u_id", target.id, "nickname", from.nickname, "id", from.id, "port", from.port,
                            "p_id", c.id, "b_u_name", target.nickname, "created", String.valueOf(c.created)),
                    "reviewers", parent == null ? null : o("re_u_id", parent.uId, "re_u_name", db.account(parent.uId).nickname,
                            "re_content", parent.content)));
        }
        markRead(a, "pl");
        return page(all, r.get("p"));
    }

    // ---- people ----

    /** A profile (UserPageInfo) seen by the viewer "id": the user's photos and posts. */
    public Object user_space(Req r) {
        Account a = db.account(r.get("u_id"));
        String viewer = r.get("id");
        List<Post> mine = db.postsOf(a.id);
        JSONObject info = db.userInfo(a);
        info.put("status", db.accounts.containsKey(viewer) && db.account(viewer).follows.contains(a.id) ? "1" : "0");
        info.put("dynamic_count", String.valueOf(mine.size()));
        JSONArray imgs = new JSONArray();
        JSONArray life = new JSONArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            imgs.addAll(mine.get(i).imgs);
            life.add(post(mine.get(i), viewer));
        }
        return o("user_info", info, "img_arr", imgs, "life", life);
    }

    public Object follow_gz(Req r) {
        Account a = db.account(r.get("u_id"));
        Account b = db.account(r.get("b_id"));
        if (a == b) {
            throw new Fail("不能关注自己");
        }
        a.follows.add(b.id);
        return ok("关注成功");
    }

    public Object unset_gz(Req r) {
        db.account(r.get("u_id")).follows.remove(r.get("b_id"));
        return ok("已取消关注");
    }

    /** My fans. */
    public Object fans_page(Req r) {
        Account a = db.account(r.get("u_id"));
        return page(people(db.fans(a.id), a), r.get("p"));
    }

    /** Whom I follow. */
    public Object follow_ym(Req r) {
        Account a = db.account(r.get("u_id"));
        return page(people(followed(a), a), r.get("p"));
    }

    /** The fans of user b_id, seen by u_id. */
    public Object fans_adeats(Req r) {
        return page(people(db.fans(db.account(r.get("b_id")).id), db.account(r.get("u_id"))), r.get("p"));
    }

    /** Whom user b_id follows, seen by u_id. */
    public Object follow_detad(Req r) {
        return page(people(followed(db.account(r.get("b_id"))), db.account(r.get("u_id"))), r.get("p"));
    }

    /** Who liked post c_id, seen by u_id. */
    public Object zan_reamig(Req r) {
        List<Account> likers = new ArrayList<>();
        for (String id : db.post(r.get("c_id")).likes.keySet()) {
            likers.add(0, db.account(id));
        }
        return page(people(likers, db.account(r.get("u_id"))), r.get("p"));
    }

    /** Users to follow (CircleRecommendInfo): those I don't follow yet, most fans first, with photos of their posts. */
    public Object re_follow(Req r) {
        Account a = db.account(r.get("u_id"));
        List<Account> others = new ArrayList<>();
        for (Account x : db.accounts.values()) {
            if (x != a && !a.follows.contains(x.id)) {
                others.add(x);
            }
        }
        others.sort((x, y) -> db.fans(y.id).size() - db.fans(x.id).size());
        List<JSONObject> all = new ArrayList<>();
        for (Account x : others) {
            JSONArray imgs = new JSONArray();
            List<Post> posts = db.postsOf(x.id);
            for (int i = posts.size() - 1; i >= 0 && imgs.size() < 3; i--) {
                if (!posts.get(i).imgs.isEmpty()) {
                    imgs.add(o("id", posts.get(i).id, "show_img", first(posts.get(i))));
                }
            }
            all.add(o("id", x.id, "port", x.port, "nickname", x.nickname, "brief", x.brief, "show_img", imgs));
        }
        return page(all, r.get("p"));
    }

    public Object up_port(Req r) throws IOException {
        Account a = db.account(r.get("u_id"));
        a.port = db.save(upload(r));
        return ok("头像修改成功", o("port", a.port));
    }

    public Object up_background(Req r) throws IOException {
        Account a = db.account(r.get("u_id"));
        a.background = db.save(upload(r));
        return ok("背景修改成功", o("background", a.background));
    }

    /** My check-in days ("yyyy-MM-dd") in the month "data" ("yyyy-MM"). */
    public Object daka_jilu(Req r) {
        JSONArray out = new JSONArray();
        for (String d : db.checkinDays(db.account(r.get("u_id")).id)) {
            if (d.startsWith(r.get("data"))) {
                out.add(d);
            }
        }
        return out;
    }

    // ---- helpers ----

    /** A post as the lists show it (TalentCircleBean, CircleDongtaiBean, AtMessageInfo), for the viewer. */
    private JSONObject post(Post p, String viewer) {
        Account a = db.account(p.uId);
        int n = 0;
        for (Comment c : db.comments) {
            n += c.cId.equals(p.id) ? 1 : 0;
        }
        return o("id", p.id, "u_id", a.id, "port", a.port, "nickname", a.nickname, "content", p.content, "mood", p.mood,
                "show_img", first(p), "imgs", p.imgs, "zan", String.valueOf(p.likes.size()),
                "sfdz", p.likes.containsKey(viewer) ? "1" : "0", "respas_count", String.valueOf(n), "created", String.valueOf(p.created));
    }

    /** The post's comments, oldest first (DynameicMessageBean); cecond is the comment or user replied to. */
    private JSONArray comments(Post p, String viewer) {
        JSONArray out = new JSONArray();
        for (Comment c : db.comments) {
            if (!c.cId.equals(p.id)) {
                continue;
            }
            Account a = db.account(c.uId);
            Comment parent = parent(c);
            JSONObject cecond = null;
            if (parent != null) {
                cecond = o("u_id", parent.uId, "nickname", db.account(parent.uId).nickname, "content", parent.content);
            } else if (!c.bId.isEmpty()) {
                cecond = o("u_id", c.bId, "nickname", db.account(c.bId).nickname, "content", "");
            }
            out.add(o("id", c.id, "u_id", a.id, "c_id", p.id, "port", a.port, "nickname", a.nickname, "created", String.valueOf(c.created),
                    "content", c.content, "dianzan", String.valueOf(c.likes.size()), "yes_pl", c.uId.equals(viewer) ? "1" : "0",
                    "cecond", cecond));
        }
        return out;
    }

    private Comment parent(Comment c) {
        for (Comment x : db.comments) {
            if (x.id.equals(c.pId)) {
                return x;
            }
        }
        return null;
    }

    /** People (FansBean) with follow "1" when the viewer follows them. */
    private static List<JSONObject> people(List<Account> list, Account viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (Account x : list) {
            out.add(o("id", x.id, "nickname", x.nickname, "port", x.port, "gender", x.gender, "brief", x.brief,
                    "follow", viewer.follows.contains(x.id) ? "1" : "0"));
        }
        return out;
    }

    private List<Account> followed(Account a) {
        List<Account> out = new ArrayList<>();
        for (String id : a.follows) {
            out.add(0, db.account(id));
        }
        return out;
    }

    private void markRead(Account a, String kind) {
        for (Notice n : db.notices) {
            if (n.uId.equals(a.id) && n.kind.equals(kind)) {
                n.read = true;
            }
        }
    }

    private static String first(Post p) {
        return p.imgs.isEmpty() ? "" : p.imgs.get(0);
    }

    private static Req.Upload upload(Req r) {
        Req.Upload u = r.files.get("file");
        if (u == null) {
            throw new Fail("请选择图片");
        }
        return u;
    }
}
