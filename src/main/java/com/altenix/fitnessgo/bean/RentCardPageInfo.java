/*
 * Groups a gym's rent page into a list of RentCardTimeInfo days, a nested gym part with prices and
 * a nested user part. The days carry a client-side choose flag, and getDate returns the stored
 * list itself, so toggling a day writes into this bean. Prices stay as text and nothing is
 * computed here, so the bean does not check that the lowered price is below the old one.
 */
package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * The rent page of a gym (Balance/make_appoin): the days, the gym and the user.
 */
public class RentCardPageInfo {

    /**
     * Null until setDate runs and possibly empty, so guard both cases before reading element 0.
     */
    private List<RentCardTimeInfo> date;
    private GymInfoBean gym_info;
    private UserInfoBean user_info;

    public List<RentCardTimeInfo> getDate() {
        return date;
    }

    public void setDate(List<RentCardTimeInfo> date) {
        this.date = date;
    }

    public GymInfoBean getGym_info() {
        return gym_info;
    }

    public void setGym_info(GymInfoBean gym_info) {
        this.gym_info = gym_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * discount "1" means money is a lowered price and yuanjia the old one.
     */
    public static class GymInfoBean {

        private String id;
        private String name;
        private String adds;
        private String thum;
        private String tel;
        private String money;
        /**
         * Show yuanjia only when "1".equals(getDiscount()); to compute a saving, parse both as
         * BigDecimal, so "30.00" minus "25.50" gives exactly 4.50 without the binary rounding of
         * double.
         */
        private String yuanjia;
        private String discount;
        private String mess;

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

        public String getAdds() {
            return adds;
        }

        public void setAdds(String adds) {
            this.adds = adds;
        }

        public String getThum() {
            return thum;
        }

        public void setThum(String thum) {
            this.thum = thum;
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

        public String getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(String yuanjia) {
            this.yuanjia = yuanjia;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMess() {
            return mess;
        }

        public void setMess(String mess) {
            this.mess = mess;
        }
    }

    /**
     * Holds only nickname and tel for the user, both text and both null until set.
     */
    public static class UserInfoBean {

        private String nickname;
        private String tel;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
