package com.altenix.fitnessgo.bean;

/**
 * One impression tag of a gym with how often it was given ("munber" array of Index/gym_evaluate).
 */
public class CommentTitleBean {

    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
