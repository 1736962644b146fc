/*
 * Shows the signed-in user's profile page and lets them replace the background picture or avatar,
 * loading coach or member details according to the stored loginRole flag. On each resume, initView
 * starts an asynchronous OkHttpUtils request whose callback fills the bound text views and loads
 * both images into Fresco views. The same fetch stores memberId or coachId, which every later
 * upload method reads. Tapping the background or avatar records the target in TAG and opens a
 * bottom dialog; its album or camera choice starts another activity, and onActivityResult sends
 * the returned file to one of four upload methods chosen by request code and TAG. A one-shot
 * layout listener measures the background image and only then registers the scroll listener that
 * fades the header bar in.
 */
package com.dravitor.exercisefitboss.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.CoachInfos;
import com.dravitor.exercisefitboss.bean.MemberInfos;
import com.dravitor.exercisefitboss.utils.ImageTool;
import com.dravitor.exercisefitboss.view.CustScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/*
 * 我的主页的二级界面
 * 使用滚动布局
 * */
public class MyPagerActivity extends BaseActivity implements CustScrollView.ScrollViewListener {
    /**
     * ButterKnife fills these view fields inside setContentView through ButterKnife.bind, so they
     * stay null until that call returns and no code may read them earlier.
     */
    @BindView(R.id.scrollview_mypager_coach)
    CustScrollView scrollView;
    /**
     * Header bar drawn over the background image; onScrollChanged rewrites its background colour
     * with an alpha that grows with the scroll offset.
     */
    @BindView(R.id.rl_head_mypager)
    RelativeLayout rl;

