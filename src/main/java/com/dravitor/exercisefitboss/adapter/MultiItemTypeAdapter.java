/*
 * RecyclerView adapter that picks a layout and a binder for each item from an ordered list of
 * ItemViewDelegate objects. getItemViewType returns the index of the first delegate whose
 * isForViewType accepts the item. RecyclerView passes that index to onCreateViewHolder, which
 * inflates that delegate's layout, and onBindViewHolder reads the holder's type to call the same
 * delegate's convert. Because view types are list indexes, delegates have to be added before rows
 * are created. Clicks and long clicks on every row go to one optional listener.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种条目类型的RecyclerView适配器: 每个条目交给第一个认领它的ItemViewDelegate.
 * 直接持有调用方的列表, 调用方改完列表后notifyDataSetChanged即可.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Holds the caller's list itself, not a copy. The count and binding read it live, so the
     * caller must notify the adapter after changing it.
     */
    protected List<T> mDatas;
    /**
     * Order matters: when several delegates accept an item, the earlier one wins.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with delegates [text, image] and both accepting an item, the view type is
        // 0.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here, when RecyclerView asks for its view type.
        throw new IllegalArgumentException("没有匹配位置 " + position + " 的ItemViewDelegate");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // The listeners are set once per created holder, not on every bind. The position is read
        // at click time through getAdapterPosition, so it stays correct after inserts or moves; it
        // is RecyclerView.NO_POSITION while the item is being removed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, the long click is not consumed and the view's default
                // handling goes on.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's view type is the delegate index that getItemViewType chose for this
        // position.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The value returned by onItemLongClick is passed back to the view as whether the long click
     * was consumed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
