/*
 * Holds one lend order as seven String fields behind getter and setter pairs, with no checks or
 * derived values.
 */
package com.altenix.fitnessgo.bean;

/**
 * A lend order. type "1" is a one-time lease, anything else a long one.
 */
public class LendOrderBean {

    private String id;
    private String g_id;
    private String card_id;
    private String touxiang;
    private String name;
    private String number;
    /**
     * Test with "1".equals(getType()): only the exact text "1" selects the one-time case, so null,
     * "" or " 1" all fall into the long-lease case.
     */
    private String type;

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

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