    /**
     * Background image height in pixels, written once by the global layout listener; it is the
     * scroll distance at which the header bar becomes fully opaque.
     */
    private int imagerbackgroudHeight;
    @BindView(R.id.imagerbackgroud)
    SimpleDraweeView imagebackgroud;
    @BindView(R.id.im_head)
    SimpleDraweeView im_head;
    @BindView(R.id.space_pager)
    Space space_pager;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_nikname)
    TextView tv_nikname;
    @BindView(R.id.im_star)
    ImageView im_star;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.im_gogexingqianming)
    ImageView im_gogexingqianming;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.rl_venue)
    RelativeLayout rl_venue;
    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.rl_technical)
    RelativeLayout rl_technical;
    @BindView(R.id.tv_targerweight)
    TextView tv_targerweight;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_cardnum)
    TextView tv_cardnum;
    @BindView(R.id.rl_membercarknumb)
    RelativeLayout rl_membercarknumb;
    @BindView(R.id.rl_targerweight)
    RelativeLayout rl_targerweight;

    //背景图片
    private String backImg;
    //头像
    private String headImg;
    /**
     * Set only in getMemberDataFromNet and read by the member branches of the upload methods, so
     * it holds a value only after initView has run for a member.
     */
    private String memberId;
    /**
     * A new dialog is built on every showSelectDialog call, and the album, camera and cancel
     * branches of onClick cancel whichever one was shown last.
     */
    private Dialog dialog;
    private Button btphotos;//相册
    private Button btphotograph;//拍照
    private Button btcancel;//取消
    private Uri originalUri;//原始URI
    private File mFile;//拍照保存的图片
    private File fileImage;
    private Bitmap photo;
    /**
     * Coach counterpart of memberId: set in getCoachDataFromNet and sent as the id parameter of
     * every coach upload.
     */
    private String coachId;
    @BindView(R.id.im_goname)
    ImageView im_goname;
    @BindView(R.id.im_gonicheng)
    ImageView im_gonicheng;
    @BindView(R.id.im_gosex)
    ImageView im_gosex;
    @BindView(R.id.im_goheight)
    ImageView im_goheight;
    @BindView(R.id.im_goweight)
    ImageView im_goweight;
    @BindView(R.id.im_gomubiaotizhong)
    ImageView im_gomubiaotizhong;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; album
     * picks use 1 and camera captures use 2, while 3 is passed only by startPhotoZoom.
     */
    private final int REQUESTCODE_PIC = 1;
    private final int REQUESTCODE_CAM = 2;
    private final int REQUESTCODE_CUT = 3;

    /**
     * Written by the two image click listeners before the dialog opens and read in
     * onActivityResult after the picker returns; any value other than 1 is handled as the avatar.
     */
    private int TAG = 1;//判断选择的是什么 1为背景图，2为头像

    /**
     * Coach image paths from the last coach response, kept apart from headImg and backImg;
     * setCoachBitMap appends them to the image URL.
     */
    private String cheadImg;
    private String cbackImg;


    @Override
    protected void setContentView() {
        // The layout must be set and bound before initListeners runs, because that method reads
        // imagebackgroud and scrollView.
        setContentView(R.layout.activity_mypager);//加载布局
        ButterKnife.bind(this);//初始化注解
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initView runs here, the profile is fetched again each time the activity returns
        // to the foreground, for example after one of the edit screens or a picker closes, so the
        // page shows the server's current data.
        initView();
    }

    //拍照时界面可能被系统回收，保存照片文件和所选的图片类型
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mFile", mFile);
        outState.putInt("TAG", TAG);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the key is absent, TAG falls back to 1 (background), and mFile stays null if no
        // capture had started before the state was saved.
        mFile = (File) savedInstanceState.getSerializable("mFile");
        TAG = savedInstanceState.getInt("TAG", 1);
    }

    /**
     * Uses the loginRole flag (true means coach) to pick the flow, starts the matching
     * asynchronous fetch and hides the rows that belong only to the other role; the text views are
     * filled later, in the response callback.
     */
    @Override
    protected void initView() {
        //从内存中取值是教练还是会员，true为教练
        if (MyApplication.getInstance().getBooleanValue("loginRole") ) {
            //请求教练网络获取数据
            getCoachDataFromNet();
            //隐藏会员特有内容
            rl_membercarknumb.setVisibility(View.GONE);
            rl_targerweight.setVisibility(View.GONE);
            // Only coaches lose the name edit arrow, so only members can reach WriteNameActivity
            // from this page.
            im_goname.setVisibility(View.GONE);

        } else {
            //请求会员网络获取数据
            getMemberDataFromNet();
            //隐藏教练特有内容
            rl_venue.setVisibility(View.GONE);
            rl_technical.setVisibility(View.GONE);
            space_pager.setVisibility(View.GONE);
            im_star.setVisibility(View.GONE) ;
        }

        //点击背景图事件
        ImageView  imphoto= (ImageView) findViewById(R.id.im_photo);
        // These listeners are created again on every resume. Setting a click listener replaces the
        // previous one, so one tap still opens only one dialog.
        imphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG must be set before the dialog opens, because the result handler reads it
                // after the picker or camera returns to choose between a background and an avatar
                // upload.
                TAG=1;
                showSelectDialog();
            }
        });
        //点击头像事件
        im_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TAG=2;
                showSelectDialog();
            }
        });

    }

    /**
     * 请求网络获取会员数据
     */
    private void getMemberDataFromNet() {
        //获取存储的memberId
        memberId = MyApplication.getInstance().getStrValue("memberId");
        Log.i("GYW", "会员端memberId--------" + memberId);
        //开始请求网络
        String url_MemberData = "http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do";
        // Asynchronous GET with the stored member id as mId and a fixed f of "4". The views are
        // changed only inside the callbacks.
        OkHttpUtils
                .get()
                .url(url_MemberData)
                .addParams("mId", memberId)
                .addParams("f", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure shows the same fixed toast; nothing is retried, and
                        // the views keep whatever text they had.
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //fastjson解析
                        MemberInfos memberInfos = JSON.parseObject(response, MemberInfos.class);
                        //出错或空的返回没有数据
                        if (memberInfos == null || memberInfos.getData() == null) {
                            return;
                        }
                        // Every entry in the list writes to the same views, so with several
                        // entries the last one is what the user sees; an empty list leaves the
                        // page unchanged.
                        List<MemberInfos.DataBean> data = memberInfos.getData();
                        for (int i = 0; i < data.size(); i++) {
                            MemberInfos.DataBean dataBean = data.get(i);
                            tv_name1.setText(dataBean.getName());
                            tv_name2.setText(dataBean.getName());
                            tv_nikname.setText(dataBean.getNickname());
                            tv_tel.setText(dataBean.getTel());
                            tv_cardnum.setText(dataBean.getCardNum());
                            tv_org.setText(dataBean.getOrgName());
                            tv_birthday.setText(dataBean.getBirth());
                            // Numeric fields are joined with unit suffixes, so a height of 175 is
                            // shown as 175cm and a weight of 60 as 60kg.
                            tv_height.setText(dataBean.getHeight() + "cm");
                            tv_weight.setText(dataBean.getWeight() + "kg");
                            tv_targerweight.setText(dataBean.gettWeight() + "kg");
                            tv_signature.setText(dataBean.getMotto());

                            //设置性别
                            setGender(dataBean.getGender());

                            //获取头像和背景图的地址
                            headImg = dataBean.getHeadImg();
                            // Kept in fields so that setMenberBitMap can build both image URIs
                            // from them.
                            backImg = dataBean.getBackImg();

                            //赋值给SimpleDraweeView
                            setMenberBitMap();

                        }
                    }
                });

    }

    /**
     * 设置性别
     *
     * @param gender "1"为女，其他为男
     */
    private void setGender(String gender) {
        // Only the exact string "1" shows 女; every other value shows 男.
        if (gender.equals("1")) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }
    }

    /**
     * 设置会员的背景图和头像
     */
    private void setMenberBitMap() {
        // Both images come from the same server endpoint, with the stored path appended unchanged
        // as the imgUrl query value; Fresco's setImageURI then loads each one asynchronously into
        // its view.
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + backImg);
        Uri uri1 = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + headImg);
        imagebackgroud.setImageURI(uri);
        im_head.setImageURI(uri1);

    }

    /**
     * 请求网络获取教练数据
     */
    private void getCoachDataFromNet() {

        //获取存储的coachId
        coachId = MyApplication.getInstance().getStrValue("coachId");
        Log.i("GYW", "教练端coachId--------" + coachId);

        // Unlike the member request, the coach request sends only cId and no f parameter.
        String url_CoachInfos = "http://192.168.2.26/yiyun-erp-web/app/coach/getCoachInfo2.do";
        OkHttpUtils
                .get()
                .url(url_CoachInfos)
                .addParams("cId", coachId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("GYW", "教练端response--------" + response);
                        //先检查返回的结果码
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            //fastjson解析
                            CoachInfos coachInfos = JSON.parseObject(response, CoachInfos.class);

                            List<CoachInfos.DataBean> info = coachInfos.getData();
                            Log.i("GYW", "教练端info--------" + info);

                            // As in the member flow, each entry overwrites the same views, so the
                            // last entry in the list wins.
                            for (int m = 0; m < info.size(); m++) {
                                CoachInfos.DataBean dataBean = info.get(m);
                                tv_name1.setText(dataBean.getName());
                                tv_name2.setText(dataBean.getName());
                                tv_nikname.setText(dataBean.getNickname());
                                tv_tel.setText(dataBean.getTel());
                                tv_height.setText(dataBean.getHeight() + "cm");
                                tv_weight.setText(dataBean.getWeight() + "kg");
                                tv_signature.setText(dataBean.getMotto());
                                tv_org.setText(dataBean.getOrgName());
                                tv_birthday.setText(dataBean.getBirth());

                                //设性别
                                setGender(dataBean.getGender());

                                // The coach image paths go into cheadImg and cbackImg rather than
                                // the member fields, and setCoachBitMap then loads them.
                                cheadImg = dataBean.getHeadImg();
                                cbackImg = dataBean.getBackImg();
                                setCoachBitMap();

                            }
                        }
                    }
                });

    }

    /**
     * 设置教练的背景图和头像
     */
    private void setCoachBitMap() {
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + cbackImg);
        Uri uri1 = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + cheadImg);
        imagebackgroud.setImageURI(uri);
        im_head.setImageURI(uri1);

    }

    /**
     * This runs before the first layout pass, when getHeight would still return 0. The listener
     * removes itself on its first call, stores the measured height and only then attaches the
     * scroll listener, so onScrollChanged never runs before the height is known.
     */
    private void initListeners() {
        //对imagebackgroud视图树添加观察者接口
        ViewTreeObserver vto = imagebackgroud.getViewTreeObserver();
        //为视图树添加观察者接口，确保在视图绘制完成之后获取一次背景图的高度
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //从视图树中删除该接口
                imagebackgroud.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //获取背景图高度
                imagerbackgroudHeight = imagebackgroud.getHeight();
                //给自定义的scrollview添加逻辑事件
                scrollView.setScrollViewListener(MyPagerActivity.this);
            }
        });
    }

    /**
     * Left empty: all loading happens in initView, which onResume calls.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    @OnClick({R.id.im_goname, R.id.im_gonicheng, R.id.im_gosex, R.id.im_gogexingqianming, R.id.im_goheight, R.id.im_goweight, R.id.im_gomubiaotizhong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_goname:
                // The edit screens are started without extras or a result code; this page sees
                // their effect only through the refetch in onResume.
                startActivity(new Intent(this, WriteNameActivity.class));
                break;
            case R.id.im_gonicheng:
                startActivity(new Intent(this, WriteNiChengActivity.class));
                break;
            case R.id.im_gosex:
                startActivity(new Intent(this, WriteSexActivity.class));
                break;
            case R.id.im_goheight:
                startActivity(new Intent(this, WriteHeightActivity.class));
                break;
            case R.id.im_goweight:
                startActivity(new Intent(this, WriteWeightActivity.class));
                break;
            case R.id.im_gomubiaotizhong:
                startActivity(new Intent(this, WriteTargetWeightActivity.class));
                break;
            case R.id.im_gogexingqianming:
                startActivity(new Intent(this, WriteGeXinQianMingtActivity.class));
                break;
            // 从相册获取图片
            case R.id.bt_photos:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUESTCODE_PIC);
                // The dialog is cancelled right after the picker starts, so it is already gone
                // when the user comes back.
                dialog.cancel();
                break;

            case R.id.bt_photograph:
                // 从相机获取图片
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    // A fresh file, named from the current millisecond count plus .jpg, is made
                    // for each capture. Its file URI goes in EXTRA_OUTPUT so the camera app writes
                    // the full image there, and the result handler reads it back through mFile.
                    mFile = new File(path, System.currentTimeMillis() + ".jpg");
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                    intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent1, REQUESTCODE_CAM);
                }
                dialog.cancel();
                break;


            case R.id.bt_cancel:
                dialog.cancel();
                break;

            default:
                break;
        }

    }

    private void showSelectDialog() {
        // The dialog view is inflated anew each time, so the three button fields always point at
        // the buttons of the dialog now showing.
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        btphotos = (Button) view.findViewById(R.id.bt_photos);
        btphotograph = (Button) view.findViewById(R.id.bt_photograph);
        btcancel = (Button) view.findViewById(R.id.bt_cancel);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置显示位置
        wl.x = 0;
        // Moves the window down by the full display height so the dialog sits at the bottom of the
        // screen, while its width is set to fill the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽度为充满全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the dialog's window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        // 设置可以点击外部取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The activity itself is passed as the listener, so these buttons land in the bt_photos,
        // bt_photograph and bt_cancel cases of onClick.
        btphotos.setOnClickListener(this);
        btphotograph.setOnClickListener(this);
        btcancel.setOnClickListener(this);
    }


    /**
     * 选择图片和拍照后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored: nothing is uploaded, and TAG keeps its value
        // until the next tap.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_PIC:
                    if (TAG==1) {
                        // The gallery returns a URI, which uriToFile turns into a filesystem path
                        // because the upload methods build a File from a path string.
                        originalUri = data.getData();
                        Log.i("GYW", "相册地址" + originalUri);
                        //上传背景图片
                        upoadingXCBackgroudImage(uriToFile(originalUri));
                    } else {
                        //上传头像
                        originalUri = data.getData();
                        Log.i("GYW", "相册地址" + originalUri);
                        upoadingXCHeaderImage(uriToFile(originalUri));
                    }
                    break;
                case REQUESTCODE_CAM:
                    if (TAG==1) {
                        // The photo is read from mFile, which was set before the capture and is
                        // kept across recreation through the saved state, so the returned intent
                        // is not used here.
                        upoadingPZBackgroudImage();
                    } else {
                        upoadingPZHeaderImage();
                    }
                    break;

                default:
                    break;
            }
        }


    }

    /*
    拍照上传头像到服务器
    * */
    private void upoadingPZHeaderImage() {
        /*实例化file对象
        获取路径
        拿到图片*/

        String path = mFile.getPath();
        // A second File is built from mFile's path only to get the file name for the multipart
        // part.
        File file = new File(path);
        Log.i("GYW", "拍照上传图片sss===" + path);
        // Posts the photo as the multipart field "file" together with the id for the current role.
        // Coach avatar uploads send f "3" and member avatar uploads send f "1"; the background
        // methods use "4" and "2" in the same way.
        String filename = file.getName();

        //从内存中取值是教练还是会员
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //教练
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", coachId)//参数
                    .addParams("f", "3")
                    .addFile("file", filename, file)
                    .build()
                    .execute(new StringCallback() {
                        // Both callbacks only log. The image shown on the page is not changed
                        // here, and the next fetch in onResume loads whatever the server then
                        // holds.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "拍照头像上传图片的结果===" + response);
                        }
                    });

        } else {
            //会员
            //开始网络请求
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", memberId)//参数
                    .addParams("f", "1")
                    .addFile("file", filename, file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "拍照头像上传图片的结果===" + response);
                        }
                    });
        }

    }

    /*从相册上传头像图片*/
    private void upoadingXCHeaderImage(String file) {

        //实例化file对象
        File file1 = new File(file);
        //拿到图片
        String filename = file1.getName();

        //从内存中取值是教练还是会员
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //教练
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", coachId)//参数
                    .addParams("f", "3")
                    .addFile("file", filename, file1)
                    .build()
                    .execute(new StringCallback() {
                        // Same request as the camera avatar upload, except that the file comes
                        // from the album path resolved by uriToFile.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "上传图片的结果===" + response);
                        }
                    });

        } else {
            //会员
            //开始网络请求
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", memberId)//参数
                    .addParams("f", "1")
                    .addFile("file", filename, file1)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "上传图片的结果===" + response);
                        }
                    });
        }



    }

    //拍照上传背景图
    private void upoadingPZBackgroudImage() {

        // Depends on mFile, which is set by the camera branch of onClick or restored in
        // onRestoreInstanceState.
        String path = mFile.getPath();
        File file = new File(path);
        Log.i("GYW", "拍照上传图片sss===" + path);
        // Background uploads differ from avatar uploads only in the f value: "4" for coaches and
        // "2" for members.
        String filename = file.getName();

        //从内存中取值是教练还是会员
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //教练
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", coachId)//参数
                    .addParams("f", "4")
                    .addFile("file", filename, file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "拍照背景上传图片的结果===" + response);
                        }
                    });

        } else {
            //会员
            //开始网络请求
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", memberId)//参数
                    .addParams("f", "2")
                    .addFile("file", filename, file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "拍照背景上传图片的结果===" + response);
                        }
                    });
        }
    }

    //从相册上传背景图片
    private void upoadingXCBackgroudImage(String file) {

        //实例化file对象
        File file1 = new File(file);
        //拿到图片
        String filename = file1.getName();
        //从内存中取值是教练还是会员
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //教练
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", coachId)//参数
                    .addParams("f", "4")
                    .addFile("file", filename, file1)
                    .build()
                    .execute(new StringCallback() {
                        // Album background upload: same endpoint and f values as the camera
                        // background upload, with the file built from the resolved album path.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "上传图片的结果===" + response);
                        }
                    });

        } else {
            //会员
            //开始网络请求
            OkHttpUtils.post()
                    .url("http://192.168.2.26/yiyun-erp-web/app/uhi.do")
                    .addParams("id", memberId)//参数
                    .addParams("f", "2")
                    .addFile("file", filename, file1)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("GYW", "上传图片失败的结果e===" + e);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW", "上传图片的结果===" + response);
                        }
                    });
        }

    }

    //将URI转化为文件路径
    private String uriToFile(Uri originalUri) {

        // Delegates to ImageTool.getPath; the returned string is passed straight to new File in
        // the two album upload methods.
        return ImageTool.getPath(this, originalUri);

    }


    /**
     * Maps scroll position to header opacity. The bar is fully transparent at the top, fades in
     * linearly while the page scrolls across the background image, and past the image height no
     * branch runs, so the bar keeps the last colour it was given.
     */
    @Override
    public void onScrollChanged(CustScrollView scrollView, int x, int y, int oldx, int oldy) {
        //根据滚动距离和背景图片高度设置标题栏透明度
        if (y <= 0) {  //设置标题的背景颜色
            // The y <= 0 check covers zero and any negative offset, and in both cases the bar is
            // cleared to alpha 0.
            rl.setBackgroundColor(Color.argb(0, 94, 81, 99));         //透明

        } else if (y > 0 && y <= imagerbackgroudHeight) { //滚动距离在0到背景图片高度之间时按比例渐变
            // Example: with a 600 px background and y = 150, scale is 0.25 and alpha is 63.75,
            // which the int cast truncates to 63; at y = 600 alpha reaches 255.
            float scale = (float) y / imagerbackgroudHeight;
            float alpha = (255 * scale);
            rl.setBackgroundColor(Color.argb((int) alpha, 94, 81, 99));
        }
    }

    /**
     * 调用系统的裁剪功能
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Requests a square 300 by 300 crop of the given image from the system crop activity under
        // request code 3, with return-data asking for the cropped bitmap to come back in the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // Equal aspectX and aspectY keep the crop frame square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        //设置了显示允许剪裁
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUESTCODE_CUT);
    }


}
