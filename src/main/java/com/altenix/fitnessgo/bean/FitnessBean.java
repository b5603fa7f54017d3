/*
 * Holds one gym entry as twelve String fields, each behind a getter and setter pair that store and
 * return the value unchanged. Coordinates, score and the money fields are all kept as text, so
 * every caller converts them itself and must handle null or malformed text.
 */
package com.altenix.fitnessgo.bean;

/**
 * A gym on the map or in a search result. weidu is the latitude, jingdu the longitude.
 */
public class FitnessBean {

    private String id;
    private String name;
    private String adds;
    /**
     * Double.parseDouble(getWeidu()) throws NullPointerException when the field is unset and
     * NumberFormatException on text such as "", so parse it inside a guard.
     */
    private String weidu;
    private String jingdu;
    private String touxiang;
    private String thum;
    /**
     * score, surplus and both money fields are text as well; sort them only after parsing, since
     * "10" sorts before "9" as a string.
     */
    private String score;
    private String surplus;
    private String zk_money;
    private String rent_money;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdds() {
        return adds;
    }

    public void setAdds(String adds) {
        this.adds = adds;
    }

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getJingdu() {
        return jingdu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getZk_money() {
        return zk_money;
    }

    public void setZk_money(String zk_money) {
        this.zk_money = zk_money;
    }

    public String getRent_money() {
        return rent_money;
    }

    public void setRent_money(String rent_money) {
        this.rent_money = rent_money;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
