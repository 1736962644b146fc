/*
 * Dialog listing the comm_name of each given QuanYiBean in a single-choice list; its yes button
 * reports the checked entry to a listener. Row positions match indexes in classes because the
 * names are added in list order, and this is how the click handler maps the checked row back to
 * its bean. The first row starts checked, so a choice exists whenever the list is non-empty.
 */
package com.dravitor.exercisefitboss.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.QuanYiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择会员课程（合同）的对话框，确定后返回课程名称、私教编号和课程id
 */
public class SelectDialog extends Dialog {

    private final List<QuanYiBean> classes;
    private final ListView lvClass;

    public SelectDialog(Context context, List<QuanYiBean> classes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select);
        this.classes = classes;
        ArrayList<String> names = new ArrayList<String>();
        // A null list is shown as an empty list, and no row is then checked.
        if (classes != null) {
            for (QuanYiBean bean : classes) {
                names.add(bean.getComm_name());
            }
        }
        lvClass = (ListView) findViewById(R.id.lv_select_class);
        lvClass.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            lvClass.setItemChecked(0, true);
        }
    }

    /**
     * Sets the yes button's text and handler; call it after construction, because the button is
     * looked up in the content view set there.
     */
    public void setYesOnclickListener(String yesText, final onYesOnclickListener listener) {
        Button btYes = (Button) findViewById(R.id.bt_select_yes);
        btYes.setText(yesText);
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = lvClass.getCheckedItemPosition();
                // 没有课程可选时直接关闭
                if (position == ListView.INVALID_POSITION) {
                    dismiss();
                    return;
                }
                QuanYiBean bean = classes.get(position);
                // comm_id is turned into a string by appending an empty string.
                listener.onYesClick(bean.getComm_name(), bean.getPrivateteach_id(), bean.getComm_id() + "");
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesClick(String name, String coachId, String commId);
    }
}
