/*
 * Result of a private-lesson coach query, grouped by price: a result string plus a list of
 * DataBean groups. Each group pairs one price string with the ListBean coaches offered at that
 * price. Everything is text, the price included, so any sum or comparison must parse it first.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 购买私教课时按价格分组的教练列表
 */
public class SeclectLessCoachBean {

    private String result;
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

    public static class DataBean {

        /**
         * 该组课时价格
         */
        private String money;
        /**
         * Coaches in this price group; null until set.
         */
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One coach in a price group, with name, id and level all held as strings.
         */
        public static class ListBean {

            private String name;
            /**
             * 教练id
             */
            private String id;
            private String level;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
