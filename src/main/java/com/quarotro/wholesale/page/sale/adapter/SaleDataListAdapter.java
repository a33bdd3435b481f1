/*
 * Lists the products in a sale as swipeable rows that show SKUs, total quantity, a subtotal, the
 * old price and an effective discount ring. onBindViewHolder first sums the SKU counts. It then
 * picks a pricing path from the record's discountChange flag, its discountRate, the member
 * discount from memberData and the memberPricing flag, and finally loads the first image with
 * Picasso. The list, member data and pricing flag are held as shared state, and setDatas replaces
 * all three together before redrawing. Each row's check box, body, picture, delete button and
 * round rate area get listener objects built from the adapter and the row's position or record.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.progressbar.SimpleRoundProgress;

import java.util.ArrayList;
import java.util.List;

public class SaleDataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<SaleProductListEntity.RecordsBean> records = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May be null, which means no member discount. getMemberDiscount is on a 100-based scale: 105
     * becomes 1.05 and 100 becomes 1.
     */
    MemberDataBean memberData;
    /**
     * Decides how the member and product discounts combine when discountChange is not 1: when true
     * they are multiplied, when false the lower one is used.
     */
    boolean memberPricing;

    OnSaleItemListener itemClickListener;

    public SaleDataListAdapter(Context context, List<SaleProductListEntity.RecordsBean> records, MemberDataBean memberData, boolean memberPricing) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
        this.memberData = memberData;
        this.memberPricing = memberPricing;
    }

    public void setItemClickListener(OnSaleItemListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list, member data and pricing mode in one call, so a redraw never pairs a new
     * list with old pricing. The list is used directly, not copied.
     */
    public void setDatas(List<SaleProductListEntity.RecordsBean> list, MemberDataBean memberData,boolean memberPricing) {
        this.records = list;
        this.memberData = memberData;
        this.memberPricing = memberPricing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        SaleProductListEntity.RecordsBean recordsBean = records.get(position);

        ItemHolder holder = (ItemHolder) viewHolder;
        // Check state and visibility are both set on every bind because a recycled row still holds
        // the previous record's values.
        holder.checkBoxBcp.setChecked(recordsBean.isChecked());
        if (recordsBean.isShowChecked()) {
            holder.checkBoxBcp.setVisibility(View.VISIBLE);
        }else {
            holder.checkBoxBcp.setVisibility(View.GONE);
        }
        holder.ivProdCode.setText(recordsBean.getProductCode() + "，" +recordsBean.getProductName());
        long numcount = 0;
        String str = "";
        // Only SKUs with a non-empty count are used; for example red/M with 2 and blue/L with 3
        // give the label red/M、blue/L and a total of 5. A count that is not a whole number throws
        // NumberFormatException, and the later try does not cover it.
        for (int i = 0; i < recordsBean.getSkuList().size(); i++) {
            SaleProductListEntity.RecordsBean.SkuListBean skuListBean = recordsBean.getSkuList().get(i);
            if (!TextUtils.isEmpty(skuListBean.getCount())) {
                numcount = numcount + Long.parseLong(skuListBean.getCount());
                str = str + skuListBean.getColourName() + "/" + skuListBean.getSizeName() + "、";
            }
        }
        // Drops the separator left after the last SKU; an empty label stays empty.
        if (str.endsWith("、")) {
            str = str.substring(0, str.length() - 1);
        }
        holder.ivProdSku.setText(str);
        holder.ivProdCount.setText(numcount+"");

        // Starts at 1 so that a missing member leaves prices unchanged; a member discount of 90
        // becomes 0.9.
        double memberdisc = 1;
        if (memberData!=null){
            memberdisc = MoneyUtils.divide(memberData.getMemberDiscount(), 100d);//105 1.05  100 1
        }

        double discount = MoneyUtils.divide(recordsBean.getDiscountRate(), 100d);//80  0.8

        // When discountChange equals 1, only the product's own rate counts and the member discount
        // is ignored.
        if (recordsBean.getDiscountChange()==1){
            if (discount != 1){
                // For example, a retail price of 10000 at rate 80 gives 8000 per unit, and with a
                // count of 3 the subtotal is 24000 before formatting.
                double discountRetailPrice = MoneyUtils.multiply(recordsBean.getRetailPrice(), discount);
                holder.rlOldprice.setVisibility(View.VISIBLE);
                // priceType 1 builds the subtotal from the retail price. Any other type uses the
                // record's own price times the count, with no discount applied.
                if (recordsBean.getPriceType() == 1){
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(discountRetailPrice,numcount) + ""));
                }else {
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getPrice(),numcount) + ""));
                }
                // Wherever the old price is shown, it is the undiscounted retail price times the
                // count, with the old_price string in front.
                holder.ivProdOldprice.setText(context.getString(R.string.old_price) + StringUtil.formatAmountFen2Yuan((MoneyUtils.multiply(recordsBean.getRetailPrice(),numcount) )+ ""));
                holder.viewRed.setVisibility(View.VISIBLE);
            }else {
                if (recordsBean.getPriceType() == 1){
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getRetailPrice(),numcount) + ""));
                }else {
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getPrice(),numcount) + ""));
                }
                // The old-price text is cleared as well as hidden so that a recycled row cannot
                // show a stale amount.
                holder.ivProdOldprice.setText("");
                holder.rlOldprice.setVisibility(View.GONE);
                holder.viewRed.setVisibility(View.GONE);
            }
            //价格折扣率展示
            holder.circleProgressBar.setProgress((int) recordsBean.getDiscountRate());
            // The raw rate is shown here, and the ring gets that rate cut to an int.
            holder.tvPriceRate.setText(recordsBean.getDiscountRate()+"%");

        }else {
            // The exact comparison takes the plain path only when both factors are exactly 1,
            // meaning a rate of 100 and either no member or a member discount of 100.
            if (discount==1d && memberdisc==1d){
                //原价
                double discountRate = recordsBean.getDiscountRate();
                if (recordsBean.getPriceType() == 1){
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getRetailPrice(),numcount) + ""));
                }else {
                    holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getPrice(),numcount) + ""));
                }
                holder.ivProdOldprice.setText("");
                holder.rlOldprice.setVisibility(View.GONE);
                holder.viewRed.setVisibility(View.GONE);

                // memberdisc is 1 on this path, so the ring and label show the product rate
                // unchanged, e.g. 100.
                holder.circleProgressBar.setProgress((int) MoneyUtils.multiply(discountRate,memberdisc));
                holder.tvPriceRate.setText(MoneyUtils.multiply(discountRate,memberdisc)+"%");
            }else {
                holder.rlOldprice.setVisibility(View.VISIBLE);
                holder.ivProdOldprice.setText(context.getString(R.string.old_price)+StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getRetailPrice(),numcount) + ""));
                holder.viewRed.setVisibility(View.VISIBLE);
                // Member pricing stacks both discounts: with a member discount of 90, a rate of 80
                // and a retail price of 10000, the unit price is 0.9 × 80 × 10000 / 100 = 7200.
                if (memberPricing){//会员价格体系
                    double discountRate = recordsBean.getDiscountRate();
                    double retailPrice = MoneyUtils.divide(MoneyUtils.multiply(memberdisc, MoneyUtils.multiply(discountRate, recordsBean.getRetailPrice())), 100d);
                    if (recordsBean.getPriceType() == 1){
                        holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(retailPrice,numcount) + ""));
                    }else {
                        holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getPrice(),numcount) + ""));
                    }
                    // The ring and label show the combined rate on the 0–100 scale, e.g. 80 × 0.9
                    // = 72.
                    holder.circleProgressBar.setProgress((int) MoneyUtils.multiply(discountRate,memberdisc));
                    holder.tvPriceRate.setText(MoneyUtils.multiply(discountRate,memberdisc)+"%");
                }else {
                    // the lower of the product and member discount applies
                    double discountRate = discount > memberdisc ? memberdisc : discount;
                    // Both values are fractions here. For example, a product factor of 0.8 and a
                    // member factor of 0.9 pick 0.8, which gives a unit price of 8000 on a retail
                    // price of 10000.
                    double retailPrice = MoneyUtils.multiply(recordsBean.getRetailPrice(), discountRate);
                    if (recordsBean.getPriceType() == 1){
                        holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(retailPrice,numcount) + ""));
                    }else {
                        holder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(MoneyUtils.multiply(recordsBean.getPrice(),numcount) + ""));
                    }
                    // The chosen fraction is scaled back to the 0–100 scale for the ring and
                    // label, so 0.8 shows as 80.
                    holder.circleProgressBar.setProgress((int) MoneyUtils.multiply(discountRate,100d));
                    holder.tvPriceRate.setText(MoneyUtils.multiply(discountRate,100d)+"%");
                }
            }
        }

        try {
            if(!TextUtils.isEmpty(recordsBean.getImg())){
                // When the image field holds several comma-separated entries, only the part before
                // the first comma is loaded.
                if(recordsBean.getImg().contains(",")){
                    RequestCreator requestCreator = Picasso.with(context).load( recordsBean.getImg().substring(0,recordsBean.getImg().indexOf(",")));
                    // centerCrop works only because resize is also set on the same request before
                    // into runs.
                    requestCreator.centerCrop();
                    requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp29),
                            (int)context.getResources().getDimension(R.dimen.dp35));
                    requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default));
                    requestCreator.into(holder.ivProdPic);
                }else {
                    RequestCreator requestCreator = Picasso.with(context).load( recordsBean.getImg());
                    requestCreator.centerCrop();
                    requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp29),
                            (int)context.getResources().getDimension(R.dimen.dp35));
                    requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default));
                    requestCreator.into(holder.ivProdPic);
                }
            }else {
                // With no image, the default drawable is loaded through Picasso at the same size,
                // so a recycled row drops the previous record's picture.
                RequestCreator requestCreator = Picasso.with(context).load(R.mipmap.icon_cloth_default);
                requestCreator.centerCrop();
                requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp29),
                        (int)context.getResources().getDimension(R.dimen.dp35));
                requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default));
                requestCreator.into(holder.ivProdPic);
            }
        }catch (Exception e){
            // Image failures are printed and swallowed, so the listeners below are still attached.
            e.printStackTrace();
        }
        // These listeners capture the position at bind time, which goes stale if rows move without
        // a rebind; the lint warning about this is suppressed on the parameter.
        holder.checkBoxBcp.setOnClickListener(new SaleDataCheckListener(this, position, holder));
        holder.linProductItem.setOnClickListener(new SaleDataItemClickListener(this, position, recordsBean));
        holder.ivProdPic.setOnClickListener(new SaleDataSecondaryClickListener(this, recordsBean));
        holder.tvDeleteSom.setOnClickListener(new SaleDataSwipeClickListener(this, holder, position, recordsBean));
        holder.rl_round.setOnClickListener(new SaleDataRecordClickListener(this, position, recordsBean));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses this one layout, which matches the single constant view type.
        View view = inflater.inflate(R.layout.layout_sale_data_item, viewGroup, false);
        return new ItemHolder(view);
    }

    /**
     * Five callbacks, keyed by a row position, a record or both, which a host registers through
     * setItemClickListener.
     */
    public interface OnSaleItemListener {
        void onItemClick(SaleProductListEntity.RecordsBean recordsBean);

        void onCheckChanged(int position, boolean isChecked);

        void onItemSelected(int position, SaleProductListEntity.RecordsBean recordsBean);

        void onItemEdit(int position, SaleProductListEntity.RecordsBean recordsBean);

        void onItemDelete(int position, SaleProductListEntity.RecordsBean recordsBean);
    }


    /**
     * Its view fields are filled by ButterKnife.bind from the matching binding class when the
     * holder is created.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivProdPic;
        CheckBox checkBoxBcp;
        TextView ivProdCode;
        TextView ivProdSku;
        TextView ivProdCount;
        TextView ivProdXiaoji;
        TextView ivProdOldprice;
        SimpleRoundProgress circleProgressBar;
        TextView tvPriceRate;
        TextView tvDeleteSom;
        SwipeMenuLayout linProductItemSw;
        LinearLayout linProductItem;
        RelativeLayout rl_round;
        RelativeLayout rlOldprice;
        View viewRed;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
        }
    }
}
