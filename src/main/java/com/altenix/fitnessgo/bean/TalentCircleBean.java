/*
 * Holds one post of the talent feed as a plain bean: every field is a String with a matching
 * getter and setter, nothing is checked or converted, and each field stays null until it is set.
 */
package com.altenix.fitnessgo.bean;

/**
 * A post of the talent feed ("rekuerd" of Life/master). sfdz is "1" once the user has liked it.
 */
public class TalentCircleBean {

    /**
     * Numbers such as zan and respas_count, and the created value, are kept as text, so any count
     * or ordering has to be parsed from these strings first.
     */
    private String id;
    private String u_id;
    private String port;
    private String nickname;
    private String content;
    private String show_img;
    private String zan;
    private String sfdz;
    private String respas_count;
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    /**
     * Returns the raw string, or null if never set; test it against "1" as text, since nothing
     * here limits it to known values.
     */
    public String getSfdz() {
        return sfdz;
    }

    public void setSfdz(String sfdz) {
        this.sfdz = sfdz;
    }

    public String getRespas_count() {
        return respas_count;
    }

    public void setRespas_count(String respas_count) {
        this.respas_count = respas_count;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
