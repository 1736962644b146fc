/*
 * Drives a PinnedSectionListView whose entries are TypeBean objects of two kinds: section headers
 * that stay pinned while scrolling, and coach rows. getItemViewType reads the kind straight from
 * each bean, getView builds or recycles the matching layout, and a tap on a coach row opens
 * CoachInfoActivity with that coach's id.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.CoachInfoActivity;
import com.dravitor.exercisefitboss.bean.TypeBean;
import com.dravitor.exercisefitboss.view.PinnedSectionListView;
import com.dravitor.exercisefitboss.view.StarView2;

import java.util.ArrayList;
import java.util.List;

public class MyRVHeadAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    Context mContext;
    List<TypeBean> listBean;
    ArrayList<TypeBean> listsTypeBeen;
    /**
     * TypeBean.getType must return exactly one of these two values, because ListView requires
     * every view type to lie between zero and getViewTypeCount minus one.
     */
    final int TYPE_HEADER = 0;
    final int TYPE_CONTENT = 1;

    public MyRVHeadAdapter(Context mContext, List<TypeBean> lists) {
        this.mContext = mContext;
        this.listBean = lists;
        listsTypeBeen = new ArrayList<TypeBean>();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * No mapping is applied, so a bean with any other type value falls outside the declared range.
     */
    @Override
    public int getItemViewType(int position) {
        return listBean.get(position).getType();
    }

    /**
     * Only header rows are kept pinned by the list view.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_HEADER;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public Object getItem(int position) {
        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each branch follows the holder pattern: a new view is inflated and its holder stored with
     * setTag, or a recycled view's holder is read back. Casting the tag works because ListView
     * hands back only views of the same view type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderTypeHeader viewHolderTypeHeader = null;
        ViewHolderTypeContent viewHolderTypeContent = null;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                if (convertView == null) {
                    viewHolderTypeHeader = new ViewHolderTypeHeader();
                    convertView = layoutInflater.inflate(R.layout.coach_headview, null);
                    viewHolderTypeHeader.mTvHeader = (TextView) convertView.findViewById(R.id.tv_type);
                    convertView.setTag(viewHolderTypeHeader);
                } else {
                    viewHolderTypeHeader = (ViewHolderTypeHeader) convertView.getTag();
                }
                // Concatenating an empty string turns the value into text; a null value shows as
                // the word null.
                viewHolderTypeHeader.mTvHeader.setText(listBean.get(position).getContentStr() + "");
                break;
            case TYPE_CONTENT:
                if (convertView == null) {
                    viewHolderTypeContent = new ViewHolderTypeContent();
                    convertView = layoutInflater.inflate(R.layout.item_pri_teacher, null);
                    viewHolderTypeContent.tv_pritea_name = (TextView) convertView.findViewById(R.id.tv_pritea_name);
                    viewHolderTypeContent.start_view = (StarView2) convertView.findViewById(R.id.start_view);
                    viewHolderTypeContent.ivSex = (ImageView) convertView.findViewById(R.id.iv_sex);
                    viewHolderTypeContent.draweeView = (SimpleDraweeView) convertView.findViewById(R.id.iv_portrait);
                    viewHolderTypeContent.tv_qianming = (TextView) convertView.findViewById(R.id.tv_qianming);
                    convertView.setTag(viewHolderTypeContent);
                } else {
                    viewHolderTypeContent = (ViewHolderTypeContent) convertView.getTag();
                }
                viewHolderTypeContent.tv_pritea_name.setText(listBean.get(position).getContentList().getcName() + "");
                viewHolderTypeContent.tv_qianming.setText(listBean.get(position).getContentList().getcMotto());
                // The photo value is appended to a fixed image-service query, and the
                // SimpleDraweeView loads the resulting URI.
                Uri uri = Uri.parse("http://203.0.113.26/yiyun-erp-web/app/gi.do?imgUrl=" + listBean.get(position).getContentList().getcPhoto());
                viewHolderTypeContent.draweeView.setImageURI(uri);
                // Gender 0 shows the boy icon and 1 the girl icon. For any other value the icon is
                // left untouched, so a recycled row keeps whatever icon it showed before.
                if (listBean.get(position).getContentList().getcGender() == 0) {
                    viewHolderTypeContent.ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.boy));
                } else {
                    if (listBean.get(position).getContentList().getcGender() == 1) {
                        viewHolderTypeContent.ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.girl));
                    }
                }
                // The coach level is passed as the star count.
                viewHolderTypeContent.start_view.setStarNum(listBean.get(position).getContentList().getcLevel());



                // A new listener is set on every bind and captures this position, so a recycled
                // view opens the coach it now shows. The id travels as a String under the extra
                // key cIdMyRVHeadAdapter.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int cId = listBean.get(position).getContentList().getcId();
                        mContext.startActivity(new Intent(mContext, CoachInfoActivity.class).putExtra("cIdMyRVHeadAdapter",cId+""));
                    }
                });
            default:
                break;
        }
        return convertView;
    }

    /**
     * Once this returns false, ListView asks isEnabled per position, which BaseAdapter answers
     * with true for every position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Holds the single text view of a header row.
     */
    public class ViewHolderTypeHeader {
        TextView mTvHeader;
    }

    /**
     * Caches the views of a coach row: name, star rating, gender icon, portrait and motto.
     */
    public class ViewHolderTypeContent {
        TextView tv_pritea_name;
        StarView2 start_view;
        ImageView ivSex;
        SimpleDraweeView draweeView;
        TextView tv_qianming;

    }


}
