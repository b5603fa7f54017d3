// Stands in for the app's server (no server can be had here): the Index module (http/Index.java).
package fitserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import fitserver.Db.*;

import java.util.ArrayList;
import java.util.List;

/** The gyms: map, search, details, free cards and reviews. */
public class Index extends Module {

    /** All gyms (FitnessBean). */
    public Object index(Req r) {
        JSONArray out = new JSONArray();
        for (Gym g : db.gyms.values()) {
            out.add(gym(g));
        }
        return out;
    }

    /** Gyms whose name or address holds the text. */
    public Object lickname(Req r) {
        JSONArray out = new JSONArray();
        for (Gym g : db.gyms.values()) {
            if (g.name.contains(r.get("name")) || g.adds.contains(r.get("name"))) {
                out.add(gym(g));
            }
        }
        return out;
    }

    /** One gym (FitnessDetailsInfo); img holds its photos joined by "|". */
    public Object single(Req r) {
        Gym g = db.gym(r.get("id"));
        return o("id", g.id, "name", g.name, "weidu", g.weidu, "jingdu", g.jingdu, "adds", g.adds, "score", score(g),
                "face", g.face, "img", String.join("|", g.img), "tel", g.tel);
    }

    /** The cards free at the gym today. */
    public Object gym_caednumber(Req r) {
        Gym g = db.gym(r.get("g_id"));
        return o("total_card", String.valueOf(db.freeCards(g, Db.today())));
    }

    /**
     * The gym's reviews, page p: type "1" all, "2" those with photos; with the two counts and the
     * impression tags the reviews chose, each with its count.
     */
    public Object gym_evaluate(Req r) {
        Gym g = db.gym(r.get("g_id"));
        List<JSONObject> all = new ArrayList<>();
        int withImg = 0, total = 0;
        for (Review v : db.reviews) {
            if (!v.gId.equals(g.id)) {
                continue;
            }
            total++;
            if (!v.imgs.isEmpty()) {
                withImg++;
            }
            if (r.get("type").equals("2") && v.imgs.isEmpty()) {
                continue;
            }
            Account a = db.account(v.uId);
            List<String> names = new ArrayList<>();
            for (String id : v.impressions) {
                names.add(impressionName(id));
            }
            all.add(o("id", v.id, "u_id", a.id, "port", a.port, "nickname", a.nickname, "score", v.score,
                    "content", v.content, "created", String.valueOf(v.created), "impression", String.join(",", names),
                    "show_img", v.imgs.isEmpty() ? "" : v.imgs.get(0), "imgs", v.imgs));
        }
        JSONArray munber = new JSONArray();
        for (JSONObject tag : db.seed.getJSONArray("impressions").toJavaList(JSONObject.class)) {
            int n = 0;
            for (Review v : db.reviews) {
                if (v.gId.equals(g.id) && v.impressions.contains(tag.getString("id"))) {
                    n++;
                }
            }
            if (n > 0) {
                munber.add(o("name", tag.getString("impr_name"), "number", String.valueOf(n)));
            }
        }
        return o("conment", page(all, r.get("p")), "count", o("quanbu", String.valueOf(total), "show_img", String.valueOf(withImg)),
                "munber", munber);
    }

    private JSONObject gym(Gym g) {
        return o("id", g.id, "name", g.name, "adds", g.adds, "weidu", g.weidu, "jingdu", g.jingdu, "touxiang", g.touxiang,
                "thum", g.thum, "score", score(g), "surplus", String.valueOf(db.freeCards(g, Db.today())),
                "zk_money", Db.yuan(g.lendMoney), "rent_money", Db.yuan(g.rentMoney), "tel", g.tel);
    }

    /** The seed's score until the gym has reviews, then their rounded average ("0".."5"). */
    private String score(Gym g) {
        double sum = 0;
        int n = 0;
        for (Review v : db.reviews) {
            if (v.gId.equals(g.id)) {
                sum += Double.parseDouble(v.score);
                n++;
            }
        }
        return n == 0 ? g.score : String.valueOf(Math.round(sum / n));
    }

    private String impressionName(String id) {
        for (JSONObject tag : db.seed.getJSONArray("impressions").toJavaList(JSONObject.class)) {
            if (tag.getString("id").equals(id)) {
                return tag.getString("impr_name");
            }
        }
        return "";
    }
}
