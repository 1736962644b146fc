package com.dravitor.exercisefitboss.view;

/** RecyclerView加头尾的包装类（暂未使用） */
public class HeaderAndFooterWrapper {
}
