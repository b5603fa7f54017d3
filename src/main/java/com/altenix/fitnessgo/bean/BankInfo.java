package com.altenix.fitnessgo.bean;

/**
 * A bank card of the user, or a bank in the list of supported banks (id, name, logo).
 * showCancle is a client-side flag: the row shows its "unlink" button.
 */
public class BankInfo {

    private String id;
    private String name;
    private String logo;
    private String card_type;
    private String cardnum;
    private boolean showCancle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public boolean isShowCancle() {
        return showCancle;
    }

    public void setShowCancle(boolean showCancle) {
        this.showCancle = showCancle;
    }
}
