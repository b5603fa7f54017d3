package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * One publishing of a card for lending (Balance/Lease_lils): the publishing, the gym, the coaches
 * shown under "guess you like" (eoach) and its days (xq).
 */
public class LendOnceDetailsInfo {

    private LeaseInfoBean lease_info;
    private GymBean gym;
    private List<GuessLoveItem> eoach;
    private List<LendOnceItem> xq;
    /**
     * How many of the days are rented.
     */
    private int yt ;

    public List<LendOnceItem> getXq() {
        return xq;
    }

    public void setXq(List<LendOnceItem> xq) {
        this.xq = xq;
    }

    public List<GuessLoveItem> getEoach() {
        return eoach;
    }

    public void setEoach(List<GuessLoveItem> eoach) {
        this.eoach = eoach;
    }

    public LeaseInfoBean getLease_info() {
        return lease_info;
    }

    public void setLease_info(LeaseInfoBean lease_info) {
        this.lease_info = lease_info;
    }

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }

    public int getYt() {
        return yt;
    }

    public void setYt(int yt) {
        this.yt = yt;
    }

    /**
     * The publishing's number, its time (a timestamp in seconds) and the lender's phone.
     */
    public static class LeaseInfoBean {

        private String release_num;
        private String release_time;
        private String tel;

        public String getRelease_num() {
            return release_num;
        }

        public void setRelease_num(String release_num) {
            this.release_num = release_num;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }
    }

    /**
     * The gym: thum is its picture, touxiang its logo.
     */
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

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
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
    }
}
