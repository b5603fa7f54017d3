// Stands in for the app's server (no server can be had here): the Balance module (http/Balance.java).
package fitserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import fitserver.Db.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Renting cards (orders, payment by balance, refunds), lending one's own card, the balance with its
 * detail, bank cards and withdrawals, and the app's version and agreement.
 */
public class Balance extends Module {

    // ---- renting ----

    /** The rent page (RentCardPageInfo): the next seven days with their free cards, the gym and the user. */
    public Object make_appoin(Req r) {
        Account a = db.account(r.get("u_id"));
        Gym g = db.gym(r.get("g_id"));
        JSONArray days = new JSONArray();
        for (LocalDate d : Db.week()) {
            JSONObject day = day(d);
            day.put("car_total", db.freeCards(g, d.toString()));
            days.add(day);
        }
        return o("date", days,
                "gym_info", o("id", g.id, "name", g.name, "adds", g.adds, "thum", g.thum, "tel", g.tel, "money", Db.yuan(g.rentMoney),
                        "yuanjia", Db.yuan(g.yuanjia), "discount", g.discount, "mess", g.mess),
                "user_info", o("nickname", a.nickname, "tel", a.tel));
    }

    /** Makes an unpaid rent order for rent_people on the days of make_date (comma-joined); needs a bound phone. */
    public Object make_card(Req r) {
        Account a = db.account(r.get("u_id"));
        Gym g = db.gym(r.get("g_id"));
        if (a.tel.isEmpty()) {
            throw new Fail("请先绑定手机号", o("sfbd", "0"));
        }
        int rs = r.get("rent_people").isEmpty() ? 0 : Integer.parseInt(r.get("rent_people"));
        Set<String> dates = dates(r.get("make_date"));
        if (rs < 1 || dates.isEmpty()) {
            throw new Fail("请选择租卡日期和人数");
        }
        for (String d : dates) {
            if (db.freeCards(g, d) < rs) {
                throw new Fail(d + "剩余健身卡不足");
            }
        }
        Order o = new Order();
        o.id = db.id();
        o.num = db.number();
        o.uId = a.id;
        o.gId = g.id;
        o.rs = rs;
        o.created = Db.now();
        o.total = g.rentMoney * rs * dates.size();
        for (String d : dates) {
            OrderDay day = new OrderDay();
            day.id = db.id();
            day.date = d;
            day.rs = rs;
            day.order = o;
            o.days.add(day);
            for (int i = 0; i < rs; i++) {
                db.assignLend(day, g);
            }
        }
        db.orders.add(o);
        return ok("下单成功", o("z_nunber", o.num));
    }

    /** The order to confirm (RentConfirmOrderPage). */
    public Object orde_confirm(Req r) {
        Order o = mine(r.get("z_number", "z_nunber"), r.get("u_id"));
        Gym g = db.gym(o.gId);
        Account a = db.account(o.uId);
        return o("z_number", o.num, "thum", g.thum, "name", g.name, "adds", g.adds, "tel", g.tel, "money", Db.yuan(g.rentMoney),
                "phone", a.tel, "nickname", a.nickname, "reated_data", dateList(o), "total_money", Db.yuan(o.total), "mess", g.mess);
    }

    /** Before paying: the balance, and "payment" "1" if a pay password is set (there is no way to set one). */
    public Object gener_orde(Req r) {
        Order o = mine(r.get("z_number", "z_nunber"), r.get("u_id"));
        if (o.paid) {
            throw new Fail("订单已支付");
        }
        return o("balance", Db.yuan(db.account(o.uId).balance), "payment", "0");
    }

