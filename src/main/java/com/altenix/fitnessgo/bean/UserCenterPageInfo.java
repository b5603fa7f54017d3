/*
 * Holds the answer of one user-centre request as a small bean tree: the outer object carries the
 * user, a card object, an order-count object and mesg, and the two nested static classes are plain
 * beans of their own. None of the nested objects is created here, so each reference stays null
 * until it is set.
 */
package com.altenix.fitnessgo.bean;

/**
 * The "mine" tab page (User/Index): the user, their card, their order counts and unread messages.
 */
public class UserCenterPageInfo {

    private UserInfo user_info;
    private CardInfoBean card_info;
    private OrderInfoBean order_info;
    /**
     * mesg is a String like every other value here, so a count must be parsed before it is
     * compared with zero.
     */
    private String mesg;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    /**
     * sta: "0" no card, "1" bound, "2" under review, "3" refused.
     */
    public static class CardInfoBean {

        private String qq;
        private String money;
        /**
         * sta is matched as text against the codes listed above; any other value is stored as is,
         * with no check.
         */
        private String sta;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSta() {
            return sta;
        }

        public void setSta(String sta) {
            this.sta = sta;
        }
    }

    public static class OrderInfoBean {

        /**
         * The three counts are strings, so anything showing them must handle null and non-numeric
         * text itself.
         */
        private String to_payment_count;
        private String to_consumption_count;
        private String to_evaluate_count;

        public String getTo_payment_count() {
            return to_payment_count;
        }

        public void setTo_payment_count(String to_payment_count) {
            this.to_payment_count = to_payment_count;
        }

        public String getTo_consumption_count() {
            return to_consumption_count;
        }

        public void setTo_consumption_count(String to_consumption_count) {
            this.to_consumption_count = to_consumption_count;
        }

        public String getTo_evaluate_count() {
            return to_evaluate_count;
        }

        public void setTo_evaluate_count(String to_evaluate_count) {
            this.to_evaluate_count = to_evaluate_count;
        }
    }
}
