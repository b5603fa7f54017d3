// Stands in for the app's server (no server can be had here): the Register module (http/Register.java).
package fitserver;


import fitserver.Db.*;

import java.io.IOException;

/** Sign-in, registration with SMS codes, profile, gym-card binding and check-in. */
public class Register extends Module {

    /** Whether the phone has an account with a password: "Regist" "1" or "0". */
    public Object index(Req r) {
        Account a = db.byTel(tel(r));
        return o("Regist", a != null && !a.password.isEmpty() ? "1" : "0");
    }

    public Object login(Req r) {
        Account a = db.byTel(tel(r));
        if (a == null || a.password.isEmpty()) {
            throw new Fail("该手机号未注册");
        }
        if (!a.password.equals(r.get("password"))) {
            throw new Fail("密码错误");
        }
        return ok("登录成功", db.userInfo(a));
    }

    /** Sends a registration code. */
    public Object regist(Req r) {
        Account a = db.byTel(tel(r));
        if (a != null && !a.password.isEmpty()) {
            throw new Fail("该手机号已注册");
        }
        return ok(sendCode(tel(r)));
    }

    /** Sends a code to reset the password. */
    public Object forgetpas(Req r) {
        Account a = db.byTel(tel(r));
        if (a == null || a.password.isEmpty()) {
            throw new Fail("该手机号未注册");
        }
        return ok(sendCode(tel(r)));
    }

    public Object jiaoyan(Req r) {
        checkCode(tel(r), r.get("code"));
        db.verified.add(tel(r));
        return ok("验证成功");
    }

