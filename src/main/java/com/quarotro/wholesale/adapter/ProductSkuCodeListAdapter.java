/*
 * Feeds a RecyclerView with one row per BarCodeSkuEntity.RecordsBean: a 1-based sort number, a
 * selection check box, a Picasso-loaded picture, title, retail price, color and size, a barcode
 * bitmap and a print-count field between minus and plus buttons. onBindViewHolder writes the bean
 * into the row and attaches fresh listener objects that receive this adapter with the bean, holder
 * or position. All binds read the records list, which setDatas replaces wholesale, and
 * setOnSkuItemListener stores the host callback.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener {
   private LayoutInflater inflater;
   Context context;
   /**
    * The empty list is replaced by the constructor argument; getItemCount and onBindViewHolder
    * dereference it, so a null list throws NullPointerException.
    */
   List<BarCodeSkuEntity.RecordsBean> records = new ArrayList<>();
   OnSkuItemListener listener;


   public ProductSkuCodeListAdapter(Context context, List<BarCodeSkuEntity.RecordsBean> records) {
      this.context = context;
      this.records = records;
      inflater = LayoutInflater.from(this.context);
   }

   /**
    * Views are assigned by ButterKnife.bind; textWatcher is not bound and is set during each bind
    * so the next bind of this holder can detach it.
    */
   public static class ItemHolder extends RecyclerView.ViewHolder {
      TextView tvProductSort;
      CheckBox checkBoxBcp;
      ImageView ivProductPicture;

      TextView tvProductTitle;
      TextView tvProductPprice;
      TextView tvCodeDeduce;
      EditText tvCodeNum;
      TextView tvCodeAdd;
      ImageView ivBarCode;
      TextView tv_bar_code;
      TextView tvProductSku;
      LinearLayout linNum;
      LinearLayout linProductItem;
      TextWatcher textWatcher;

      public ItemHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }

   //在父布局上投递处理该视图的任务
   public static void postScrollTo(final View view, final int distance) {
      final View parent = (View) view.getParent();

      // post queues the runnable on the UI thread instead of running it now, in the middle of the
      // bind.
      parent.post(new ViewTouchAreaEnlarger(view, distance, parent));

   }

   @Override
   public int getItemCount() {
      return records.size();
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      final BarCodeSkuEntity.RecordsBean bean = records.get(position);
      ItemHolder itemHolder = (ItemHolder) holder;
      // Display number is 1-based: position 0 shows "1".
      final int pos = position + 1;
      itemHolder.checkBoxBcp.setChecked(bean.isCheck());
      // Unchecked rows hide the stepper with INVISIBLE rather than GONE, so it keeps its space and
      // the row height does not change.
      if (bean.isCheck()) {
         itemHolder.linNum.setVisibility(View.VISIBLE);
         itemHolder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.warning_child_color));
      } else {
         itemHolder.linNum.setVisibility(View.INVISIBLE);
         itemHolder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
      }

      itemHolder.tvProductSku.setVisibility(View.VISIBLE);
      // Null or empty values fall back to fixed labels; the color label ends in a space, e.g. no
      // color and size "M" give "均色 M".
      String color = TextUtils.isEmpty(bean.getColor()) ? "均色 " : bean.getColor();
      String size = TextUtils.isEmpty(bean.getSize()) ? "均码" : bean.getSize();
      itemHolder.tvProductSku.setText(color + size);
      // The watcher of the holder's last bind goes first, so this text cannot reach its row.
      itemHolder.tvCodeNum.removeTextChangedListener(itemHolder.textWatcher);
      itemHolder.tvCodeNum.setText(bean.getPrintNum());
      // Appending an empty string passes a String; setText(int) would be taken as a string
      // resource id.
      itemHolder.tvProductSort.setText(pos + "");

      itemHolder.tvProductTitle.setText("商品" + (bean.getProductCode() == null ? "" : bean.getProductCode()) + "," + (bean.getProductName() == null ? "" : bean.getProductName()));
      itemHolder.tvProductPprice.setText("零售价 ￥" + StringUtil.formatAmountFen2Yuan(bean.getRetailPrice() + ""));

      // The barcode bitmap is regenerated on every bind at the pixel sizes of dp200 by dp40;
      // without a barcode the image stays in place but invisible.
      if (!TextUtils.isEmpty(bean.getBarcodeSingle())) {
         itemHolder.ivBarCode.setVisibility(View.VISIBLE);
         itemHolder.tv_bar_code.setText(bean.getBarcodeSingle());
         final int barCodeWidth = context.getResources().getDimensionPixelSize(R.dimen.dp200);
         final int barCodeHeight = context.getResources().getDimensionPixelSize(R.dimen.dp40);
         Bitmap mBitmap = CodeUtils.createBarcode(bean.getBarcodeSingle(), barCodeWidth, barCodeHeight);
         itemHolder.ivBarCode.setImageBitmap(mBitmap);
      } else {
         itemHolder.tv_bar_code.setText("");
         itemHolder.ivBarCode.setVisibility(View.INVISIBLE);
      }
      // Any exception from image loading is printed and swallowed, so the listeners below are
      // still attached.
      try {
         String imgUrl = bean.getImg();
         if (!TextUtils.isEmpty(imgUrl)) {
            // Only the text before the first comma is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg"; an
            // empty field loads the default drawable.
            if (imgUrl.contains(",")) {
               Picasso.with(context)
                       .load(imgUrl.substring(0, bean.getImg().indexOf(",")))
                       .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                       .into(itemHolder.ivProductPicture);
            } else {
               Picasso.with(context)
                       .load(imgUrl)
                       .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                       .into(itemHolder.ivProductPicture);
            }
         } else {
            Picasso.with(context)
                    .load(R.mipmap.icon_cloth_default)
                    .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                    .into(itemHolder.ivProductPicture);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      // setOnClickListener replaces the listener from the holder's earlier bind, so a recycled row
      // never keeps one tied to its old bean.
      itemHolder.linProductItem.setOnClickListener(new ProductSkuCodeClickListener(this, bean));


      postScrollTo(itemHolder.checkBoxBcp, 30);
      //选择商品
      itemHolder.checkBoxBcp.setOnClickListener(new ProductSkuCodeCheckListener(this, bean, itemHolder, position));



      //步进器
      itemHolder.tvCodeDeduce.setOnClickListener(new ProductSkuCodeMinusListener(this, bean, position, itemHolder));

      //进步器
      itemHolder.tvCodeAdd.setOnClickListener(new ProductSkuCodePlusListener(this, bean, position, itemHolder));

      itemHolder.ivProductPicture.setOnClickListener(new ProductSkuCodeDeleteListener(this, bean));

      // The focus listener receives the watcher; it is attached here only if the field kept its
      // focus through this bind.
      ProductSkuCodeTextWatcher textwatcher = new ProductSkuCodeTextWatcher(this, position);

      itemHolder.tvCodeNum.setOnFocusChangeListener(new ProductSkuCodeFocusListener(this, itemHolder, textwatcher));
      itemHolder.textWatcher = textwatcher;
      if (itemHolder.tvCodeNum.hasFocus()) {
         itemHolder.tvCodeNum.addTextChangedListener(textwatcher);
      }

   }

   @Override
   public int getItemViewType(int position) {
      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.layout_product_code_item, parent, false);
      return new ItemHolder(view);
   }

   @Override
   public void onClick(View view) {
      // Clicks are ignored until a listener is set; a non-null tag that is not a RecordsBean makes
      // the cast throw ClassCastException.
      if (listener != null)
         listener.onItemClick((BarCodeSkuEntity.RecordsBean) view.getTag());

   }

   /**
    * Stores the given list itself, not a copy, and redraws every row, since notifyDataSetChanged
    * reports no finer change.
    */
   public void setDatas(List<BarCodeSkuEntity.RecordsBean> records) {
      this.records = records;
      notifyDataSetChanged();
   }

   public void setOnSkuItemListener(OnSkuItemListener l) {
      this.listener = l;
   }

   /**
    * Host callbacks; within this adapter only onItemClick is invoked, from onClick.
    */
   public interface OnSkuItemListener {
      void onItemClick(BarCodeSkuEntity.RecordsBean entity);
      void onItemCountChanged(BarCodeSkuEntity.RecordsBean entity);

      void onCheckAll();


   }
}
