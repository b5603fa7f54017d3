/*
 * Holds one day of a rent order as five String fields behind getter and setter pairs;
 * RendOrderDetailsBean keeps a list of them.
 */
package com.altenix.fitnessgo.bean;

/**
 * One day of a rent order. status: "-1" to pay, "1" unused, "2" to review, "3" done, "-2" refunded.
 */
public class OrderCardItem {

    private String id;
    private String reated_data;
    private String rs;
    private String coupon;
    /**
     * The codes are signed text, so compare with "-2".equals(getStatus()) and the like; a switch
     * on this String also works but throws NullPointerException when status is null.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReated_data() {
        return reated_data;
    }

    public void setReated_data(String reated_data) {
        this.reated_data = reated_data;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
