/*
 * Lists the size rows of one colour in the purchase stock dialog, each with a count label, an
 * editable stock number and add and reduce buttons. Taps and edits are not applied here. Listeners
 * made on each bind report them, with the row's position and AttrItemBean, to the single
 * OnStockEditListener. Text changes go through a StockTextWatcher held on the holder, so each bind
 * must detach the previous one before writing the field.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProdStockSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<AttrItemBean> attrs = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    boolean checked = false;
    /**
     * When true, the stock field's input type adds TYPE_NUMBER_FLAG_SIGNED so a leading minus can
     * be typed; when false, it takes unsigned digits only.
     */
    boolean decimalInput = true;

    /**
     * Package-visible so the row listeners can read it; it is null until setListener is called.
     */
    OnStockEditListener listener;

    public interface OnStockEditListener {
        void onAddClick(int position, AttrItemBean attrItemBean);
        void onReduceClick(int position, AttrItemBean attrItemBean);
        void onStockChange(int position, AttrItemBean attrItemBean, String newValue);
    }

    public void setListener(OnStockEditListener listener) {
        this.listener = listener;
    }

    public PurchaseProdStockSizeAdapter(Context context, List<AttrItemBean> attrs, boolean decimalInput) {
        this.context = context;
        this.attrs = attrs;
        this.decimalInput = decimalInput;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        AttrItemBean bean = attrs.get(position);
        // The watcher of the holder's last bind goes first, so this text cannot reach its bean.
        itemHolder.tvStock.removeTextChangedListener(itemHolder.textWatcher);
        itemHolder.tvStock.setText(bean.getStock());
        itemHolder.tvCount.setText(bean.getCount());
        itemHolder.tvSize.setText(bean.getAttrName());
        int inputType = InputType.TYPE_CLASS_NUMBER;
        if (decimalInput){
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        itemHolder.tvStock.setInputType(inputType);
        // A fresh watcher is made on each bind. It is handed to the focus listener, and added to
        // the EditText here only if it kept its focus through this bind.
        StockTextWatcher textWatcher = new StockTextWatcher(this, position, bean);
        itemHolder.tvStock.setOnFocusChangeListener(new SizeFocusListener(this, itemHolder, textWatcher));
        itemHolder.textWatcher = textWatcher;
        if (itemHolder.tvStock.hasFocus()) {
            itemHolder.tvStock.addTextChangedListener(textWatcher);
        }
        // The add and reduce listeners hold this bind's position and bean for their
        // OnStockEditListener calls.
        itemHolder.ivAdd.setOnClickListener(new SizeAddClickListener(this, position, bean));
        itemHolder.ivReduce.setOnClickListener(new SizeMinusClickListener(this, position, bean));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.purchase_stock_size_item, parent, false);
        ItemHolder viewHolder = new ItemHolder(itemView);
        return viewHolder;
    }

    /**
     * Keeps the list by reference and redraws every row; CheckChangeListener passes the dialog's
     * sizeItems here after clearing and refilling them.
     */
    public void setDatas(List<AttrItemBean> attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_stock)
        EditText tvStock;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_size)
        TextView tvSize;
        /**
         * The watcher from the latest bind, kept so the next bind of this holder can remove it
         * before calling setText.
         */
        TextWatcher textWatcher;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
