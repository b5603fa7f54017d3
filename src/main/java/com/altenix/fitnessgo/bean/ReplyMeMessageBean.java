package com.altenix.fitnessgo.bean;

/**
 * Three independent parts; any of them can be null if never set, so read each one separately.
 */
public class ReplyMeMessageBean {

    private DynamicInfoBean dynamic_info;
    private HuifuBean huifu;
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
     * Fields carry a c_ prefix. c_u_id and c_u_name come as a pair, as do re_u_id and re_u_name in
     * ReviewersBean.
     */
    public static class DynamicInfoBean {

        private String show_img;
        private String c_content;
        private String c_u_id;
        private String c_u_name;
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
     * Holds both b_u_id and b_u_name as well as p_id and id; all are strings, and none is checked
     * against another here.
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
         * Kept as a raw string. Any date parsing or formatting is left to whoever reads it.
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
     * Only three strings, each null until set; nothing here ties re_u_id to the ids in HuifuBean.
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
