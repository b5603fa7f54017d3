/*
 * Groups a rent order's detail page into four parts: the gym, the order's header fields, the
 * per-day OrderCardItem rows and a list of GuessLoveItem coaches. Getters hand back the stored
 * objects themselves, so a change made through getOrder() or getCoach() shows in this bean. Both
 * lists are null until set and need a check before iteration.
 */
package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * The detail page of a rent order (Balance/zk_details).
 */
public class RendOrderDetailsBean {

    private GymBean gym;
    private OrderInfoBean order_info;
    /**
     * Each element is one day; no status for the whole order is held here, so a screen that needs
     * one must derive it from these rows' status codes.
     */
    private List<OrderCardItem> order;
    private List<GuessLoveItem> coach;

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public List<OrderCardItem> getOrder() {
        return order;
    }

    public void setOrder(List<OrderCardItem> order) {
        this.order = order;
    }

    public List<GuessLoveItem> getCoach() {
        return coach;
    }

    public void setCoach(List<GuessLoveItem> coach) {
        this.coach = coach;
    }

    public static class GymBean {

        private String id;
        private String name;
        private String thum;
        private String touxiang;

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

        public String getThum() {
            return thum;
        }

        public void setThum(String thum) {
            this.thum = thum;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }
    }

    /**
     * cjtime is a timestamp in seconds.
     */
    public static class OrderInfoBean {

        /**
         * Spelled z_munber here while RentConfirmOrderPage uses z_number, so code copying between
         * the two must map the names by hand.
         */
        private String z_munber;
        private String phone;
        private String zkr;
        /**
         * Parse with Long.parseLong and multiply by 1000 for java.util.Date: 1500000000 seconds
         * becomes 1500000000000 ms, which is beyond int range, so keep the arithmetic in long.
         */
        private String cjtime;
        private String total_money;

        public String getZ_munber() {
            return z_munber;
        }

        public void setZ_munber(String z_munber) {
            this.z_munber = z_munber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getZkr() {
            return zkr;
        }

        public void setZkr(String zkr) {
            this.zkr = zkr;
        }

        public String getCjtime() {
            return cjtime;
        }

        public void setCjtime(String cjtime) {
            this.cjtime = cjtime;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
