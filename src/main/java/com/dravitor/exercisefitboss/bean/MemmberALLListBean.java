/*
 * Groups member entries into three lists keyed comm, noComm and commOutDate, each holding
 * MemmberListBean entries.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * {
 * "comm": [{会员信息}],
 * "noComm": [{会员信息}],
 * "commOutDate": [{会员信息}]
 * }
 */

public class MemmberALLListBean {
   /**
    * Each list is null when its key is absent and empty for an empty array, so callers need both
    * checks before iterating.
    */
   private List<MemmberListBean> comm;
    private List<MemmberListBean> commOutDate;
    private List<MemmberListBean> noComm;

    public List<MemmberListBean> getComm() {
        return comm;
    }

    public void setComm(List<MemmberListBean> comm) {
        this.comm = comm;
    }

    public List<MemmberListBean> getCommOutDate() {
        return commOutDate;
    }

    public void setCommOutDate(List<MemmberListBean> commOutDate) {
        this.commOutDate = commOutDate;
    }

    public List<MemmberListBean> getNoComm() {
        return noComm;
    }

    public void setNoComm(List<MemmberListBean> noComm) {
        this.noComm = noComm;
    }
}
