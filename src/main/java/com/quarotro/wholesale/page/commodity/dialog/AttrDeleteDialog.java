/*
 * Shows a small confirmation dialog whose title asks whether to delete the named item. The name
 * travels through the fragment arguments from newInstance to onCreate, so it survives recreation.
 * The title and buttons are wired in onActivityCreated, after onCreateView has inflated rootView.
 * Cancel only dismisses; confirm runs the caller's ConfirmListener and then dismisses.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quarotro.wholesale.R;

public class AttrDeleteDialog extends DialogFragment {
    @Nullable
    private View rootView;
    private String titleName;


    /**
     * Use this factory rather than the constructor, so the name is stored in the arguments under
     * "titleName" and read back in onCreate.
     */
    public static AttrDeleteDialog newInstance(String titleName) {
        AttrDeleteDialog attrDeleteDialog = new AttrDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        attrDeleteDialog.setArguments(bundle);
        return attrDeleteDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleName = bundle.getString("titleName");
        }
    }

    // 确认回调接口
    ConfirmListener confirmListener;

    /**
     * AttrDeleteConfirmClickListener reads this field only when confirm is clicked, so a listener
     * set after show() still runs if it is set before the user confirms.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onClick(View v);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_attr_del, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView was set in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        TextView betaCancelButton = (TextView) rootView.findViewById(R.id.beta_cancel_button);
        TextView betaConfirmButton = (TextView) rootView.findViewById(R.id.beta_confirm_button);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        // The title is built from titleName; for example "尺码" gives "确认删除该尺码？".
        tvTitle.setText("确认删除该" + titleName + "？");

        betaCancelButton.setOnClickListener(new AttrDeleteCancelListener(AttrDeleteDialog.this));
        betaConfirmButton.setOnClickListener(new AttrDeleteConfirmClickListener(AttrDeleteDialog.this));
    }
}