    /** Sets the password of a phone that passed jiaoyan, making the account if it is new; signs in. */
    public Object setpas(Req r) {
        String tel = tel(r);
        if (!db.verified.contains(tel)) {
            throw new Fail("请先验证手机号");
        }
        String pwd = r.get("password");
        if (pwd.isEmpty()) {
            throw new Fail("请输入密码");
        }
        if (!pwd.equals(r.get("repassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        Account a = db.byTel(tel);
        boolean isNew = a == null;
        if (isNew) {
            a = db.newAccount(tel);
        }
        a.password = pwd;
        db.verified.remove(tel);
        return ok(isNew ? "注册成功" : "密码修改成功", db.userInfo(a));
    }

    /** Third-party sign-in: the account of (logtype, openid), made on first use; sfbd "0" until a phone is bound. */
    public Object authLoginApi(Req r) {
        String logtype = r.get("logtype"), openid = r.get("openid");
        if (openid.isEmpty()) {
            throw new Fail("授权失败");
        }
        for (Account a : db.accounts.values()) {
            if (a.logtype.equals(logtype) && a.openid.equals(openid)) {
                return ok("登录成功", db.userInfo(a));
            }
        }
        Account a = db.newAccount("");
        a.logtype = logtype;
        a.openid = openid;
        if (!r.get("u_name").isEmpty()) {
            a.nickname = r.get("u_name");
        }
        if (!r.get("u_portrait").isEmpty()) {
            a.port = r.get("u_portrait");
        }
        return ok("登录成功", db.userInfo(a));
    }

    public Object user_info(Req r) {
        return db.userInfo(db.account(r.get("id")));
    }

    public Object up_userinfo(Req r) throws IOException {
        Account a = db.account(r.get("id"));
        if (r.get("nickname").isEmpty()) {
            throw new Fail("请输入昵称");
        }
        a.nickname = r.get("nickname");
        a.gender = r.get("gender");
        a.adds = r.get("adds");
        a.brief = r.get("brief");
        if (r.files.containsKey("port")) {
            a.port = db.save(r.files.get("port"));
        }
        return ok("修改成功", db.userInfo(a));
    }

    /** Changes the password: "password" is the old one, "repassword" the new one (as ChangePwdAty sends them). */
    public Object Modpas(Req r) {
        Account a = db.account(r.get("id"));
        if (!a.password.equals(r.get("password"))) {
            throw new Fail("原密码错误");
        }
        if (r.get("repassword").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        a.password = r.get("repassword");
        return ok("密码修改成功");
    }

    /** Binds a gym card; its review is decided here from what was sent (see Db.cardState). */
    public Object bundling(Req r) throws IOException {
        Account a = db.account(r.get("id"));
        Gym g = db.gym(r.get("g_id"));
        if (!r.files.containsKey("up_file1") || !r.files.containsKey("up_file2")) {
            throw new Fail("请上传健身卡正反面照片");
        }
        Card c = new Card();
        c.id = db.id();
        c.uId = a.id;
        c.gId = g.id;
        c.cardNum = r.get("card_num");
        c.phone = r.get("phone");
        c.term = r.get("term").isEmpty() ? 0 : Long.parseLong(r.get("term"));
        c.imgZ = db.save(r.files.get("up_file1"));
        c.imgF = db.save(r.files.get("up_file2"));
        c.sqtime = Db.now();
        c.decision = "2";
        c.decisionReason = "";
        if (c.term < Db.now()) {
            c.decision = "-1";
            c.decisionReason = "健身卡已过期";
        }
        for (Card other : db.cards) {
            if (other.gId.equals(g.id) && other.cardNum.equals(c.cardNum) && !other.uId.equals(a.id) && !other.state.equals("-1")) {
                c.decision = "-1";
                c.decisionReason = "该健身卡已被其他用户绑定";
            }
        }
        // A re-bind replaces the member's earlier card at the same gym.
        Card old = db.cardAt(a.id, g.id);
        if (old != null) {
            removeCard(old);
        }
        db.cards.add(c);
        return ok("提交成功，请等待审核", o("id", c.id));
    }

    /** Unbinds a card, with the days it was lent out that nobody has rented. */
    public Object delete_card(Req r) {
        for (Card c : db.cards) {
            if (c.id.equals(r.get("card_id"))) {
                removeCard(c);
                return ok("删除成功");
            }
        }
        throw new Fail("健身卡不存在");
    }

    private void removeCard(Card c) {
        db.cards.remove(c);
        db.lendDays.removeIf(l -> l.cardId.equals(c.id) && l.status.equals("1"));
    }

    /**
     * Check-in by the gym's QR code: uses a paid rent day at that gym for today (it then waits for
     * a review), else needs a passed card of one's own at the gym.
     */
    public Object qrcodeReturn(Req r) {
        Account a = db.account(r.get("u_id"));
        Gym g = db.gyms.get(r.get("g_id"));
        if (g == null) {
            throw new Fail("无效的二维码");
        }
        for (Order o : db.orders) {
            for (OrderDay d : o.days) {
                if (o.uId.equals(a.id) && o.gId.equals(g.id) && !o.deleted && d.date.equals(Db.today()) && d.status.equals("1")) {
                    d.status = "2";
                    checkin(a, g);
                    return ok("验证成功，验证码" + d.coupon + "，共" + d.rs + "人，欢迎光临" + g.name);
                }
            }
        }
        for (Checkin c : db.checkins) {
            if (c.uId.equals(a.id) && c.gId.equals(g.id) && c.date.equals(Db.today())) {
                return ok("今天已在" + g.name + "打过卡了");
            }
        }
        Card card = db.cardAt(a.id, g.id);
        if (card == null || !db.cardState(card).equals("2") || card.term < Db.now()) {
            throw new Fail("您在" + g.name + "没有可用的健身卡或今日租卡订单");
        }
        checkin(a, g);
        return ok("打卡成功，欢迎光临" + g.name);
    }

    private void checkin(Account a, Gym g) {
        Checkin c = new Checkin();
        c.uId = a.id;
        c.gId = g.id;
        c.date = Db.today();
        c.time = Db.now();
        db.checkins.add(c);
    }

    private static String tel(Req r) {
        String tel = r.get("tel");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return tel;
    }

    /** There is no SMS gateway: the code is printed and kept (FitServer.lastCode); it holds until the next one. */
    String sendCode(String tel) {
        String code = String.format("%06d", db.random.nextInt(1000000));
        db.codes.put(tel, code);
        System.out.println("fitserver SMS to " + tel + ": " + code);
        return "验证码已发送";
    }

    void checkCode(String tel, String code) {
        if (code.isEmpty() || !code.equals(db.codes.get(tel))) {
            throw new Fail("验证码错误");
        }
    }
}
