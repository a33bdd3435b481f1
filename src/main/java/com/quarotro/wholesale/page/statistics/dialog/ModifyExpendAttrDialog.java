/*
 * Shows expense types in a single-column list inside a dialog and closes the dialog once one is
 * tapped. onCreateView inflates the layout and binds recyclerView. onActivityCreated runs after
 * it, builds the adapter over expendTypes and attaches ExpendTypeItemClickListener, which reports
 * the choice through ExpendTypeSelectListener.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.ExpendTypeAdapter;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 修改支出属性
 */

public class ModifyExpendAttrDialog extends DialogFragment {

    /**
     * Rows to show. The adapter is built from this list in onActivityCreated, so it must hold the
     * types before then.
     */
    List<ExpendTypeBean> expendTypes;
    RecyclerView recyclerView;

    /**
     * May stay null; a tap then only dismisses the dialog.
     */
    ExpendTypeSelectListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseItemAdapter<ExpendTypeBean, BaseViewHolder> adapter = new ExpendTypeAdapter(R.layout.item_window_product, expendTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ExpendTypeItemClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_modify_expend_attr, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    //属性选定事件
    public interface ExpendTypeSelectListener {
        void onExpendTypeSelected(ExpendTypeBean bean);
    }
}
