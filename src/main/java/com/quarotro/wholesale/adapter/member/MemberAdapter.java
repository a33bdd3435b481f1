/*
 * Shows member records as rows whose wide content sits in a horizontal scroll view, and keeps
 * every row at the same horizontal offset. onBindViewHolder fills each row, attaches per-row click
 * listeners that report to an OnItemActionListener, and registers each holder once in holders.
 * ScrollSyncListener, set on every bind, copies a row's new offset to all other registered
 * holders, stores it in scrollX and reports it to OnScrollListener. ScrollRestoreListener applies
 * scrollX to a newly registered row after its layout. The listener classes in this package read
 * actionListener, scrollListener, holders and scrollX directly, which is why those fields are
 * package-visible.
 */
package com.quarotro.wholesale.adapter.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberRecords;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The backing list; setDatas replaces it as a whole, and its size is the item count.
     */
    private List<MemberRecords> records = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives delete and row clicks; it may be null, and then the click listeners do nothing.
     */
    OnItemActionListener actionListener;
    OnScrollListener scrollListener;
    /**
     * Every holder bound at least once, added on its first bind and not removed in this class;
     * ScrollSyncListener scrolls this set together.
     */
    List<ItemHolder> holders = new ArrayList<>();

    /**
     * The last horizontal offset, in pixels, reported by any row; it starts at 0, and newly
     * laid-out rows scroll to it. For example, after the user drags one row to 240, scrollX is
     * 240, and a row bound later opens at 240.
     */
    int scrollX = 0;

    public MemberAdapter(Context context, List<MemberRecords> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getScrollX() {
        return scrollX;
    }

    public List<ItemHolder> getHolders() {
        return holders;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every holder is an ItemHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView")
    int position) {
        MemberRecords member = records.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        Log.e("onBindViewHolder", "onBindViewHolder");
        // INVISIBLE rather than GONE keeps the cake's space, so names stay aligned whether or not
        // isBirthday is 1.
        itemHolder.ivBirthdayCake.setVisibility(member.getIsBirthday() == 1 ? View.VISIBLE :
            View.INVISIBLE);
        itemHolder.tvMemberName.setText(member.getMemberName());
        itemHolder.tvSort.setText((position + 1) + "");
        itemHolder.tvDate.setText(member.getCreateTime());
        itemHolder.tvMobile.setText(member.getMobile());
        // The four money fields pass through StringUtil.formatAmountFen2Yuan before display;
        // points, level and birthday are shown as given.
        itemHolder.tvConsumption.setText(StringUtil.formatAmountFen2Yuan(member.getAddupConsumeAmount()));
        itemHolder.tvRecharge.setText(StringUtil.formatAmountFen2Yuan(member.getAddupAmount()));
        itemHolder.tvBalance.setText(StringUtil.formatAmountFen2Yuan(member.getTotalAmount()));
        itemHolder.tvGiftAmount.setText(StringUtil.formatAmountFen2Yuan(member.getGiveAmount()));
        itemHolder.tvIntegral.setText(member.getTotalPoints());
        itemHolder.tvMemberLevelStr.setText(member.getMemberLevelStr());
        itemHolder.tvBirthday.setText(member.getBirthday());
        // New listeners are created on each bind so they carry this row's current position and
        // record, not those of an earlier item shown in a recycled view.
        itemHolder.tvDelete.setOnClickListener(new DeleteClickListener(this, position, member));
        itemHolder.linProductItem.setOnClickListener(new ProductClickListener(this, position,
            member));

        // The contains check keeps a recycled holder from being added twice, which would also
        // stack a second layout listener on its scroll view.
        if (!holders.contains(itemHolder)) {
            holders.add(itemHolder);
            // 使用 ViewTreeObserver 在布局完成后初始化滑动位置（每个 holder 只加一次）
            itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollRestoreListener(this, itemHolder));
        }
        // Set on every bind; replacing the previous listener has no effect on behaviour because
        // the new one refers to the same adapter and holder.
        itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new ScrollSyncListener(this,
            itemHolder));
    }

    @Override
    public void onClick(View v) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed so the layout params from the row XML apply.
        View itemView = inflater.inflate(R.layout.item_slide_member_list, parent,
            false);
        return new ItemHolder(itemView);
    }

    public void setDatas(List<MemberRecords> records) {
        // The caller's list is kept rather than copied, so later changes to it show on the next
        // bind; notifyDataSetChanged redraws all rows.
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Holder for one member row; ButterKnife.bind in the constructor fills its view fields.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * ScrollRestoreListener sets this to true after restoring the shared offset, so the
         * restore runs once per holder.
         */
        private boolean scrollInitialized;

        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.iv_birthday_cake)
        ImageView ivBirthdayCake;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_consumption)
        TextView tvConsumption;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_gift_amount)
        TextView tvGiftAmount;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_member_level_str)
        TextView tvMemberLevelStr;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.hor_item_scrollview)
        public CustomHorizontalScrollView horItemScrollview;

        @BindView(R.id.lin_product_item)
        LinearLayout linProductItem;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setScrollInitialized(boolean initialized) {
            this.scrollInitialized = initialized;
        }

        public boolean isScrollInitialized() {
            return scrollInitialized;
        }

    }


    /**
     * Callbacks for the delete control and the row body; pos is the adapter position at the time
     * the row was bound.
     */
    public interface OnItemActionListener {
        void onDelete(int pos, MemberRecords data);

        void onItemClick(int pos, MemberRecords data);
    }

    /**
     * Receives the new horizontal offset of whichever row the user scrolled, after the other rows
     * have been moved to it.
     */
    public interface OnScrollListener {
        void onScroll(int value);
    }

}