    /**
     * Pays the order from the balance (the order's own total is charged); each person-day on a
     * member's card pays its owner the gym's lend price.
     */
    public Object balance_pay(Req r) {
        Order o = mine(r.get("z_nunber", "z_number"), r.get("u_id"));
        Account a = db.account(o.uId);
        Gym g = db.gym(o.gId);
        if (o.paid) {
            throw new Fail("订单已支付");
        }
        if (a.balance < o.total) {
            throw new Fail("余额不足");
        }
        db.bill(a, -o.total, "租卡支付", o.num);
        o.paid = true;
        o.paidTime = Db.now();
        o.payWay = "balance";
        for (OrderDay d : o.days) {
            d.status = "1";
            d.coupon = String.format("%06d", db.random.nextInt(1000000));
            for (LendDay l : d.lends) {
                db.bill(db.account(l.uId), g.lendMoney, "出租收入", o.num);
                db.msg(l.uId, "健身卡已出租", "您在" + g.name + "的健身卡" + d.date + "已被租用，收入" + Db.yuan(g.lendMoney) + "元");
            }
        }
        db.msg(a.id, "支付成功", "订单" + o.num + "已支付" + Db.yuan(o.total) + "元，到店出示验证码即可使用");
        return ok("支付成功");
    }

    /** The order's payment state: status "1" when paid, else "0" with "订单未支付". */
    public Object pay_result(Req r) {
        Order o = db.order(r.get("z_munber", "z_nunber", "z_number"));
        if (!o.paid) {
            throw new Fail("订单未支付");
        }
        return ok("支付成功", o("z_munber", o.num));
    }

    /** The paid order's days with their verify codes. */
    public Object Pay_succes(Req r) {
        Order o = mine(r.get("z_nunber", "z_number"), r.get("u_id"));
        if (!o.paid) {
            throw new Fail("订单未支付");
        }
        Gym g = db.gym(o.gId);
        return o("touxiang", g.touxiang, "name", g.name, "order", days(o));
    }

    /** The rent order's details (RendOrderDetailsBean). */
    public Object zk_details(Req r) {
        Order o = mine(r.get("z_nunber", "z_number"), r.get("u_id"));
        Gym g = db.gym(o.gId);
        Account a = db.account(o.uId);
        return o("gym", o("id", g.id, "name", g.name, "thum", g.thum, "touxiang", g.touxiang),
                "order_info", o("z_munber", o.num, "phone", a.tel, "zkr", a.nickname,
                        "cjtime", String.valueOf(o.paid ? o.paidTime : o.created), "total_money", Db.yuan(o.total)),
                "order", days(o), "coach", db.guessLove(a.id));
    }

    /** The reasons offered when cancelling a rented day. */
    public Object restate_seven(Req r) {
        return db.seed.getJSONArray("cancel_reasons");
    }

    /** Cancels one paid, unused day (d_id) of my order: the money goes back, and back from the card's owner. */
    public Object refund(Req r) {
        Account a = db.account(r.get("u_id"));
        for (Order o : db.orders) {
            for (OrderDay d : o.days) {
                if (d.id.equals(r.get("d_id")) && o.uId.equals(a.id)) {
                    if (!d.status.equals("1")) {
                        throw new Fail("该日期不能退订");
                    }
                    Gym g = db.gym(o.gId);
                    d.status = "-2";
                    db.bill(a, g.rentMoney * d.rs, "退订退款", o.num);
                    for (LendDay l : d.lends) {
                        db.bill(db.account(l.uId), -g.lendMoney, "出租退订", o.num);
                    }
                    db.releaseLends(d);
                    db.msg(a.id, "退订成功", "订单" + o.num + "中" + d.date + "已退订（" + r.get("refund_reason") + "），"
                            + Db.yuan(g.rentMoney * d.rs) + "元已退回余额");
                    return ok("退订成功");
                }
            }
        }
        throw new Fail("订单不存在");
    }

    // ---- lending ----

    /** The lend page (LendCardPageInfo): the next seven days, my card at this gym and the gym. */
    public Object Testing(Req r) {
        Account a = db.account(r.get("u_id"));
        Gym g = db.gym(r.get("g_id"));
        JSONArray days = new JSONArray();
        for (LocalDate d : Db.week()) {
            days.add(day(d));
        }
        Card c = db.cardAt(a.id, g.id);
        JSONArray imgs = new JSONArray();
        String sta = "0";
        if (c != null) {
            String s = db.cardState(c);
            sta = s.equals("2") ? "1" : s.equals("1") ? "2" : "3";
            imgs.add(c.imgZ);
            imgs.add(c.imgF);
        }
        return o("mess", g.mess, "riqi", days, "img", o("sta", sta, "id", c == null ? "" : c.id, "imgs", imgs),
                "info", o("id", g.id, "name", g.name, "adds", g.adds, "thum", g.thum, "tel", g.tel, "money", Db.yuan(g.lendMoney)));
    }

