package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * Only listA has an element type. The raw lists B1 to B3 are filled by fastjson with generic maps, not
 * typed objects, so their elements must be read as maps.
 */
public class SelectTimeListBean {

    /**
     * listA : [{"date":"20170101","time":"12:08"}]
     * listB1 : []
     * listB2 : [{"date":"20170101","time":"12:05"},{"date":"20170102","time":"12:06"}]
     * listB3 : []
     */

    private List<ReservedTimeBean> listA;
    /**
     * The example sends empty arrays for B1 and B3, which parse to empty lists rather than null.
     */
    private List listB1;
    private List listB2;
    private List listB3;


    public List<ReservedTimeBean> getListA() {
        return listA;
    }

    public void setListA(List<ReservedTimeBean> listA) {
        this.listA = listA;
    }

    public List getListB1() {
        return listB1;
    }

    public void setListB1(List listB1) {
        this.listB1 = listB1;
    }

    public List getListB2() {
        return listB2;
    }

    public void setListB2(List listB2) {
        this.listB2 = listB2;
    }

    public List getListB3() {
        return listB3;
    }

    public void setListB3(List listB3) {
        this.listB3 = listB3;
    }
}
