package com.altenix.fitnessgo.bean;

/**
 * A day that can be lent. week is "0".."7", mun the day label, date the value sent back. choose is client-side.
 */
public class LendOnceTimeInfo {

    private String date;
    private String week;
    private String mun;
    private boolean choose;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
