/*
 * Holds one rent order as eight String fields behind getter and setter pairs, with no validation
 * or derived values.
 */
package com.altenix.fitnessgo.bean;

/**
 * A rent order. status: "-1" to pay, "1" to use, "2" to review, "3" done.
 */
public class RentOrderBean {

    private String id;
    private String g_id;
    private String number;
    private String touxiang;
    private String name;
    /**
     * Compare codes with "-1".equals(getStatus()) and similar; an unset status is null and matches
     * none of the four codes, so a switch over this string needs a null guard first.
     */
    private String status;
    /**
     * rs and reated_data share names with OrderCardItem's fields, but here they sit on the order
     * as a whole rather than on one day row.
     */
    private String rs;
    private String reated_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getReated_data() {
        return reated_data;
    }

    public void setReated_data(String reated_data) {
        this.reated_data = reated_data;
    }
}
