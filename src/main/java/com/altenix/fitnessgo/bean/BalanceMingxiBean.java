/*
 * Holds one balance movement as plain string fields with getters and setters and no logic;
 * BalanceMingxiAdapter reads order_type, created and money for each row.
 */
package com.altenix.fitnessgo.bean;

import java.io.Serializable;

/**
 * One balance movement. Passed whole to BalanceMingxiDetailsAty in a Bundle, so it is Serializable.
 */
public class BalanceMingxiBean implements Serializable {

    private String id;
    /**
     * Shown as given by the adapter, so any sign or formatting is whatever the text already holds.
     */
    private String money;
    private String order_type;
    /**
     * Kept as text; BalanceMingxiAdapter passes it straight to DateTool.timestampToStrTime.
     */
    private String created;
    private String order_number;
    private String dqye;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getDqye() {
        return dqye;
    }

    public void setDqye(String dqye) {
        this.dqye = dqye;
    }
}
