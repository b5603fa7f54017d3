// Stands in for the app's server (no server can be had here): its state, in memory only, seeded from seed.json.
package fitserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Everything the server knows. The seed gives the gyms, bank-card types, impression tags, cancel
 * reasons, topics, banners, the agreement and the latest app version; all the rest is made by
 * requests. Money is kept in fen (cents), times in Unix seconds, days as "yyyy-MM-dd".
 */
public class Db {

    public static class Account {
        public String id, tel = "", password = "", nickname, gender = "", adds = "", brief = "", port = "",
                background = "", logtype = "", openid = "";
        public long balance, created;
        public final Set<String> follows = new LinkedHashSet<>();
    }

    public static class Gym {
        public String id, name, adds, weidu, jingdu, touxiang, thum, face, tel, score, mess, discount;
        public List<String> img = new ArrayList<>();
        public long rentMoney, lendMoney, yuanjia;
        /** Cards the gym itself offers every day, besides the members' cards lent out. */
        public int cards;
    }

    /** A member's gym card bound through Register/bundling. */
    public static class Card {
        public String id, uId, gId, cardNum, phone, imgZ, imgF, reason = "";
        public long term, sqtime, shtime;
        /** "1" reviewing, "2" passed, "-1" failed. */
        public String state = "1";
        /** What the review decides (see {@link #cardState}), and whether the "reviewing" state was shown. */
        String decision, decisionReason;
        boolean seen;
        /** Weekdays (1 = Monday .. 7 = Sunday) lent out long-term, and that listing's number. */
        public final Set<Integer> weekdays = new TreeSet<>();
        public String longRelease;
    }

    /** One publishing of a card: type "1" for chosen days, "2" long-term by weekday. */
    public static class Release {
        public String num, uId, gId, cardId, type;
        public long time;
    }

    /** One day a card is lent out. status "1" free, "2" rented (then orderDay is set). */
    public static class LendDay {
        public String id, release, cardId, uId, gId, date, status = "1";
        public OrderDay orderDay;
    }

    public static class Order {
        public String id, num, uId, gId, payWay = "";
        public int rs;
        public long created, paidTime, total;
        public boolean paid, deleted;
        public final List<OrderDay> days = new ArrayList<>();
    }

    /** One day of a rent order. status "-1" unpaid, "1" paid not used, "2" used (to review), "3" reviewed, "-2" refunded. */
    public static class OrderDay {
        public String id, date, coupon = "", status = "-1";
        public int rs;
        public Order order;
        public final List<LendDay> lends = new ArrayList<>();
    }

    public static class Review {
        public String id, uId, gId, orderId, score, content;
        public List<String> impressions = new ArrayList<>(), imgs = new ArrayList<>();
        public long created;
    }

    public static class Post {
        public String id, uId, content, mood;
        public List<String> imgs = new ArrayList<>(), ats = new ArrayList<>();
        public long created;
        /** Who liked it, in order, with when. */
        public final Map<String, Long> likes = new LinkedHashMap<>();
    }

    public static class Comment {
        public String id, cId, uId, pId, bId, content;
        public long created;
        public final Set<String> likes = new LinkedHashSet<>();
    }

    /** A system message (User/progress). */
    public static class Msg {
        public String uId, title, content, img;
        public long created;
        public boolean read;
    }

    /** A circle notice: kind "zan" (a like of my post), "pl" (a comment or reply to me), "at" (a mention). */
    public static class Notice {
        public String uId, kind, fromId, postId, commentId;
        public long created;
        public boolean read;
    }

    public static class BankCard {
        public String id, uId, name, cardnum, typeId, phone;
    }

    /** One line of a balance's detail. */
    public static class Bill {
        public String uId, type, orderNumber;
        public long money, after, created;
    }

    public static class Checkin {
        public String uId, gId, date;
        public long time;
    }

    public final String base;
    public final JSONObject seed;
    private final Path uploads;
    private long nextId = 1000;
    final Random random = new Random();

    public final Map<String, String> codes = new HashMap<>();
    public final Set<String> verified = new LinkedHashSet<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Gym> gyms = new LinkedHashMap<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Release> releases = new ArrayList<>();
    public final List<LendDay> lendDays = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Msg> msgs = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<BankCard> bankCards = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Checkin> checkins = new ArrayList<>();
    /** WeChat prepay ids handed out, by order number. */
    public final Map<String, String> prepays = new HashMap<>();

