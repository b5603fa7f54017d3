/*
 * Holds one comment addressed to the user as three nested parts that are read together: the post
 * it was left on, the comment itself and, only when it answers another comment, the answered one.
 * The outer class has no logic and only holds the three beans, so a reader must check reviewers
 * for null before calling its getters. Every value inside, ids and times included, is a String.
 */
package com.altenix.fitnessgo.bean;

/**
 * A comment addressed to the user (Life/pinglun): the post (dynamic_info), the comment (huifu) and,
 * when it answers another comment, that comment (reviewers; else null).
 */
public class ReplyMeMessageBean {

    private DynamicInfoBean dynamic_info;
    private HuifuBean huifu;
    /**
     * Read the three getters together: getDynamic_info() gives the post, getHuifu() the comment,
     * and getReviewers() the earlier comment only when one was answered, so code that shows a
     * quoted reply must branch on this field.
     */
    private ReviewersBean reviewers;

    public HuifuBean getHuifu() {
        return huifu;
    }

    public void setHuifu(HuifuBean huifu) {
        this.huifu = huifu;
    }

    public ReviewersBean getReviewers() {
        return reviewers;
    }

    public void setReviewers(ReviewersBean reviewers) {
        this.reviewers = reviewers;
    }

    public DynamicInfoBean getDynamic_info() {
        return dynamic_info;
    }

    public void setDynamic_info(DynamicInfoBean dynamic_info) {
        this.dynamic_info = dynamic_info;
    }

    /**
     * The post: its first picture, its text, its author (c_u_id, c_u_name) and its id (c_id).
     */
    public static class DynamicInfoBean {

        /**
         * Only one picture of the post is held, as a single String.
         */
        private String show_img;
        private String c_content;
        /**
         * c_u_id is the post's author, which can differ from the comment's author in HuifuBean.id
         * and from the answered user in HuifuBean.b_u_id.
         */
        private String c_u_id;
        private String c_u_name;
        /**
         * c_id identifies the post, not the comment; the comment's own id is HuifuBean.p_id.
         */
        private String c_id;

        public String getC_content() {
            return c_content;
        }

        public void setC_content(String c_content) {
            this.c_content = c_content;
        }

        public String getC_u_id() {
            return c_u_id;
        }

        public void setC_u_id(String c_u_id) {
            this.c_u_id = c_u_id;
        }

        public String getC_u_name() {
            return c_u_name;
        }

        public void setC_u_name(String c_u_name) {
            this.c_u_name = c_u_name;
        }

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }
    }

    /**
     * The comment: p_id is its id; id, nickname and port are its author; b_u_id and b_u_name the
     * user it answers.
     */
    public static class HuifuBean {

        private String content;
        private String b_u_id;
        private String nickname;
        private String id;
        private String port;
        private String p_id;
        private String b_u_name;
        /**
         * A timestamp in seconds.
         */
        private String created;

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getB_u_id() {
            return b_u_id;
        }

        public void setB_u_id(String b_u_id) {
            this.b_u_id = b_u_id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * To build a java.util.Date, parse the string as a long and multiply by 1000, since Date
         * counts milliseconds: "1500000000" becomes 1500000000000L. A null or non-numeric value
         * makes Long.parseLong throw.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getB_u_name() {
            return b_u_name;
        }

        public void setB_u_name(String b_u_name) {
            this.b_u_name = b_u_name;
        }
    }

    /**
     * The comment answered: its author and its text.
     */
    public static class ReviewersBean {

        private String re_u_id;
        private String re_u_name;
        private String re_content;

        public String getRe_u_id() {
            return re_u_id;
        }

        public void setRe_u_id(String re_u_id) {
            this.re_u_id = re_u_id;
        }

        public String getRe_u_name() {
            return re_u_name;
        }

        public void setRe_u_name(String re_u_name) {
            this.re_u_name = re_u_name;
        }

        public String getRe_content() {
            return re_content;
        }

        public void setRe_content(String re_content) {
            this.re_content = re_content;
        }
    }
}
