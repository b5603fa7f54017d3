package com.altenix.fitnessgo.bean;

/**
 * A day that can be rented. car_total is the number of free cards that day. choose is client-side.
 */
public class RentCardTimeInfo {

    private String date;
    private String week;
    private String mun;
    private int car_total;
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

    public int getCar_total() {
        return car_total;
    }

    public void setCar_total(int car_total) {
        this.car_total = car_total;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
