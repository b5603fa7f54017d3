/*
 * Holds one recommended user as plain fields plus a nested list of ShowImgBean, each pairing an id
 * with a picture URL; every member is a getter or setter with no logic.
 */
package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * A recommended user with some of their post images. choose is a client-side flag, not from the server.
 */
public class CircleRecommendInfo {

    private String id;
    private String port;
    private String nickname;
    private String brief;
    /**
     * A boolean that starts false on every new instance and stays so until setChoose is called;
     * nothing here resets it.
     */
    private boolean choose;
    /**
     * Stays null when nothing sets it, so reading its size needs a null check first.
     */
    private List<ShowImgBean> show_img;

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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<ShowImgBean> getShow_img() {
        return show_img;
    }

    public void setShow_img(List<ShowImgBean> show_img) {
        this.show_img = show_img;
    }

    /**
     * One image of a post: id is the post, show_img the picture url.
     */
    public static class ShowImgBean {

        private String id;
        private String show_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }
    }
}
