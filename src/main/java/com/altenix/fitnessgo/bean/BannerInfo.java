package com.altenix.fitnessgo.bean;

/**
 * A banner of the talent feed: imges is the picture, link the page a tap opens.
 */
public class BannerInfo {

    private String id;
    private String link;
    private String imges;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImges() {
        return imges;
    }

    public void setImges(String imges) {
        this.imges = imges;
    }
}
