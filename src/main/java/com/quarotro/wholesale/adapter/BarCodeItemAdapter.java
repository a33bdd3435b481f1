/*
 * Shows one row of attribute cells in a horizontal list, where each cell shows either the
 * attribute name as plain text or the bar code in an editable field. The mode is chosen once per
 * adapter. Each bind gives the field a new text watcher for its position and a focus listener
 * holding that watcher, after first detaching the watcher left over from the cell's previous use.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;

import java.util.ArrayList;
import java.util.List;

public class BarCodeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private LayoutInflater inflater;
    Context context;
    List<AttrItemBean> attrs = new ArrayList<>();
    boolean showAttrName = true;
    /**
     * showAttrName applies to every cell: true shows only the names, and false shows only the
     * editable bar codes.
     */
    public BarCodeItemAdapter(Context context, List<AttrItemBean> attrs, boolean showAttrName) {
        this.context = context;
        this.attrs = attrs;
        inflater = LayoutInflater.from(this.context);
        this.showAttrName = showAttrName;
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AttrItemBean attr = attrs.get(position);
            ItemHolder h = (ItemHolder) holder;
            // A recycled holder still carries the watcher of its previous position; removing it
            // first keeps the setText below from reporting this row's text to that old position.
            if (h.watcher != null) {
                h.tvProdSize.removeTextChangedListener(h.watcher);
            }
            if (showAttrName) {
                h.tvProdSize.setVisibility(View.GONE);
                h.tvProdSizeTitle.setVisibility(View.VISIBLE);
                h.tvProdSizeTitle.setText(attr.getAttrName());
            } else {
                h.tvProdSize.setVisibility(View.VISIBLE);
                h.tvProdSizeTitle.setVisibility(View.GONE);
                String barCode = attr.getBarCode();
                h.tvProdSize.setText(barCode);
            }
            BarCodeWatcher watcher = new BarCodeWatcher(this, position);
            h.tvProdSize.setOnFocusChangeListener(new BarCodeFocusListener(this, h, watcher));
            h.watcher = watcher;
            // The new watcher is attached at once only when the field already holds focus;
            // otherwise it is only handed to the focus listener.
            if (h.tvProdSize.hasFocus()) {
                h.tvProdSize.addTextChangedListener(watcher);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_bar_code_item_input, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvProdSizeTitle;
        EditText tvProdSize;
        BarCodeWatcher watcher;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