    /** Publishes my passed card for the days of datetime (comma-joined); days already published are kept once. */
    public Object Single_lease(Req r) {
        Card c = passedCard(r);
        Set<String> dates = dates(r.get("datetime"));
        for (LendDay l : db.lendDays) {
            if (l.cardId.equals(c.id)) {
                dates.remove(l.date);
            }
        }
        if (dates.isEmpty()) {
            throw new Fail("请选择未发布的日期");
        }
        Release rel = release(c, "1");
        for (String d : dates) {
            LendDay l = new LendDay();
            l.id = db.id();
            l.release = rel.num;
            l.cardId = c.id;
            l.uId = c.uId;
            l.gId = c.gId;
            l.date = d;
            db.lendDays.add(l);
        }
        return ok("发布成功", o("release_num", rel.num, "touxiang", db.gym(c.gId).touxiang));
    }

    /** One publishing's details (LendOnceDetailsInfo); found by its number alone. */
    public Object Lease_lils(Req r) {
        Release rel = db.release(r.get("release_num"));
        if (rel == null) {
            throw new Fail("发布不存在");
        }
        Gym g = db.gym(rel.gId);
        Account owner = db.account(rel.uId);
        JSONArray xq = new JSONArray();
        int rented = 0;
        for (LendDay l : db.lendDays) {
            if (l.release.equals(rel.num)) {
                rented += l.status.equals("2") ? 1 : 0;
                xq.add(o("id", l.id, "card_id", l.cardId, "singtime", l.date, "release_num", rel.num,
                        "release_time", String.valueOf(rel.time), "status", l.status, "u_id", l.uId, "g_id", l.gId, "type", rel.type));
            }
        }
        return o("lease_info", o("release_num", rel.num, "release_time", String.valueOf(rel.time), "tel", owner.tel),
                "gym", o("id", g.id, "name", g.name, "thum", g.thum, "touxiang", g.touxiang),
                "eoach", db.guessLove(owner.id), "xq", xq, "yt", rented);
    }

    /** Takes back one published day that nobody has rented. */
    public Object delete_card(Req r) {
        for (LendDay l : db.lendDays) {
            if (l.id.equals(r.get("id"))) {
                if (!l.status.equals("1")) {
                    throw new Fail("该日期已被租用，不能取消");
                }
                db.lendDays.remove(l);
                return ok("取消成功");
            }
        }
        throw new Fail("该日期不存在");
    }

    /** The long-term lending of my card (LendLongDetailsInfo): per weekday, offered or not, and rented on a coming day. */
    public Object details_cq(Req r) {
        Card c = passedCard(r);
        Gym g = db.gym(c.gId);
        JSONArray total = new JSONArray();
        for (int w = 1; w <= 7; w++) {
            boolean rented = false;
            for (LendDay l : db.lendDays) {
                rented |= l.release.equals(c.longRelease) && l.status.equals("2") && l.date.compareTo(Db.today()) >= 0
                        && LocalDate.parse(l.date).getDayOfWeek().getValue() == w;
            }
            total.add(o("total", "1", "rent", rented ? "1" : "", "test", c.weekdays.contains(w) ? "1" : ""));
        }
        return o("total", total, "push_coeah", db.guessLove(c.uId),
                "gym", o("mess", g.mess, "name", g.name, "thum", g.thum, "touxiang", g.touxiang));
    }

    /** Lends my card every chosen weekday (longtime: 1 = Monday .. 7 = Sunday, comma-joined). */
    public Object Long_term(Req r) {
        Card c = passedCard(r);
        c.weekdays.clear();
        for (String w : r.get("longtime").split(",")) {
            if (w.trim().matches("[1-7]")) {
                c.weekdays.add(Integer.parseInt(w.trim()));
            }
        }
        if (c.longRelease == null && !c.weekdays.isEmpty()) {
            c.longRelease = release(c, "2").num;
        }
        return ok(c.weekdays.isEmpty() ? "已取消长期出租" : "设置成功");
    }

