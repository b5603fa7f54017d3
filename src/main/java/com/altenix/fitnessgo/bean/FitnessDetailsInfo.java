/*
 * Holds a gym's detail fields as nine Strings behind getter and setter pairs, storing every value
 * unchanged and leaving parsing of coordinates, score and the picture list to callers.
 */
package com.altenix.fitnessgo.bean;

/**
 * The detail page of a gym (Index/single). img holds picture urls joined by "|".
 */
public class FitnessDetailsInfo {

    private String id;
    private String name;
    private String weidu;
    private String jingdu;
    private String adds;
    private String score;
    private String face;
    /**
     * String.split takes a regular expression, so split the urls with split("\\|"): "a|b" gives
     * ["a", "b"], while split("|") would break the text into single characters.
     */
    private String img;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getJingdu() {
        return jingdu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }

    public String getAdds() {
        return adds;
    }

    public void setAdds(String adds) {
        this.adds = adds;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
