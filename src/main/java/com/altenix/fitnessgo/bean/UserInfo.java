/*
 * Holds the signed-in user's profile as a plain bean of twelve String fields, each with a getter
 * and setter and no checks, so every field is null until set and counts arrive as text.
 */
package com.altenix.fitnessgo.bean;

/**
 * The signed-in user. sfbd is "0" while no phone is bound. UserManger keeps it as JSON.
 */
public class UserInfo {

    private String id;
    private String tel;
    private String nickname;
    private String port;
    private String gender;
    private String adds;
    private String brief;
    private String background;
    /**
     * Only "0" has a stated meaning here; code testing the binding state should compare the text
     * rather than parse it.
     */
    private String sfbd;
    private String dongtai;
    /**
     * follow_count and fans_count are strings; they need parsing before any arithmetic, such as
     * adding one after a follow.
     */
    private String follow_count;
    private String fans_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAdds() {
        return adds;
    }

    public void setAdds(String adds) {
        this.adds = adds;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Returns null when the field was never set, so a test written as "0".equals(getSfbd()) avoids
     * a null dereference.
     */
    public String getSfbd() {
        return sfbd;
    }

    public void setSfbd(String sfbd) {
        this.sfbd = sfbd;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }
}
