/*
 * Runs the app's three-tab home screen: a bottom RadioGroup picks which page a CustomViewPager
 * shows, and the pages are the home, message and mine fragments, each created lazily by its
 * getter. initView registers the tab listener, checks the first tab, builds the page list and
 * attaches the adapter. onStart sends the user to LoginActivity whenever the stored "loginStatus"
 * flag is false, and onBackPressed exits only on a second back press within two seconds.
 */
package com.dravitor.exercisefitboss;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.activity.LoginActivity;
import com.dravitor.exercisefitboss.base.AppManager;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.base.MyPageAdapter;
import com.dravitor.exercisefitboss.fragment.HomeFragment;
import com.dravitor.exercisefitboss.fragment.MessageFragment;
import com.dravitor.exercisefitboss.fragment.MineFragment;
import com.dravitor.exercisefitboss.view.CustomViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.vp_content)
    CustomViewPager vpContent;
    @BindView(R.id.rb_tab_work)
    RadioButton rbTabWork;
    @BindView(R.id.rb_tab_massage)
    RadioButton rbTabMassage;
    @BindView(R.id.rb_tab_mine)
    RadioButton rbTabMine;
    @BindView(R.id.rg_tab_bottom)
    RadioGroup rgTabBottom;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    private Fragment fragments[];
    private HomeFragment homeFragment;
    private ArrayList<BaseFragment> pages;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        rgTabBottom.setOnCheckedChangeListener(this);
        rbTabWork.setChecked(true);
        // Calling the three getters here is what assigns homeFragment, messageFragment and
        // mineFragment, so the page list built below must come after this line or it would hold
        // nulls.
        fragments = new Fragment[]{getHomeFragment(), getMessageFragment(), getMineFragment()};
        pages = new ArrayList<BaseFragment>();
        // Page order fixes the indices used by onCheckedChanged: home is 0, message is 1, mine is
        // 2.
        pages.add(homeFragment);
        pages.add(messageFragment);
        pages.add(mineFragment);
        // With three pages, a limit of 2 keeps every page attached while another is shown, so
        // switching tabs does not rebuild fragments.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setAdapter(new MyPageAdapter(getSupportFragmentManager(), pages));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns the same instance on every call after the first; the other two getters follow the
     * same pattern.
     */
    public Fragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    public Fragment getMessageFragment() {
        if (messageFragment == null)
            messageFragment = new MessageFragment();
        return messageFragment;
    }

    public Fragment getMineFragment() {
        if (mineFragment == null)
            mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each tab id to its page index; passing false jumps straight to the page without a
        // scroll animation, and ids outside these three are ignored.
        switch (checkedId) {
            case R.id.rb_tab_work:
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.rb_tab_massage:
                vpContent.setCurrentItem(1, false);
                break;
            case R.id.rb_tab_mine:
                vpContent.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //登陆状态
        if (!MyApplication.getInstance().getBooleanValue("loginStatus")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    public void onBackPressed() {
        // Example: a press at t = 5000 ms after one at t = 4000 ms gives 1000, which is not over
        // 2000, so the app exits; a first press compares against 0 and only shows the toast.
        if ((System.currentTimeMillis() - this.exitTime) > 2000L) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            this.exitTime = System.currentTimeMillis();
        } else {
            // Finishes every activity AppManager tracks before ending the process, so no screen of
            // the app remains on the back stack.
            AppManager.getAppManager().finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            //回到主界面操作
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }



}
