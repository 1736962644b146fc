/*
 * Base for the app's fragments. It offers a cast to the host BaseActivity and a toast that uses
 * the application context.
 */
package com.dravitor.exercisefitboss.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * 所有Fragment的基类.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public BaseActivity getBaseActivity() {
        // Throws a ClassCastException when the host activity is not a BaseActivity, and returns
        // null while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    public void showToast(String msg) {
        // The application context lets the toast work whether or not the fragment is attached.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
