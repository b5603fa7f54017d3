/*
 * Holds the confirm page as eleven flat String fields behind getter and setter pairs, with no
 * nested parts. Nothing is derived here: total_money is stored as given rather than computed from
 * money and the days, so showing it as-is keeps the screen matching the stored value.
 */
package com.altenix.fitnessgo.bean;

/**
 * The confirm page of a rent order (Balance/orde_confirm).
 */
public class RentConfirmOrderPage {

    private String z_number;
    private String thum;
    private String name;
    private String adds;
    private String tel;
    private String money;
    private String phone;
    private String nickname;
    /**
     * reated_data shares its name with OrderCardItem and RentOrderBean, but it is one String here
     * rather than a list of day rows, so any splitting is up to the caller.
     */
    private String reated_data;
    private String total_money;
    private String mess;

    public String getZ_number() {
        return z_number;
    }

    public void setZ_number(String z_number) {
        this.z_number = z_number;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdds() {
        return adds;
    }

    public void setAdds(String adds) {
        this.adds = adds;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReated_data() {
        return reated_data;
    }

    public void setReated_data(String reated_data) {
        this.reated_data = reated_data;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }
}
