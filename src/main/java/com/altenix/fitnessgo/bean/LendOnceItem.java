/*
 * Holds one day of a lend publishing as parsed data, with a getter and setter for each field and
 * no logic, so every value, ids and times included, is a String that a caller must parse itself.
 */
package com.altenix.fitnessgo.bean;

/**
 * One day of a lend publishing ("xq" of Balance/Lease_lils). status "1": not rented yet, so the
 * day can still be taken back.
 */
public class LendOnceItem {

    private String id;
    private String card_id;
    private String singtime;
    /**
     * release_num and release_time have the same names as the fields of
     * LendOnceDetailsInfo.LeaseInfoBean, and release_num is also what Balance.Lease_lils sends.
     */
    private String release_num;
    private String release_time;
    private String longtime;
    /**
     * A String, so test it with "1".equals(status) rather than ==, which compares references; a
     * null status or any other value does not match the "1" case.
     */
    private String status;
    private String ten_id;
    private String u_id;
    private String g_id;
    private String u_tel;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getSingtime() {
        return singtime;
    }

    public void setSingtime(String singtime) {
        this.singtime = singtime;
    }

    public String getRelease_num() {
        return release_num;
    }

    public void setRelease_num(String release_num) {
        this.release_num = release_num;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getLongtime() {
        return longtime;
    }

    public void setLongtime(String longtime) {
        this.longtime = longtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTen_id() {
        return ten_id;
    }

    public void setTen_id(String ten_id) {
        this.ten_id = ten_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getU_tel() {
        return u_tel;
    }

    public void setU_tel(String u_tel) {
        this.u_tel = u_tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
