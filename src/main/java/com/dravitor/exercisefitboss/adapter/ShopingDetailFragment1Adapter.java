/*
 * Shows a list of drawable resource ids as images in a RecyclerView, followed by a single footer
 * view. Until setData supplies a list the count is zero, so not even the footer appears. With n
 * ids the count is n+1 and the last position is the footer. The footer holder wraps the view
 * passed to addFootView, which must be set before that row is created.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitor.exercisefitboss.R;

import java.util.List;

/**
 * RecycleView详情页评论adapter
 */
public class ShopingDetailFragment1Adapter extends RecyclerView.Adapter<ShopingDetailFragment1Adapter.ShopingDetailFragment1AdapterHolder> {
    private final LayoutInflater inflater;
    private List<Integer> list;
    private  Activity activity;
    private int footviewsize=1;
    private View footView;

    //两种holder,分别对应item和footview
    private final int TYPE_ITEM=1;
    private final int TYPE_FOOT=2;

    public ShopingDetailFragment1Adapter(Activity activity) {
        this.activity = activity;
        //初始化打气筒
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ShopingDetailFragment1AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType==TYPE_FOOT?
                new ShopingDetailFragment1AdapterHolder(footView):
                new ShopingDetailFragment1AdapterHolder(inflater.inflate(R.layout.item_shoping_detail_recview_comments,parent,false));
    }

    //加载适配器展示数据
    @Override
    public void onBindViewHolder(ShopingDetailFragment1AdapterHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOT) {
            // Each list entry is a resource id and is applied as the background of the comment
            // image.
            holder.imcomment.setBackgroundResource(list.get(position));
        }
        else
        {
            return;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, an empty list gives 1 (footer only), and 4 ids give 5.
        return (list==null? 0: (list.size()+footviewsize));
    }

    //用HOLDER的类内部类来优化和展示数据
    public class ShopingDetailFragment1AdapterHolder extends RecyclerView.ViewHolder {
        private ImageView imcomment;

        public ShopingDetailFragment1AdapterHolder(View itemView) {
            super(itemView);
            // The footer view is matched by identity and has no im_comment lookup, so imcomment
            // stays null for it; onBindViewHolder never touches that field at the footer position.
            if (itemView == footView)
            {
                return;
            }
            imcomment = (ImageView) itemView.findViewById(R.id.im_comment);
        }

    }


    public void addFootView(View view) {
        this.footView=view;
    }

    @Override
    public int getItemViewType(int position) {
        //只需要一个footview且是倒数第一行
        if(footviewsize==1)
            if(position==getItemCount()-1)
                return TYPE_FOOT;
        return TYPE_ITEM;
    }

    //设置数据源
    public void setData(List<Integer> list) {
        this.list= list;
    }



}
