/*
 * Holds one like as eight String fields behind getter and setter pairs, joining the post id and
 * the liker's id with six further text fields; nothing is derived or checked.
 */
package com.altenix.fitnessgo.bean;

/**
 * A like on one of the user's posts: id is the post, z_uid the user who liked it.
 */
public class PraiseInfo {

    private String id;
    /**
     * z_uid and id are different keys: id names the post, so use z_uid when the liking user has to
     * be looked up.
     */
    private String z_uid;
    private String port;
    /**
     * username and nickname are separate fields, set by separate setters, so a screen showing one
     * name must choose which; neither is filled from the other here.
     */
    private String username;
    private String created;
    private String show_img;
    private String nickname;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZ_uid() {
        return z_uid;
    }

    public void setZ_uid(String z_uid) {
        this.z_uid = z_uid;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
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
}
