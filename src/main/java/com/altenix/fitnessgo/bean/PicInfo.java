package com.altenix.fitnessgo.bean;

/**
 * One picture url in a user's picture strip.
 */
public class PicInfo {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
