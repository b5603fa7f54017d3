package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * Groups a list of LendLongTimeInfo entries, a list of GuessLoveItem entries and one GymBean; each
 * stays null until its setter runs, and getters hand back the stored reference.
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
     * Not the same as LendOnceDetailsInfo.GymBean: this one carries mess and has no id.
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
