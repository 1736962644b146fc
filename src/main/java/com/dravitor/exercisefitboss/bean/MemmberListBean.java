package com.dravitor.exercisefitboss.bean;

/**
 * 会员列表中的一个会员, 字段与会员基本信息相同.
 */
public class MemmberListBean extends MemberJiBenBean {
}
