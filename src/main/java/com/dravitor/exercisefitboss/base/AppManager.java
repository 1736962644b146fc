/*
 * Process-wide record of open activities, held in one eagerly created instance. BaseActivity adds
 * itself in onCreate and removes itself in onDestroy. finishAllActivity asks every recorded
 * activity to finish and then empties the stack.
 */
package com.dravitor.exercisefitboss.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理打开的Activity, 退出登录或退出应用时全部关闭.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<Activity>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Only removes the activity from the stack; it does not call finish.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so a removal from the stack during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
