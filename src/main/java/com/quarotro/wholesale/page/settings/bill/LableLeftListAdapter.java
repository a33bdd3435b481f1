/*
 * Shows a read-only preview of a label layout in a RecyclerView. Each entry of datas is a field
 * code string such as "3" or "-3", and getItemViewType maps it to a header, text or bar code row.
 * Code "0" gives a header row with nothing bound, "12" a row with a barcode image drawn from fixed
 * sample text, and every other code a text row whose wording getLabel builds from a string
 * resource plus a sample value. The sign of a code never changes the preview; setCurrency only
 * picks the price symbol used on later binds.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffBean;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.util.List;

public class LableLeftListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener{
    /**
     * Field code strings in display order; the adapter holds the caller's list reference and reads
     * it on every count, type and bind call.
     */
    private List<String> datas;
    private LayoutInflater inflater;
    private Context context;
    private OnLabelItemClickListener listener;
    /**
     * Read by getLabel: "0" selects ¥ prices, any other value HK$.
     */
    private  String currency ="0";


    /**
     * View type ids; as final int fields with literal initialisers they are constant expressions,
     * which the case labels in onCreateViewHolder require.
     */
    private final int typeHead =0;
    private final int typeNormal=1;
    private final int typeCode=2;


    public LableLeftListAdapter(Context context, List<String> datas){
        this.context =context;
        this.datas =datas;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Only stores the flag; rows already on screen keep their old symbol until they are rebound,
     * for example through setDatas.
     */
    public  void setCurrency(String currency){
        this.currency =currency;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built or reset with a null list.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example "-12" maps to typeCode and "4" to typeNormal.
        return  getViewTypeFor(datas.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class that onCreateViewHolder picked from the item's view type,
        // so a header holder is left untouched.
        if (holder  instanceof  ItemHeadHolder){
            // the header row has nothing to bind
        }else  if(holder  instanceof  ItemNormalHolder){
            bindNormalHolder(holder,position);
        }else if(holder  instanceof  ItemCodeHolder){
            bindCodeHolder(holder,position);
        }
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while no listener is set; the row is always reported as position 0.
        if(null!=listener){
            listener.onItemClick((StaffBean)view.getTag(),0);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than the three ids falls back to a text row.
        switch (viewType){
            case typeHead:
                view =inflater.inflate(R.layout.layout_lable_left_head_item, parent, false);
                return  new ItemHeadHolder(view);
            case  typeNormal:
                view =inflater.inflate(R.layout.layout_lable_left_normal_item, parent, false);
                return  new ItemNormalHolder(view);
            case  typeCode:
                view =inflater.inflate(R.layout.layout_lable_left_code_item, parent, false);
                return   new ItemCodeHolder(view);
            default:
                view =inflater.inflate(R.layout.layout_lable_left_normal_item, parent, false);
                return  new ItemNormalHolder(view);

        }
    }

    public interface OnLabelItemClickListener{
        void  onItemClick(StaffBean bean, int position);
    }


    /**
     * Keeps the given list itself rather than a copy, then rebinds every row.
     */
    public  void setDatas(List<String> datas){
        this.datas =datas;
        notifyDataSetChanged();
    }



    /**
     * tvNameHead is bound but onBindViewHolder never writes it, so the header shows whatever
     * layout_lable_left_head_item holds.
     */
    public static class ItemHeadHolder extends RecyclerView.ViewHolder {
        TextView tvNameHead;
        public ItemHeadHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching ItemHeadHolder_ViewBinding, which fills
            // tvNameHead from the inflated view.
            ButterKnife.bind(this,view);

        }
    }

    public static class ItemNormalHolder extends RecyclerView.ViewHolder {
        TextView tvNormalName;
        public ItemNormalHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    public static class ItemCodeHolder extends  RecyclerView.ViewHolder{
        ImageView ivBarCode;
        public ItemCodeHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Empty or null codes return early, leaving the recycled holder's previous image in place.
     */
    private void bindCodeHolder(RecyclerView.ViewHolder holder,int position) {
        final   String  item  =datas.get(position);
        if(TextUtils.isEmpty(item)){
            return;
        }
        ItemCodeHolder codeHolder =(ItemCodeHolder) holder;

        // The bitmap is rebuilt on every bind from fixed sample text at 480 by 140 dp converted to
        // pixels; the item only decides that this row is a bar code row.
        codeHolder.ivBarCode.setImageBitmap(CodeUtils.createBarcode("XY1234567890", TransformDpiUtils.dip2px(context, 480f),TransformDpiUtils.dip2px(context, 140f)));
    }

    private void bindNormalHolder(RecyclerView.ViewHolder holder,int position) {
        final   String  item  =datas.get(position);
        // Empty or null codes return early, so a recycled row keeps its previous text.
        if(TextUtils.isEmpty(item)){
            return;
        }
        ItemNormalHolder normalHolder =(ItemNormalHolder) holder;
        normalHolder.tvNormalName.setText(getLabel(item));
    }


    // preview text of a label field; a leading "-" marks the field as hidden
    private String getLabel( String label){
        // Each code and its minus form share a case; price codes 5, 6, 14 and 15 pick the symbol
        // from currency, so with currency "1" the code "-6" gives the diccount_price text followed
        // by ：HK$100.00, and unknown codes give an empty string.
        switch (label){
            case "0" :
            case "-0" :
                return context.getString(R.string.shop);
            case "1" :
            case "-1" :
                return context.getString(R.string.product_code)+"：001";
            case "2" :
            case "-2" :
                return context.getString(R.string.name)+"：毛衣";
            case "3" :
            case "-3" :
                return context.getString(R.string.color)+"：白色";
            case "4" :
            case "-4" :
                return context.getString(R.string.size)+"：S";
            case "5" :
            case "-5" :
                // Compares the string, so only exactly "0" gives ¥; null currency would throw
                // here.
                if(currency.equals("0")){
                    return context.getString(R.string.retail_price)+"：¥100.00";
                }else{
                    return context.getString(R.string.retail_price)+"：HK$100.00";
                }
            case "6" :
            case "-6" :
                if(currency.equals("0")){
                    return context.getString(R.string.diccount_price)+"：¥100.00";
                }else{
                    return context.getString(R.string.diccount_price)+"：HK$100.00";
                }
            case "14" :
            case "-14" :
                if(currency.equals("0")){
                    return context.getString(R.string.special_offer)+"：¥100.00";
                }else{
                    return context.getString(R.string.special_offer)+"：HK$100.00";
                }
            case "15" :
            case "-15" :
                if(currency.equals("0")){
                    return context.getString(R.string.member_price)+"：¥100.00";
                }else{
                    return context.getString(R.string.member_price)+"：HK$100.00";
                }

            case "7" :
            case "-7" :
                return context.getString(R.string.Ingredient_content)+"：80%粘纤";
            case "8" :
            case "-8" :
                return context.getString(R.string.prod_stand)+"：GB/T222-21";
            case "9" :
            case "-9" :
                return context.getString(R.string.safe_level)+"：B类";
            case "10" :
            case "-10" :
                return context.getString(R.string.quality_level)+"：A类";
            case "11" :
            case "-11" :
                return context.getString(R.string.laundry_guide)+"：手洗";
            case "13" :
            case "-13" :
                return context.getString(R.string.brand)+"：示例品牌";
            case "12" :
            case "-12" :
                // No sample value here, because code 12 is drawn as a barcode image, not text.
                return context.getString(R.string.bar_code);
            case "16" :
            case "-16" :
                return context.getString(R.string.ground)+"：深圳市宝安区";
            case "17" :
            case "-17" :
                return context.getString(R.string.dealer)+"：示例品牌";
            default:
                return "";
        }
    }

    /**
     * Codes are matched as exact strings, so " 3" or "+3" fall to default; only "0"/"-0" yields a
     * header and "12"/"-12" a bar code row.
     */
    private  int getViewTypeFor(String label){
        int typeFlag ;
        switch (label){
            case "0" :
            case "-0" :
                typeFlag =typeHead;
                break;
            case "1" :
            case "-1" :
            case "2" :
            case "-2" :
            case "3" :
            case "-3" :
            case "4" :
            case "-4" :
            case "5" :
            case "-5" :
            case "6" :
            case "-6" :
            case "7" :
            case "-7" :
            case "8" :
            case "-8" :
            case "9" :
            case "-9" :
            case "10" :
            case "-10" :
            case "11" :
            case "-11" :
            case "13" :
            case "-13" :
            case "14" :
            case "-14" :
            case "15" :
            case "-15" :
            case "16" :
            case "-16" :
            case "17" :
            case "-17" :
                typeFlag =typeNormal;
                break;
            case "12" :
            case "-12" :
                typeFlag =typeCode;
                break;
            // Default also yields typeNormal, so any unlisted code still gets a text row rather
            // than an error.
            default:
                typeFlag =typeNormal;
        }
        return typeFlag;
    }

}
