/*
 * Groups the lend page into a message string, a list of selectable days and two nested parts, one
 * for the user's card at this gym and one for the gym. Each getter returns the stored object
 * itself, not a copy, so callers share state with the bean. LendOnceTimeInfo entries carry a
 * client-side choose flag, so marking a day changes the element inside the very list this bean
 * holds.
 */
package com.altenix.fitnessgo.bean;

import java.util.List;

/**
 * The lend page of a gym (Balance/Testing): the days, the user's card at this gym and the gym.
 */
public class LendCardPageInfo {

    private String mess;
    /**
     * getRiqi returns this list itself and is null until setRiqi runs, so check it before
     * iterating.
     */
    private List<LendOnceTimeInfo> riqi;
    private ImgBean img;
    private InfoBean info;

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public List<LendOnceTimeInfo> getRiqi() {
        return riqi;
    }

    public void setRiqi(List<LendOnceTimeInfo> riqi) {
        this.riqi = riqi;
    }

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * sta: "0" no card, "1" bound, "2" under review, "3" refused; imgs are the card's front and back.
     */
    public static class ImgBean {

        /**
         * sta is a code string; test it with "1".equals(getSta()) and the like, so a null value
         * matches none of the codes instead of throwing.
         */
        private String sta;
        private String id;
        /**
         * Stored and returned by reference like riqi; if the list holds only one url, get(1)
         * throws IndexOutOfBoundsException, so check size() before reading the second picture.
         */
        private List<String> imgs;

        public String getSta() {
            return sta;
        }

        public void setSta(String sta) {
            this.sta = sta;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    public static class InfoBean {

        private String id;
        private String name;
        private String adds;
        private String thum;
        private String tel;
        private String money;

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
    }
}
