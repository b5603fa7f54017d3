package com.altenix.fitnessgo.bean;

/**
 * An impression tag offered when rating an order. choose is a client-side flag.
 */
public class ImpressInfo {

    private String id;
    private String impr_name;
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImpr_name() {
        return impr_name;
    }

    public void setImpr_name(String impr_name) {
        this.impr_name = impr_name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
