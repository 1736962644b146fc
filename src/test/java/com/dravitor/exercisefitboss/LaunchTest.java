/*
 * Checks what MainActivity does at start, depending on whether a login is stored. Without one it
 * starts LoginActivity; with a member login it starts nothing and its tab bar switches the pager.
 */
package com.dravitor.exercisefitboss;

import android.view.View;

import com.dravitor.exercisefitboss.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends AppTest {

    @Test
    public void loggedOutShowsTheLoginScreen() {
        // With no saveLogin call, the new MainActivity starts LoginActivity, and next takes it
        // from the queue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_userName).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.bt_login_st).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl1).getVisibility());
    }

    @Test
    public void loggedInShowsTheThreeTabs() {
        saveLogin(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a login saved, no other activity is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.rb_tab_mine).performClick();
        // The Mine tab is the third page, so tapping it moves the pager to index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }
}
