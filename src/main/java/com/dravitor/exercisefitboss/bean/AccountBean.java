/*
 * Data holder for an account response: a result string and a list of entries. Each entry holds
 * remain, sale and score, all kept as strings.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 我的账户: 余额, 已消费, 积分
 */
public class AccountBean {

    private String result;
    /**
     * Null until it is set.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created on their own without an enclosing AccountBean.
     */
    public static class DataBean {

        private String remain;
        private String sale;
        private String score;

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
