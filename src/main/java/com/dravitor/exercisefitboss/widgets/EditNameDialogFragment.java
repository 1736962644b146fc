/*
 * Dialog with one text field whose ok button hands the typed text to the OnPinglunInforCompleted
 * set through setOnPinglunInforCompleted, then dismisses. The callback has to be set before the
 * user taps ok, because the click handler calls it directly.
 */
package com.dravitor.exercisefitboss.widgets;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.dravitor.exercisefitboss.R;

/**
 * 输入评论的对话框，确定后把内容交给OnPinglunInforCompleted
 */
public class EditNameDialogFragment extends DialogFragment {

    private OnPinglunInforCompleted onPinglunInforCompleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title has to happen before the dialog's content is set, which the fragment
        // does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_edit_name, container, false);
        final EditText etContent = (EditText) view.findViewById(R.id.et_edit_name_content);
        view.findViewById(R.id.bt_edit_name_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is passed on as typed, including an empty string.
                onPinglunInforCompleted.inputPinglunInforCompleted(etContent.getText().toString());
                dismiss();
            }
        });
        return view;
    }

    public void setOnPinglunInforCompleted(OnPinglunInforCompleted onPinglunInforCompleted) {
        this.onPinglunInforCompleted = onPinglunInforCompleted;
    }
}
