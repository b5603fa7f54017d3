/*
 * Holds one listed user as six String fields behind getter and setter pairs, with no checks, so
 * each field is null until its setter runs.
 */
package com.altenix.fitnessgo.bean;

/**
 * A user in a fans / follow / likers list. follow is "0" when the viewer does not follow them.
 */
public class FansBean {

    private String id;
    private String nickname;
    private String port;
    /**
     * Compare with "0".equals(getFollow()) rather than getFollow().equals("0"): the first form
     * returns false on null instead of throwing, which puts a missing value on the non-"0" side.
     */
    private String follow;
    private String gender;
    private String brief;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
