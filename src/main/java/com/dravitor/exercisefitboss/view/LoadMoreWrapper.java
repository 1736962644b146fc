package com.dravitor.exercisefitboss.view;

/** RecyclerView加载更多的包装类（暂未使用） */
public class LoadMoreWrapper {
}
