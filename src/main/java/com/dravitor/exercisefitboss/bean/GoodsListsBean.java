package com.dravitor.exercisefitboss.bean;

/**
 * 商品列表, 与商品详情同样的结构.
 */
public class GoodsListsBean extends GoodsDetailBean {
}