    /** My bound gym cards (FitnessCardInfo). */
    public Object whole_card(Req r) {
        Account a = db.account(r.get("id", "u_id"));
        JSONArray out = new JSONArray();
        for (Card c : db.cards) {
            if (c.uId.equals(a.id)) {
                Gym g = db.gym(c.gId);
                String state = db.cardState(c);
                out.add(o("id", c.id, "g_id", g.id, "gym_name", g.name, "adds", g.adds, "tel", c.phone,
                        "term", String.valueOf(c.term), "card", c.cardNum, "img_z", c.imgZ, "img_f", c.imgF, "state", state,
                        "sqtime", Db.time(c.sqtime), "shtime", c.shtime == 0 ? "" : Db.time(c.shtime), "reason", c.reason));
            }
        }
        return out;
    }

    // ---- balance, bank cards, withdrawals ----

    /** The balance and page p of its detail, newest first. */
    public Object balan(Req r) {
        Account a = db.account(r.get("id", "u_id"));
        List<JSONObject> lines = new ArrayList<>();
        for (Bill b : db.bills) {
            if (b.uId.equals(a.id)) {
                lines.add(o("id", String.valueOf(lines.size() + 1), "money", (b.money > 0 ? "+" : "") + Db.yuan(b.money),
                        "order_type", b.type, "created", String.valueOf(b.created), "order_number", b.orderNumber, "dqye", Db.yuan(b.after)));
            }
        }
        return o("balance", Db.yuan(a.balance), "Detailed", page(lines, r.get("p")));
    }