    Db(String base) throws IOException {
        this.base = base;
        uploads = Files.createTempDirectory("fitserver");
        uploads.toFile().deleteOnExit();
        try (InputStream in = Db.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not beside fitserver.Db on the class path");
            }
            seed = JSON.parseObject(new String(Req.readAll(in), StandardCharsets.UTF_8));
        }
        for (JSONObject s : seed.getJSONArray("gyms").toJavaList(JSONObject.class)) {
            Gym g = new Gym();
            g.id = s.getString("id");
            g.name = s.getString("name");
            g.adds = s.getString("adds");
            g.weidu = s.getString("weidu");
            g.jingdu = s.getString("jingdu");
            g.touxiang = img(s.getString("touxiang"));
            g.thum = img(s.getString("thum"));
            g.face = img(s.getString("face"));
            for (Object i : s.getJSONArray("img")) {
                g.img.add(img((String) i));
            }
            g.tel = s.getString("tel");
            g.score = s.getString("score");
            g.mess = s.getString("mess");
            g.discount = s.getString("discount");
            g.rentMoney = cents(s.getString("rent_money"));
            g.lendMoney = cents(s.getString("zk_money"));
            g.yuanjia = cents(s.getString("yuanjia"));
            g.cards = s.getIntValue("cards");
            gyms.put(g.id, g);
        }
    }

    // ---- ids, time, money, files ----

    String id() {
        return String.valueOf(++nextId);
    }

    /** A number for orders and listings: time of day plus a serial, e.g. "20240501123456" + "1003". */
    String number() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Today and the next six days. */
    static List<LocalDate> week() {
        List<LocalDate> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            out.add(LocalDate.now().plusDays(i));
        }
        return out;
    }

    static long cents(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).longValue();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** A seed picture's URL: served by {@link #png}. */
    String img(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : base + "img/" + name;
    }

    /** Stores an upload and returns the URL it is served at. */
    String save(Req.Upload u) throws IOException {
        String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".jpg";
        String name = id() + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(uploads.resolve(name), u.bytes);
        uploads.resolve(name).toFile().deleteOnExit();
        return base + "files/" + name;
    }

    byte[] file(String name) throws IOException {
        Path p = uploads.resolve(name.replaceAll("[^.A-Za-z0-9]", ""));
        return Files.exists(p) ? Files.readAllBytes(p) : null;
    }

    /** A 320x200 picture of one colour taken from the name: the seed's gym photos, logos and banners. */
    static byte[] png(String name) throws IOException {
        int w = 320, h = 200, rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- lookups ----

    Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            throw new Fail("用户不存在");
        }
        return a;
    }

    Account byTel(String tel) {
        for (Account a : accounts.values()) {
            if (a.tel.equals(tel)) {
                return a;
            }
        }
        return null;
    }

    Gym gym(String id) {
        Gym g = gyms.get(id);
        if (g == null) {
            throw new Fail("健身房不存在");
        }
        return g;
    }

    Order order(String num) {
        for (Order o : orders) {
            if ((o.num.equals(num) || o.id.equals(num)) && !o.deleted) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Fail("动态不存在");
    }

    Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Fail("评论不存在");
    }

    // ---- accounts ----

    public Account newAccount(String tel) {
        Account a = new Account();
        a.id = id();
        a.tel = tel;
        a.nickname = tel.length() >= 4 ? "用户" + tel.substring(tel.length() - 4) : "用户" + a.id;
        a.port = img("head.png");
        a.created = now();
        accounts.put(a.id, a);
        // The seed's gift to every new account, so that paying by balance can be used.
        long gift = cents(seed.getString("new_user_balance"));
        if (gift > 0) {
            bill(a, gift, "新用户奖励", "");
        }
        msg(a.id, "欢迎加入", "欢迎使用健身GO，附近的健身房随时租卡。");
        return a;
    }

    /** The UserInfo bean: sfbd "1" when a phone is bound. */
    public JSONObject userInfo(Account a) {
        JSONObject j = Module.o("id", a.id, "tel", a.tel, "nickname", a.nickname, "port", a.port, "gender", a.gender,
                "adds", a.adds, "brief", a.brief, "background", a.background, "sfbd", a.tel.isEmpty() ? "0" : "1");
        j.put("dongtai", String.valueOf(postsOf(a.id).size()));
        j.put("follow_count", String.valueOf(a.follows.size()));
        j.put("fans_count", String.valueOf(fans(a.id).size()));
        return j;
    }

    List<Account> fans(String id) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.follows.contains(id)) {
                out.add(a);
            }
        }
        return out;
    }

    /** Users for "guess you like": others, most fans first, five at most. */
    JSONArray guessLove(String exclude) {
        List<Account> all = new ArrayList<>(accounts.values());
        all.sort((x, y) -> fans(y.id).size() - fans(x.id).size());
        JSONArray out = new JSONArray();
        for (Account a : all) {
            if (!a.id.equals(exclude) && out.size() < 5) {
                out.add(Module.o("id", a.id, "port", a.port, "nickname", a.nickname, "brief", a.brief, "gender", a.gender));
            }
        }
        return out;
    }

    List<Post> postsOf(String uId) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            if (p.uId.equals(uId)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- money and messages ----

    /** Moves money in (positive) or out (negative) of an account and writes the detail line. */
    void bill(Account a, long money, String type, String orderNumber) {
        a.balance += money;
        Bill b = new Bill();
        b.uId = a.id;
        b.money = money;
        b.after = a.balance;
        b.type = type;
        b.orderNumber = orderNumber;
        b.created = now();
        bills.add(0, b);
    }

    void msg(String uId, String title, String content) {
        Msg m = new Msg();
        m.uId = uId;
        m.title = title;
        m.content = content;
        m.img = img("msg.png");
        m.created = now();
        msgs.add(0, m);
    }

    void notice(String uId, String kind, String fromId, String postId, String commentId) {
        if (uId.equals(fromId)) {
            return;
        }
        Notice n = new Notice();
        n.uId = uId;
        n.kind = kind;
        n.fromId = fromId;
        n.postId = postId;
        n.commentId = commentId;
        n.created = now();
        notices.add(0, n);
    }

    // ---- gym cards, lending and renting ----

    /**
     * A bound card's state, as a screen shows it. The review has no staff here: Register/bundling
     * decides it from what was sent (an expiry date already past fails; a card number another
     * member has bound at that gym fails; else it passes), and the first read after binding still
     * shows "reviewing"; every later read shows the decision.
     */
    String cardState(Card c) {
        if (c.state.equals("1")) {
            if (c.seen) {
                c.state = c.decision;
                c.reason = c.decisionReason;
                c.shtime = now();
                Gym g = gyms.get(c.gId);
                msg(c.uId, "健身卡审核结果", g.name + "的健身卡" + (c.state.equals("2") ? "已通过审核" : "未通过审核：" + c.reason));
            } else {
                c.seen = true;
            }
        }
        return c.state;
    }

    /** The user's card at this gym (the newest), or null. */
    Card cardAt(String uId, String gId) {
        Card found = null;
        for (Card c : cards) {
            if (c.uId.equals(uId) && c.gId.equals(gId)) {
                found = c;
            }
        }
        return found;
    }

    /** Members' cards offered at the gym on that day: published for the day, or long-term on its weekday. */
    Set<String> offeredCards(String gId, String date) {
        Set<String> ids = new LinkedHashSet<>();
        for (LendDay d : lendDays) {
            if (d.gId.equals(gId) && d.date.equals(date)) {
                ids.add(d.cardId);
            }
        }
        int weekday = LocalDate.parse(date).getDayOfWeek().getValue();
        for (Card c : cards) {
            if (c.gId.equals(gId) && c.weekdays.contains(weekday)) {
                ids.add(c.id);
            }
        }
        return ids;
    }

    /** Cards still free at the gym on that day: the gym's own and the members' offered, less those rented. */
    int freeCards(Gym g, String date) {
        int used = 0;
        for (Order o : orders) {
            for (OrderDay d : o.days) {
                if (o.gId.equals(g.id) && d.date.equals(date) && active(d)) {
                    used += d.rs;
                }
            }
        }
        return Math.max(0, g.cards + offeredCards(g.id, date).size() - used);
    }

    static boolean active(OrderDay d) {
        return !d.order.deleted && !d.status.equals("-2");
    }

    /** Gives one rented person-day a member's card if one is free that day (its owner earns from it). */
    void assignLend(OrderDay day, Gym g) {
        for (LendDay l : lendDays) {
            if (l.gId.equals(g.id) && l.date.equals(day.date) && l.status.equals("1")) {
                l.status = "2";
                l.orderDay = day;
                day.lends.add(l);
                return;
            }
        }
        int weekday = LocalDate.parse(day.date).getDayOfWeek().getValue();
        for (Card c : cards) {
            if (c.gId.equals(g.id) && c.weekdays.contains(weekday) && !lentOn(c.id, day.date)) {
                LendDay l = new LendDay();
                l.id = id();
                l.release = c.longRelease;
                l.cardId = c.id;
                l.uId = c.uId;
                l.gId = g.id;
                l.date = day.date;
                l.status = "2";
                l.orderDay = day;
                lendDays.add(l);
                day.lends.add(l);
                return;
            }
        }
    }

    private boolean lentOn(String cardId, String date) {
        for (LendDay l : lendDays) {
            if (l.cardId.equals(cardId) && l.date.equals(date)) {
                return true;
            }
        }
        return false;
    }

    /** Gives back the members' cards of a day that is no longer rented. */
    void releaseLends(OrderDay day) {
        for (LendDay l : day.lends) {
            Release r = release(l.release);
            if (r != null && r.type.equals("2")) {
                lendDays.remove(l);
            } else {
                l.status = "1";
                l.orderDay = null;
            }
        }
        day.lends.clear();
    }

    Release release(String num) {
        for (Release r : releases) {
            if (r.num.equals(num)) {
                return r;
            }
        }
        return null;
    }

    /** The order's state for the lists: "-1" to pay, "2" to review, "1" to use, else "3" done. */
    static String orderStatus(Order o) {
        if (!o.paid) {
            return "-1";
        }
        String s = "3";
        for (OrderDay d : o.days) {
            if (d.status.equals("2")) {
                return "2";
            }
            if (d.status.equals("1")) {
                s = "1";
            }
        }
        return s;
    }

    List<String> checkinDays(String uId) {
        List<String> out = new ArrayList<>();
        for (Checkin c : checkins) {
            if (c.uId.equals(uId) && !out.contains(c.date)) {
                out.add(c.date);
            }
        }
        return out;
    }
}
