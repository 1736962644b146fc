/*
 * Fills a comment detail list from fixed in-memory data, with no network call. setContentView
 * inflates the layout, binds views and builds mList. initView hands mList to CommentsDetailAdapter
 * and adds an inflated header, so it depends on setContentView having run first. Each item gets
 * one of five user names and the same list of five picture entries.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.CommentsDetailAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.bean.CommentDetailsItem;
import com.dravitor.exercisefitboss.bean.CommentDetailsPic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentDetailActivity extends BaseActivity {


    @BindView(R.id.recycleview_comments)
    RecyclerView recycleView;
    private CommentsDetailAdapter mAdapter;
    private LayoutInflater inflater;
    private View headerView;
    private List<CommentDetailsItem> mList;

    private String[] mUrls={
            "http://d.hiphotos.baidu.com/image/h%3D200/sign=201258cbcd80653864eaa313a7dca115/ca1349540923dd54e54f7aedd609b3de9c824873.jpg",
            "http://img3.fengniao.com/forum/attachpics/537/165/21472986.jpg",
            "http://d.hiphotos.baidu.com/image/h%3D200/sign=ea218b2c5566d01661199928a729d498/a08b87d6277f9e2fd4f215e91830e924b999f308.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3445377427,2645691367&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2024625579,507531332&fm=21&gp=0.jpg"
    };
    private List<String> imlist,names;
    private String[] nameList= {
      "真三","阿娜黑","窝家","海明","骤降"
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_commengtdetail);
        inflater = LayoutInflater.from(this);

        ButterKnife.bind(this);

        initData();
    }

    /**
     * Builds five CommentDetailsPic entries from mUrls and five CommentDetailsItem entries from
     * nameList. The two loops are independent, and each is sized by its own array.
     */
    private void initData() {
        imlist = Arrays.asList(mUrls);
        names = Arrays.asList(nameList);

        mList = new ArrayList<>();
        ArrayList<CommentDetailsPic> pics=new ArrayList<>();
        for (int n = 0;n < imlist.size();n++){
            //初始化头像
            CommentDetailsPic commentDetailsPic = new CommentDetailsPic();
            commentDetailsPic.setImageUrl(imlist.get(n));
            pics.add(commentDetailsPic);
        }

        for (int i = 0;i < names.size();i++){
            //设置用户名
            CommentDetailsItem commentsSub = new CommentDetailsItem();
            commentsSub.setUserName(names.get(i));

            //将图片set进入
            commentsSub.setAttachments(pics);

            mList.add(commentsSub);
        }
    }

    @Override
    protected void initView() {
        // Inflated with a null parent, so inflate does not apply layout params from a parent to
        // the header's root.
        headerView = inflater.inflate(R.layout.item_header_commentdetail, null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);

        mAdapter = new CommentsDetailAdapter(this);
        mAdapter.setList(mList);
        // The header is added after the items are set and before the adapter is attached to the
        // RecyclerView.
        mAdapter.add(headerView);//设置  head
        recycleView.setAdapter(mAdapter);

    }

    @Override
    protected void processLogic() {
    }

@Override
   public void onClick(View view) {
   }
}
