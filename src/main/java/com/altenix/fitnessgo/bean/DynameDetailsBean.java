/*
 * Holds the detail answer for one post as three parts with plain getters and setters: the post in
 * a nested DynamicDetailsBean, a list of strings in arr, and a list of DynameicMessageBean in
 * reviewers. Nothing here links or checks the parts; an absent part stays null.
 */
package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * The detail page of one post (Life/dynamic_details): the post, the likers' head urls and the comments.
 */
public class DynameDetailsBean {

    /**
     * The post's fields match CircleDongtaiBean except that there is no comment count field here.
     */
    private DynamicDetailsBean dynamic_details;
    /**
     * The getters hand back these very lists, not copies, so changes made through them change this
     * bean.
     */
    private List<String> arr;
    private List<DynameicMessageBean> reviewers;

    public DynamicDetailsBean getDynamic_details() {
        return dynamic_details;
    }

    public void setDynamic_details(DynamicDetailsBean dynamic_details) {
        this.dynamic_details = dynamic_details;
    }

    public List<String> getArr() {
        return arr;
    }

    public void setArr(List<String> arr) {
        this.arr = arr;
    }

    public List<DynameicMessageBean> getReviewers() {
        return reviewers;
    }

    public void setReviewers(List<DynameicMessageBean> reviewers) {
        this.reviewers = reviewers;
    }

    /**
     * sfdz is "1" once the viewer has liked the post; zan is the like count.
     */
    public static class DynamicDetailsBean {

        private String id;
        private String u_id;
        private String port;
        private String nickname;
        private String content;
        private String created;
        private String show_img;
        private String sfdz;
        /**
         * Kept as text, e.g. "3"; turning it into a number needs Integer.parseInt, which throws on
         * null or non-numeric text.
         */
        private String zan;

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

        public String getSfdz() {
            return sfdz;
        }

        public void setSfdz(String sfdz) {
            this.sfdz = sfdz;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }
    }
}
