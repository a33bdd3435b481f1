/*
 * Lists MemberDataBean results in a RecyclerView, one layout_search_product_item row per member
 * showing its name and mobile. Each bind attaches to the row container a SearchMemberClickListener
 * holding this adapter and the member. onClick hands the bean stored in a clicked view's tag to
 * the OnMemberClickListener set through setOnItemClickListener. setDatas swaps in a new list and
 * redraws all rows.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberDataBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private List<MemberDataBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible and may be null, and onClick does nothing until it is set.
     */
    OnMemberClickListener listener;

    public SearchMemberListAdapter(Context context, List<MemberDataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    public interface OnMemberClickListener{
        void onItemClick(MemberDataBean memberDataBean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MemberDataBean product = items.get(i);
        ItemHolder itemHolder = (ItemHolder) holder;
        String productName = product.getMemberName();
        // The label is the name followed by the mobile in parentheses. For example, name "A" and
        // mobile "123" give "A(123)", and a null field appears as the text "null".
        itemHolder.tv_product_name.setText(productName+"("+product.getMobile()+")");
        itemHolder.lin_product_item.setOnClickListener(new SearchMemberClickListener(this, product));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag is cast to MemberDataBean, so whatever sets the tag must store the member
            // there.
            listener.onItemClick((MemberDataBean)view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_search_product_item, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_product_name) TextView tv_product_name;

        @BindView(R.id.lin_product_item) LinearLayout lin_product_item;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setDatas(List<MemberDataBean> items){
        // The new list replaces the old one by reference. notifyDataSetChanged then rebinds every
        // visible row.
        this.items = items;
        this.notifyDataSetChanged();
    }

}
