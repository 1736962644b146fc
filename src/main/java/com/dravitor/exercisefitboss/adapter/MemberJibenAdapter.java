/*
 * Feeds a RecyclerView with label/value rows, pairing infoArray and contentArray by index and
 * handing each pair to MemberJibenViewHolder.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class MemberJibenAdapter extends RecyclerView.Adapter {

    private List<String> infoArray;
    private List<Object> contentArray;

    public MemberJibenAdapter(List<String> infoArray, List<Object> contentArray) {
        this.infoArray = infoArray;
        this.contentArray = contentArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return MemberJibenViewHolder.createMemberJibenViewHolder(parent);
    }

    /**
     * Items of contentArray are cast to String. The count comes from infoArray, so contentArray
     * needs at least as many entries or get throws.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MemberJibenViewHolder) {
            ((MemberJibenViewHolder) holder).bindeView(infoArray.get(position), (String) contentArray.get(position));


        }

    }

    @Override
    public int getItemCount() {
        return infoArray.size();
    }
}
