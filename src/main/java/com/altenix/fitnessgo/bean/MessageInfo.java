/*
 * Holds one system message as five String fields behind getter and setter pairs, each null until
 * set; date stays as text with no parsing here, and mesg is a url to load rather than text to
 * display.
 */
package com.altenix.fitnessgo.bean;

/**
 * A system message. mesg is a picture url.
 */
public class MessageInfo {

    private String id;
    private String title;
    private String content;
    private String date;
    private String mesg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }
}
