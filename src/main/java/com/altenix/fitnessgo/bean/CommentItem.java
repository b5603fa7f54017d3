/*
 * Holds one gym review as plain string fields with getters and setters; CommenListAdapter reads
 * port, nickname, created, content, score and impression for each row.
 */
package com.altenix.fitnessgo.bean;

/**
 * One review of a gym (the "conment" array of Index/gym_evaluate).
 */
public class CommentItem {

    private String id;
    private String u_id;
    private String port;
    private String nickname;
    /**
     * Text, not a number: the adapter parses it with Float.parseFloat, so "4" becomes 4.0 stars
     * and null or non-numeric text throws.
     */
    private String score;
    private String content;
    private String created;
    /**
     * Empty or null hides the impressions line in the adapter; otherwise the string is shown as it
     * is.
     */
    private String impression;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }
}
