/*
 * Turns MultiItemTypeAdapter into a single-layout adapter. At construction it registers one
 * delegate that accepts every item and passes binding on to the subclass's convert.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的列表适配器: 子类只需实现convert绑定每一条数据.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because it accepts every item, this delegate is index 0 for every position, so
                // layoutId is used for every row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The call is qualified with the outer class because the anonymous delegate has
                // its own convert with the same signature.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
