/*
 * Holds the parsed answer for a user's space as plain getters and setters with no logic: the user
 * record, a list of picture strings and a list of posts. Every user field is a String, counts
 * included, so a screen that does arithmetic on follow_count, fans_count or dynamic_count has to
 * parse them first.
 */
package com.altenix.fitnessgo.adapter;

import com.altenix.fitnessgo.bean.CircleDongtaiBean;
import java.util.List;

/**
 * A user's space (Life/user_space): the user, their pictures and their posts.
 */
public class UserPageInfo {

    /**
     * Unset fields stay null; nothing here supplies an empty default for the user or the lists.
     */
    private UserInfoBean user_info;
    private List<String> img_arr;
    /**
     * Each post has the type CircleDongtaiAdapter binds, so this list can be handed to it as it
     * is.
     */
    private List<CircleDongtaiBean> life;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object.
     */
    public List<String> getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(List<String> img_arr) {
        this.img_arr = img_arr;
    }

    public List<CircleDongtaiBean> getLife() {
        return life;
    }

    public void setLife(List<CircleDongtaiBean> life) {
        this.life = life;
    }

    /**
     * status is "0" when the viewer does not follow this user.
     */
    public static class UserInfoBean {

        private String id;
        private String port;
        private String background;
        /**
         * Held as a string, so compare it with equals, not ==.
         */
        private String status;
        private String nickname;
        private String brief;
        private String gender;
        private String adds;
        /**
         * Counts are strings as sent; Integer.parseInt("12") gives 12, while null or empty text
         * would throw.
         */
        private String follow_count;
        private String fans_count;
        private String dynamic_count;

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

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getAdds() {
            return adds;
        }

        public void setAdds(String adds) {
            this.adds = adds;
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

        public String getDynamic_count() {
            return dynamic_count;
        }

        public void setDynamic_count(String dynamic_count) {
            this.dynamic_count = dynamic_count;
        }
    }
}
