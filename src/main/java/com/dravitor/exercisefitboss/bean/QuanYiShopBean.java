/*
 * Holds a shop name and a list of strings as public fields without accessors.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

public class QuanYiShopBean {
    public String shopName;
    public List<String> shoplessLists;
}
