/*
 * Holds two coach lists, list1 and list2, which share the element type List1Bean. Either list is
 * null until its setter is called.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 私教列表: list1 我的私教, list2 其他私教
 */
public class TcacherListBean {

    private List<List1Bean> list1;
    private List<List1Bean> list2;

    public List<List1Bean> getList1() {
        return list1;
    }

    public void setList1(List<List1Bean> list1) {
        this.list1 = list1;
    }

    public List<List1Bean> getList2() {
        return list2;
    }

    public void setList2(List<List1Bean> list2) {
        this.list2 = list2;
    }
}
