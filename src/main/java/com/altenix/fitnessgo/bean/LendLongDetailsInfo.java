package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * The long-term lending of a card (Balance/details_cq): one LendLongTimeInfo per weekday, the
 * coaches shown under "guess you like" (push_coeah) and the gym.
 */
public class LendLongDetailsInfo {

    private List<LendLongTimeInfo> total;
    private List<GuessLoveItem> push_coeah;
    private GymBean gym;

    public List<LendLongTimeInfo> getTotal() {
        return total;
    }

    public void setTotal(List<LendLongTimeInfo> total) {
        this.total = total;
    }

    public List<GuessLoveItem> getPush_coeah() {
        return push_coeah;
    }

    public void setPush_coeah(List<GuessLoveItem> push_coeah) {
        this.push_coeah = push_coeah;
    }

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }

    /**
     * The gym: mess is its notice, thum its picture, touxiang its logo.
     */
    public static class GymBean {

        private String mess;
        private String name;
        private String thum;
        private String touxiang;

        public String getMess() {
            return mess;
        }

        public void setMess(String mess) {
            this.mess = mess;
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
}
