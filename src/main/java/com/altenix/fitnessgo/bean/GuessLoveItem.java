/*
 * Holds one listed coach as five String fields behind getter and setter pairs; it has the same
 * fields as FansBean except follow, and RendOrderDetailsBean keeps a list of these, so adding or
 * renaming a field here changes that bean's contents too.
 */
package com.altenix.fitnessgo.bean;

/**
 * A coach shown under "guess you like".
 */
public class GuessLoveItem {

    private String id;
    private String port;
    private String nickname;
    private String brief;
    private String gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
