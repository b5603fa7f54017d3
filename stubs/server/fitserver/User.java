// Stands in for the app's server (no server can be had here): the User module (http/User.java).
package fitserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import fitserver.Db.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mine page, messages, phone binding, the rent and lend order lists and order reviews. */
public class User extends Module {

    /** The unread flags: system messages and circle notices. */
    public Object message_user(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        return o("user_message", String.valueOf(unreadMsgs(a)), "life_message", String.valueOf(unreadNotices(a)));
    }

    /** The mine page (UserCenterPageInfo). */
    public Object Index(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        String sta = "0";
        for (Card c : db.cards) {
            if (c.uId.equals(a.id)) {
                String s = db.cardState(c);
                if (s.equals("2")) {
                    sta = "1";
                } else if (s.equals("1") && !sta.equals("1")) {
                    sta = "2";
                } else if (s.equals("-1") && sta.equals("0")) {
                    sta = "3";
                }
            }
        }
        return o("user_info", db.userInfo(a),
                "card_info", o("qq", db.seed.getString("qq"), "money", Db.yuan(a.balance), "sta", sta),
                "order_info", o("to_payment_count", String.valueOf(rentOrders(a, "-1").size()),
                        "to_consumption_count", String.valueOf(rentOrders(a, "1").size()),
                        "to_evaluate_count", String.valueOf(rentOrders(a, "2").size())),
                "mesg", String.valueOf(unreadMsgs(a)));
    }

    /** System messages, newest first; reading them clears the flag. */
    public Object progress(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        List<JSONObject> all = new ArrayList<>();
        for (Msg m : db.msgs) {
            if (m.uId.equals(a.id)) {
                m.read = true;
                all.add(o("title", m.title, "content", m.content, "date", Db.time(m.created), "mesg", m.img));
            }
        }
        return page(all, r.get("p"));
    }

    /** Whether the account has a phone: status "1" with tel, else "0". */
    public Object buning_tel(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        return o("status", a.tel.isEmpty() ? "0" : "1", "tel", a.tel);
    }

    /** Sends a code to the phone to bind. */
    public Object bangding_phone(Req r) {
        String tel = r.get("tel");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (db.byTel(tel) != null) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        return ok(register().sendCode(tel));
    }

    public Object jiaoyan_tel(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        String tel = r.get("tel");
        register().checkCode(tel, r.get("code"));
        if (db.byTel(tel) != null) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        a.tel = tel;
        return ok("绑定成功", db.userInfo(a));
    }

    /** My lendings (one row per publishing), newest first. */
    public Object cz_order(Req r) {
        Account a = db.account(r.get("u_id", "id"));
        List<JSONObject> all = new ArrayList<>();
        for (int i = db.releases.size() - 1; i >= 0; i--) {
            Release rel = db.releases.get(i);
            if (rel.uId.equals(a.id)) {
                Gym g = db.gym(rel.gId);
                all.add(o("id", rel.num, "g_id", g.id, "card_id", rel.cardId, "touxiang", g.touxiang, "name", g.name,
                        "number", rel.num, "type", rel.type));
            }
        }
        return page(all, r.get("p"));
    }

    public Object zk_order(Req r) {
        return page(rentOrders(db.account(r.get("u_id", "id")), null), r.get("p"));
    }

    public Object to_payment(Req r) {
        return page(rentOrders(db.account(r.get("u_id", "id")), "-1"), r.get("p"));
    }

    public Object to_consumption(Req r) {
        return page(rentOrders(db.account(r.get("u_id", "id")), "1"), r.get("p"));
    }

    public Object to_evaluated(Req r) {
        return page(rentOrders(db.account(r.get("u_id", "id")), "2"), r.get("p"));
    }

