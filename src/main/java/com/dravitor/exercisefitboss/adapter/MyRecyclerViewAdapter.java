/*
 * Displays a list of names in a RecyclerView, one text row per string. The adapter is the shared
 * click listener of every row and passes the tapped row view to a listener registered with
 * setOnItemClickListener; with none registered, taps do nothing.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;

import java.util.ArrayList;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.MyViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private ArrayList<String> namelist;
    private Activity activity;

    public MyRecyclerViewAdapter(Activity activity, ArrayList<String> namelist) {
        this.activity = activity;
        this.namelist = namelist;
        inflater = LayoutInflater.from(activity);
    }
    /**
     * Receives the row view, not its position, so the receiver has to look the position up itself.
     */
    @Override
    public void onClick(View v) {
        if (OnItemClickListener != null) {
            OnItemClickListener.onItemClick(v);
        }
    }
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view);
    }
    private OnRecyclerViewItemClickListener OnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        OnItemClickListener=listener;
    }

    private MyViewHolder myViewHolder;

    /**
     * Each new row view gets this adapter as its click listener; myViewHolder then refers only to
     * the newest holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_fragment_mess,null);
        myViewHolder=new MyViewHolder(view);
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.tvname.setText(namelist.get(position));
    }

    /**
     * The count follows namelist, so changes to that list must be followed by a notify call on the
     * adapter.
     */
    @Override
    public int getItemCount() {
        return namelist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvname;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvname= (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
