/*
 * Holds one bound gym card as thirteen String fields behind getter and setter pairs, with no
 * validation or derived values. state is a code string and reason free text; both, like the two
 * time fields, are passed through exactly as set.
 */
package com.altenix.fitnessgo.bean;

/**
 * A gym card the user has bound. state: "1" under review, "2" passed, "-1" refused (reason says why).
 */
public class FitnessCardInfo {

    private String id;
    private String g_id;
    private String gym_name;
    private String adds;
    private String tel;
    private String term;
    private String card;
    private String img_z;
    private String img_f;
    /**
     * The codes include "-1", so compare with "-1".equals(getState()); Integer.parseInt also
     * accepts the sign, but throws NumberFormatException when the state is null.
     */
    private String state;
    private String sqtime;
    private String shtime;
    /**
     * Read reason only after the state check; setState does not clear it, so a stale value stays
     * until setReason is called again.
     */
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getGym_name() {
        return gym_name;
    }

    public void setGym_name(String gym_name) {
        this.gym_name = gym_name;
    }

    public String getAdds() {
        return adds;
    }

    public void setAdds(String adds) {
        this.adds = adds;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getImg_z() {
        return img_z;
    }

    public void setImg_z(String img_z) {
        this.img_z = img_z;
    }

    public String getImg_f() {
        return img_f;
    }

    public void setImg_f(String img_f) {
        this.img_f = img_f;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSqtime() {
        return sqtime;
    }

    public void setSqtime(String sqtime) {
        this.sqtime = sqtime;
    }

    public String getShtime() {
        return shtime;
    }

    public void setShtime(String shtime) {
        this.shtime = shtime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
