/*
 * Holds the result of the rights query: a result string and one ShopDataBean. The ShopDataBean
 * describes a membership card with its validity dates and the courses it contains. Dates are kept
 * as plain strings and are never parsed. Each course row carries its own name, type, total and
 * date range, apart from the card's own.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 我的权益: 会员卡及其包含的课程
 */
public class MyQuanYiBean {

    /**
     * Status text of the response; nothing in this class interprets it.
     */
    private String result;
    private ShopDataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ShopDataBean getData() {
        return data;
    }

    public void setData(ShopDataBean data) {
        this.data = data;
    }

    public static class ShopDataBean {

        private String commName;
        private String startDate;
        private String endDate;
        /**
         * Courses bundled with the card. Null until set, and getComms returns the same list that
         * was stored.
         */
        private List<CommsBean> comms;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<CommsBean> getComms() {
            return comms;
        }

        public void setComms(List<CommsBean> comms) {
            this.comms = comms;
        }

        /**
         * One course inside the card. Its commName names the course and is separate from the
         * card's commName one level up.
         */
        public static class CommsBean {

            private String commName;
            private String commType;
            /**
             * 总课时
             */
            private int total;
            /**
             * These dates are strings and read null if never set, while total is an int and reads
             * 0 if never set.
             */
            private String startDate;
            private String endDate;

            public String getCommName() {
                return commName;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public String getCommType() {
                return commType;
            }

            public void setCommType(String commType) {
                this.commType = commType;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
