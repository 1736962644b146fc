/*
 * Data holder for a list of entries. Each DataBean carries name, tel and headImg strings, ptType,
 * commType and commName strings, an oaId, a time in milliseconds, an origin code and a status
 * code. Codes stay raw here; callers turn oaType and status into text or actions themselves.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 课程通知列表
 */
public class LessNoticnBean {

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
     * Static, so entries can be created without an enclosing LessNoticnBean.
     */
    public static class DataBean {

        private String ptType;
        private String commType;
        private String commName;
        private String name;
        private String headImg;
        /**
         * 预约时间, 毫秒
         */
        private long oaUpTime;
        /**
         * YYLX001001 教练发起, YYLX001002 会员发起
         */
        private String oaType;
        /**
         * 0 等待确认, 11 等待取消
         */
        private int status;
        private String oaId;
        private String tel;

        public String getPtType() {
            return ptType;
        }

        public void setPtType(String ptType) {
            this.ptType = ptType;
        }

        public String getCommType() {
            return commType;
        }

        public void setCommType(String commType) {
            this.commType = commType;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * oaUpTime is a primitive long, so a missing value reads as 0 rather than null, unlike
         * EvaluateBean's boxed Long ctime.
         */
        public long getOaUpTime() {
            return oaUpTime;
        }

        public void setOaUpTime(long oaUpTime) {
            this.oaUpTime = oaUpTime;
        }

        /**
         * The full string code is returned as stored. Values other than the two documented codes
         * pass through unchanged.
         */
        public String getOaType() {
            return oaType;
        }

        public void setOaType(String oaType) {
            this.oaType = oaType;
        }

        /**
         * status is an int, so an absent value also reads as 0, which is the same as the
         * documented waiting-for-confirmation code.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOaId() {
            return oaId;
        }

        public void setOaId(String oaId) {
            this.oaId = oaId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
