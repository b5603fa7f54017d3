/*
 * Holds one comment under a post as plain mutable state: private String fields, each read and
 * written only through its getter and setter pair, plus the nested CecondBean. Nothing is checked
 * or derived, so every value stays exactly as a setter left it and is null until set. No call
 * order is required.
 */
package com.altenix.fitnessgo.bean;

/**
 * One comment under a post. cecond, when present, is the comment it answers.
 */
public class DynameicMessageBean {

    private String id;
    private String u_id;
    private String c_id;
    private String port;
    private String nickname;
    private String created;
    private String content;
    /**
     * dianzan is a String, not a number, so any number in it must be parsed before arithmetic;
     * "10".compareTo("9") is negative, so string order is not numeric order.
     */
    private String dianzan;
    private String yes_pl;
    /**
     * Null here marks a top-level comment, so callers must null-check before a chained call such
     * as getCecond().getNickname().
     */
    private CecondBean cecond;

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

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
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

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDianzan() {
        return dianzan;
    }

    public void setDianzan(String dianzan) {
        this.dianzan = dianzan;
    }

    public String getYes_pl() {
        return yes_pl;
    }

    public void setYes_pl(String yes_pl) {
        this.yes_pl = yes_pl;
    }

    public CecondBean getCecond() {
        return cecond;
    }

    public void setCecond(CecondBean cecond) {
        this.cecond = cecond;
    }

    /**
     * Static, so it can be created without an outer instance; it keeps only u_id, nickname and
     * content, not the id or created fields the outer bean has.
     */
    public static class CecondBean {

        private String u_id;
        private String nickname;
        private String content;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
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
}
