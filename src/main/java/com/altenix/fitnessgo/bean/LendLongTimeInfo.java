package com.altenix.fitnessgo.bean;

import android.text.TextUtils;

/**
 * One weekday of a card's long-term lending. rent is non-empty when the card is rented on that
 * weekday; test is non-empty when the card is lent on it, and is the selection that isChoose reads.
 */
public class LendLongTimeInfo {

    private String total;
    private String rent;
    private String test;

    // the selection state is stored in the "test" field
    public boolean isChoose() {
        // A null test also reads as not chosen, since TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(test);
    }

    /**
     * Writes "1" or ""; setTest with any non-empty value likewise makes isChoose return true.
     */
    public void setChoose(boolean choose) {
        if (choose) {
            test = "1";
        } else {
            test = "";
        }
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
