/*
 * Fragment subclass whose only declared member, onClick, ignores every click.
 */
package com.dravitor.exercisefitboss.fragment;

import android.view.View;

import com.dravitor.exercisefitboss.base.BaseFragment;

public class AmbitusFragment extends BaseFragment {

    @Override
    public void onClick(View v) {

    }
}