    public Object bank_card_type(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject t : db.seed.getJSONArray("bank_types").toJavaList(JSONObject.class)) {
            out.add(o("id", t.getString("id"), "name", t.getString("name"), "logo", db.img(t.getString("logo"))));
        }
        return out;
    }

    /** My bank cards and the balance. */
    public Object bank_card(Req r) {
        Account a = db.account(r.get("id", "u_id"));
        JSONArray out = new JSONArray();
        for (BankCard b : db.bankCards) {
            if (b.uId.equals(a.id)) {
                JSONObject type = bankType(b.typeId);
                out.add(o("id", b.id, "name", b.name, "logo", db.img(type.getString("logo")), "card_type", type.getString("name"),
                        "cardnum", b.cardnum));
            }
        }
        return o("balance", Db.yuan(a.balance), "Detailed", out);
    }

    /** Adds a bank card; card_type is the bank type's id. */
    public Object binding_bankcard(Req r) {
        Account a = db.account(r.get("u_id"));
        bankType(r.get("card_type"));
        if (r.get("name").isEmpty() || r.get("cardnum").isEmpty()) {
            throw new Fail("请输入持卡人和卡号");
        }
        for (BankCard b : db.bankCards) {
            if (b.uId.equals(a.id) && b.cardnum.equals(r.get("cardnum"))) {
                throw new Fail("该银行卡已添加");
            }
        }
        BankCard b = new BankCard();
        b.id = db.id();
        b.uId = a.id;
        b.name = r.get("name");
        b.cardnum = r.get("cardnum");
        b.typeId = r.get("card_type");
        b.phone = r.get("phone");
        db.bankCards.add(b);
        return ok("添加成功");
    }

    public Object delete_bank(Req r) {
        Account a = db.account(r.get("u_id"));
        if (!db.bankCards.removeIf(b -> b.uId.equals(a.id) && b.id.equals(r.get("bank_card")))) {
            throw new Fail("银行卡不存在");
        }
        return ok("解绑成功");
    }

    /** Withdraws the amount ("balance") to my bank card bank_id. */
    public Object rawals(Req r) {
        Account a = db.account(r.get("id", "u_id"));
        BankCard card = null;
        for (BankCard b : db.bankCards) {
            if (b.uId.equals(a.id) && b.id.equals(r.get("bank_id"))) {
                card = b;
            }
        }
        if (card == null) {
            throw new Fail("请选择银行卡");
        }
        long money;
        try {
            money = Db.cents(r.get("balance"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (money <= 0) {
            throw new Fail("请输入正确的金额");
        }
        if (money > a.balance) {
            throw new Fail("余额不足");
        }
        db.bill(a, -money, "提现", "");
        String last4 = card.cardnum.substring(card.cardnum.length() - 4);
        db.msg(a.id, "提现申请已提交", Db.yuan(money) + "元将转入尾号" + last4 + "的银行卡");
        return ok("提现申请已提交");
    }

    // ---- app ----

    /** The latest version against the app's (bbh): status "1" with bbh, type ("0" optional, "1" forced), gxnr, apk. */
    public Object about_us(Req r) {
        JSONObject v = db.seed.getJSONObject("version");
        int mine = r.get("bbh").matches("\\d+") ? Integer.parseInt(r.get("bbh")) : 0;
        if (mine >= v.getIntValue("bbh")) {
            return ok("已是最新版本", o("status", "0", "bbh", v.getString("bbh")));
        }
        return ok("有新的版本", o("status", "1", "bbh", v.getString("bbh"), "type", v.getString("type"),
                "gxnr", v.getString("gxnr"), "apk", v.getString("apk")));
    }

    public Object agreement(Req r) {
        return o("xieyi", db.seed.getString("agreement"));
    }

    // ---- helpers ----

    private Order mine(String num, String uId) {
        Order o = db.order(num);
        if (!uId.isEmpty() && !o.uId.equals(uId)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** My card (card_id, else mine at g_id) that passed its review. */
    private Card passedCard(Req r) {
        Account a = db.account(r.get("u_id"));
        Card c = null;
        for (Card x : db.cards) {
            if (x.id.equals(r.get("card_id")) && x.uId.equals(a.id)) {
                c = x;
            }
        }
        if (c == null) {
            c = db.cardAt(a.id, r.get("g_id"));
        }
        if (c == null || !db.cardState(c).equals("2")) {
            throw new Fail("请先绑定健身卡并通过审核");
        }
        if (c.term < Db.now()) {
            throw new Fail("健身卡已过期");
        }
        return c;
    }

    private Release release(Card c, String type) {
        Release rel = new Release();
        rel.num = db.number();
        rel.uId = c.uId;
        rel.gId = c.gId;
        rel.cardId = c.id;
        rel.type = type;
        rel.time = Db.now();
        db.releases.add(rel);
        return rel;
    }

    /** The comma-joined days, each today or within the next six days. */
    private static Set<String> dates(String joined) {
        Set<String> out = new LinkedHashSet<>();
        List<String> week = new ArrayList<>();
        for (LocalDate d : Db.week()) {
            week.add(d.toString());
        }
        for (String d : joined.split(",")) {
            if (d.trim().isEmpty()) {
                continue;
            }
            if (!week.contains(d.trim())) {
                throw new Fail("只能选择今天起七天内的日期");
            }
            out.add(d.trim());
        }
        return out;
    }

    /** A day of the seven-day grids: date, week ("1" Monday .. "7" Sunday), mun (day of month). */
    private static JSONObject day(LocalDate d) {
        return o("date", d.toString(), "week", String.valueOf(d.getDayOfWeek().getValue()), "mun", String.valueOf(d.getDayOfMonth()));
    }

    private static JSONArray days(Order o) {
        JSONArray out = new JSONArray();
        for (OrderDay d : o.days) {
            out.add(o("id", d.id, "reated_data", d.date, "rs", String.valueOf(d.rs), "coupon", d.coupon, "status", d.status));
        }
        return out;
    }

    private static String dateList(Order o) {
        List<String> out = new ArrayList<>();
        for (OrderDay d : o.days) {
            out.add(d.date);
        }
        return String.join(",", out);
    }

    private JSONObject bankType(String id) {
        for (JSONObject t : db.seed.getJSONArray("bank_types").toJavaList(JSONObject.class)) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        throw new Fail("请选择银行");
    }
}
