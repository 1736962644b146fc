/*
 * Feeds a pinned-section ListView from a flat list of entries; each entry's own type field makes
 * it either a section header or a member row. getView inflates a layout and caches a holder per
 * kind. A header gets its text. A member row gets a name, a motto, a portrait loaded from a URL
 * built from the photo value, and a gender icon. Tapping a member row opens MemberInfoActivity
 * with the member id as a string extra. Header rows report type 0, which the list is told to pin.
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
import com.dravitor.exercisefitboss.activity.MemberInfoActivity;
import com.dravitor.exercisefitboss.bean.newMemberListBean;
import com.dravitor.exercisefitboss.view.PinnedSectionListView;
import com.dravitor.exercisefitboss.view.StarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新会员列表adapter
 */
public class newMemberListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
Context mContext;
    List<newMemberListBean> listBean;
    ArrayList<newMemberListBean> listsTypeBeen;
    /**
     * These values must match what the entries' getType returns, and stay within 0..1 because
     * getViewTypeCount returns 2.
     */
    final int TYPE_HEADER = 0;
    final int TYPE_CONTENT = 1;

    public newMemberListAdapter(Context context, List<newMemberListBean> listBeen) {
        mContext = context;
        listBean = listBeen;
        listsTypeBeen = new ArrayList<newMemberListBean>();
    }

    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry itself, so the caller's list must already contain
        // header entries interleaved with member entries.
        return listBean.get(position).getType();
    }


    /**
     * 判断指定位置的ViewType是否为分组Header
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_HEADER;
    }

    /**
     * Registration does nothing, so the adapter holds no observers for notifyDataSetChanged to
     * reach.
     */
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
        // The id is simply the position, so ids are not stable when entries move.
        return position;
    }

    //多分组listview
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        ViewHolderTypeHeader viewHolderTypeHeader = null;
        ViewHolderTypeContent viewHolderTypeContent = null;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                // ListView recycles convertView only for rows of the same view type, so the tag
                // cast matches the holder kind.
                if (convertView == null) {
                    viewHolderTypeHeader = new ViewHolderTypeHeader();
                    convertView = layoutInflater.inflate(R.layout.coach_headview, null);
                    viewHolderTypeHeader.mTvHeader = (TextView) convertView.findViewById(R.id.tv_type);
                    convertView.setTag(viewHolderTypeHeader);
                } else {
                    viewHolderTypeHeader = (ViewHolderTypeHeader) convertView.getTag();
                }
                // Prepending "" turns any value into text; a null content string displays as
                // "null".
                viewHolderTypeHeader.mTvHeader.setText(""+listBean.get(position).getContentStr());
                break;
            case TYPE_CONTENT:
                if (convertView == null) {
                    viewHolderTypeContent = new ViewHolderTypeContent();
                    convertView = layoutInflater.inflate(R.layout.item_pri_teacher, null);
                    viewHolderTypeContent.tv_pritea_name = (TextView) convertView.findViewById(R.id.tv_pritea_name);
                    viewHolderTypeContent.ivSex = (ImageView) convertView.findViewById(R.id.iv_sex);
                    viewHolderTypeContent.starStar = (StarView) convertView.findViewById(R.id.start_view);
                    viewHolderTypeContent.tv_qianming = (TextView) convertView.findViewById(R.id.tv_qianming);
                    convertView.setTag(viewHolderTypeContent);
                } else {
                    viewHolderTypeContent = (ViewHolderTypeContent) convertView.getTag();
                }
                viewHolderTypeContent.tv_pritea_name.setText(""+listBean.get(position).getContentList().getmName());
                viewHolderTypeContent.tv_qianming.setText(listBean.get(position).getContentList().getmMotto());

                // 头像
                Uri uri = Uri.parse("http://app.example/erp-web/app/gi.do?imgUrl=" + listBean.get(position).getContentList().getmPhoto());
                // The portrait view is looked up on every bind instead of being cached in the
                // holder, and the photo value is appended as the imgUrl query value.
                SimpleDraweeView draweeView = (SimpleDraweeView) convertView.findViewById(R.id.iv_portrait);
                draweeView.setImageURI(uri);

                // Gender 0 shows the boy icon; any other value shows the girl icon.
                if (listBean.get(position).getContentList().getmGender()==0) {
                    viewHolderTypeContent.ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.boy));

                } else {
                    viewHolderTypeContent.ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.girl));
                }
                // A new listener is set on each bind, replacing the one on a recycled view so that
                // it captures this row's position.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The id is read when the click happens and sent as a string, so id 42
                       // arrives as the extra "42".
                       int mIdAdapter=listBean.get(position).getContentList().getmId();
                        //传值会员详情界面
                        mContext.startActivity(new Intent(mContext,MemberInfoActivity.class).putExtra("mIdAdapter",""+mIdAdapter));
                    }
                });
                break;
        }
        return convertView;
    }
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Stored as the convertView tag so header rows skip findViewById when they are recycled.
     */
    public class ViewHolderTypeHeader {
        TextView mTvHeader;
    }

    /**
     * Stored as the convertView tag for member rows; starStar is looked up but not set during
     * binding.
     */
    public class ViewHolderTypeContent {
        TextView tv_pritea_name;
        TextView tv_qianming;
        ImageView ivSex;
        StarView starStar;
    }
}
