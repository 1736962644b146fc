/*
 * Fragment whose whole behavior is to inflate its fixed layout as its view, with no data or
 * listeners.
 */
package com.dravitor.exercisefitboss.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.R;

public class CYuYueInfoFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cyu_yue_info,container,false);
    }
}
