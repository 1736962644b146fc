/*
 * Models a goods-detail response: a result code and message around a list of DataBean entries,
 * each of which carries its own list of EvaluatesBean entries. All three classes are Serializable,
 * so the whole tree can go through Java serialization. toString at each level delegates to the
 * level below, so printing the response prints every entry and every evaluation.
 */
package com.dravitor.exercisefitboss.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole object graph, which is why DataBean and EvaluatesBean
 * implement Serializable too; a member type that did not would throw NotSerializableException at
 * write time.
 */
public class GoodsDetailBean implements Serializable {


    /**
     * result : 1
     * msg : null
     */
    private String result;
    /**
     * msg is null in the sample, so callers must not assume a message; result above is text such
     * as "1" and is compared with equals, not parsed as a number.
     */
    private String msg;
    /**
     * data stays null when the key is missing but is empty for an empty array, so iteration needs
     * a null check first.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Concatenating data calls the list's own toString, which for standard lists prints each
     * DataBean through its toString in turn.
     */
    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        /**
         * vaTime : 4224
         * orgIds : 1,2,3
         * price : 1024.00
         * totalTimes : 4
         * commId : 17
         * totalHour : 32
         * stock : 100
         */
        private String orgNames;
        /**
         * orgIds is one comma-joined string such as "1,2,3"; splitting on "," gives the ids "1",
         * "2" and "3" as text.
         */
        private String orgIds;
        /**
         * price stays a string, so "1024.00" keeps its two decimals exactly as sent.
         */
        private String price;
        private String commId;
        private String commName;
        private String totalHour;
        private String stock;
        private String vaTime;
        private String totalTimes;
        /**
         * evaluates holds one list per goods entry; a missing key leaves it null rather than
         * empty.
         */
        private List<EvaluatesBean> evaluates;
        /** 是否已收藏, 0 为未收藏 (商品列表) */
        private int isSaved;

        /**
         * A missing isSaved key leaves the int at 0, which reads the same as an explicit 0 from
         * the server.
         */
        public int getIsSaved() {
            return isSaved;
        }

        public void setIsSaved(int isSaved) {
            this.isSaved = isSaved;
        }

        public String getOrgNames() {
            return orgNames;
        }

        public void setOrgNames(String orgNames) {
            this.orgNames = orgNames;
        }

        public String getVaTime() {
            return vaTime;
        }

        public void setVaTime(String vaTime) {
            this.vaTime = vaTime;
        }

        public String getOrgIds() {
            return orgIds;
        }

        public void setOrgIds(String orgIds) {
            this.orgIds = orgIds;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<EvaluatesBean> evaluates) {
            this.evaluates = evaluates;
        }

        /**
         * Only orgNames, orgIds and commName are wrapped in single quotes; the output is a
         * readable dump, not a format to parse back.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "orgNames='" + orgNames + '\'' +
                    ", vaTime=" + vaTime +
                    ", orgIds='" + orgIds + '\'' +
                    ", price=" + price +
                    ", totalTimes=" + totalTimes +
                    ", commId=" + commId +
                    ", commName='" + commName + '\'' +
                    ", totalHour=" + totalHour +
                    ", stock=" + stock +
                    ", evaluates=" + evaluates +
                    '}';
        }

        public static class EvaluatesBean implements Serializable {
            /**
             * ceId : 1
             * level : 5
             * cTime : 1516866948
             */
            @SerializedName("ceId")
            private String ceId;
            /**
             * Gson accepts a JSON number for a String field and keeps its text, so level 5 in the
             * sample reads as "5".
             */
            @SerializedName("level")
            private String level;
            /**
             * The sample 1516866948 would fit an int, but the long also holds larger values
             * without overflow.
             */
            @SerializedName("cTime")
            private long cTime;
            @SerializedName("mName")
            private String mName;
            @SerializedName("content")
            private String content;

            public String getCeId() {
                return ceId;
            }

            public void setCeId(String ceId) {
                this.ceId = ceId;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * Gson binds through fields, so the capitalised accessor names getCTime and getMName
             * do not affect which keys bind.
             */
            public long getCTime() {
                return cTime;
            }

            public void setCTime(long cTime) {
                this.cTime = cTime;
            }

            public String getMName() {
                return mName;
            }

            public void setMName(String mName) {
                this.mName = mName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public String toString() {
                return "EvaluatesBean{" +
                        "ceId=" + ceId +
                        ", level=" + level +
                        ", cTime=" + cTime +
                        ", mName='" + mName + '\'' +
                        ", content='" + content + '\'' +
                        '}';
            }
        }
    }
}
