/*
 * Data holder for a coach profile response: a list of DataBean entries, each a flat set of string
 * fields with plain getters and setters.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 教练个人信息
 */
public class CoachInfos {

    /**
     * Null until it is set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created without an enclosing CoachInfos.
     */
    public static class DataBean {

        private String name;
        private String nickname;
        private String tel;
        /**
         * Height and weight are strings, so their units and number format are whatever was stored;
         * nothing here parses them.
         */
        private String height;
        private String weight;
        private String motto;
        private String orgName;
        /**
         * Birth is also a plain string and is not parsed into a date here.
         */
        private String birth;
        /**
         * "1"为女
         */
        private String gender;
        private String headImg;
        private String backImg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        /**
         * Returns the raw code; the female value is documented on the field, and no mapping of
         * other values happens here.
         */
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * headImg and backImg are plain strings, so whoever displays them decides how to load
         * them.
         */
        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }
    }
}