    /**
     * Deletes an order from my lists: type "2" a rent order (not while it has days paid and unused;
     * an unpaid one gives its days back), type "1" a lending (not while a day of it is rented).
     */
    public Object delete_zkorder(Req r) {
        Account a = db.account(r.get("u_id"));
        if (r.get("type").equals("1")) {
            Release rel = db.release(r.get("number"));
            if (rel == null || !rel.uId.equals(a.id)) {
                throw new Fail("发布不存在");
            }
            for (LendDay l : db.lendDays) {
                if (l.release.equals(rel.num) && l.status.equals("2") && l.date.compareTo(Db.today()) >= 0) {
                    throw new Fail("已有日期被租出，不能删除");
                }
            }
            db.lendDays.removeIf(l -> l.release.equals(rel.num) && l.status.equals("1"));
            for (Card c : db.cards) {
                if (rel.num.equals(c.longRelease)) {
                    c.weekdays.clear();
                    c.longRelease = null;
                }
            }
            db.releases.remove(rel);
            return ok("删除成功");
        }
        Order o = db.order(r.get("number").isEmpty() ? r.get("id") : r.get("number"));
        if (!o.uId.equals(a.id)) {
            throw new Fail("订单不存在");
        }
        for (OrderDay d : o.days) {
            if (d.status.equals("1")) {
                throw new Fail("订单还有未消费的日期，不能删除");
            }
        }
        if (!o.paid) {
            for (OrderDay d : o.days) {
                db.releaseLends(d);
            }
        }
        o.deleted = true;
        return ok("删除成功");
    }

    /** The impression tags a review can choose. */
    public Object impression(Req r) {
        return db.seed.getJSONArray("impressions");
    }

    /** Reviews a rent order's used days (they become done); photos come as show_img0, show_img1, ... */
    public Object evaluated_content(Req r) throws IOException {
        Account a = db.account(r.get("u_id"));
        Order o = db.order(r.get("d_id"));
        if (!o.uId.equals(a.id)) {
            throw new Fail("订单不存在");
        }
        boolean used = false;
        for (OrderDay d : o.days) {
            if (d.status.equals("2")) {
                d.status = "3";
                used = true;
            }
        }
        if (!used) {
            throw new Fail("该订单暂时不能评价");
        }
        Review v = new Review();
        v.id = db.id();
        v.uId = a.id;
        v.gId = o.gId;
        v.orderId = o.id;
        v.score = r.get("score").isEmpty() ? "5" : r.get("score");
        v.content = r.get("content");
        v.created = Db.now();
        if (!r.get("impression").isEmpty()) {
            v.impressions.addAll(Arrays.asList(r.get("impression").split(",")));
        }
        for (Req.Upload u : r.files.values()) {
            v.imgs.add(db.save(u));
        }
        db.reviews.add(0, v);
        return ok("评价成功");
    }

    /** The account's rent orders (RentOrderBean), newest first; status null for all. */
    List<JSONObject> rentOrders(Account a, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = db.orders.size() - 1; i >= 0; i--) {
            Order o = db.orders.get(i);
            String s = Db.orderStatus(o);
            boolean has = status == null || s.equals(status);
            for (OrderDay d : o.days) {
                has |= d.status.equals(status);
            }
            if (o.uId.equals(a.id) && !o.deleted && has) {
                Gym g = db.gym(o.gId);
                JSONArray dates = new JSONArray();
                for (OrderDay d : o.days) {
                    dates.add(d.date);
                }
                out.add(o("id", o.id, "g_id", g.id, "number", o.num, "touxiang", g.touxiang, "name", g.name,
                        "status", s, "rs", String.valueOf(o.rs), "reated_data", String.join(",", dates.toJavaList(String.class))));
            }
        }
        return out;
    }

    private int unreadMsgs(Account a) {
        int n = 0;
        for (Msg m : db.msgs) {
            if (m.uId.equals(a.id) && !m.read) {
                n++;
            }
        }
        return n;
    }

    private int unreadNotices(Account a) {
        int n = 0;
        for (Notice m : db.notices) {
            if (m.uId.equals(a.id) && !m.read) {
                n++;
            }
        }
        return n;
    }

    private Register register() {
        Register reg = new Register();
        reg.db = db;
        return reg;
    }
}
