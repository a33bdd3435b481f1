/*
 * Fills in the product dialog's layout once TDialog inflates it. It hands the color and size
 * RecyclerViews, the multi-select CheckBox and the price view to PurchaseStockDialog, builds both
 * lists, then shows the product code, name and first image. The steps run in a fixed order because
 * each reads what the one before stored on the dialog. Tapping the image runs
 * ImagePreviewClickListener, which reads this binder's bean and dialog.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

class ProductDialogBinder implements OnBindViewListener {
  final PurchaseStockDialog dialog;
  final ProductInfoListBean bean;
  /**
   * Raw list of StockAttrBean passed to show(); elements are cast when read.
   */
  final List colorList;

  ProductDialogBinder(PurchaseStockDialog dialog, ProductInfoListBean bean, List colorList) {
    this.dialog = dialog;
    this.bean = bean;
    this.colorList = colorList;
  }

  @Override
  @SuppressLint("WrongConstant")
  public void bindView(BindViewHolder holder) {
    this.dialog.colorRecycler = (RecyclerView)holder.bindView.findViewById(R.id.rv_color);
    this.dialog.sizeRecycler = (RecyclerView)holder.bindView.findViewById(R.id.rv_size);
    this.dialog.multiCheck = (CheckBox)holder.bindView.findViewById(R.id.check_box_mul);
    TextView tvpCode = (TextView)holder.bindView.findViewById(R.id.tv_prd_code);
    this.dialog.priceView = (TextView)holder.bindView.findViewById(R.id.tv_prd_price);
    this.dialog.priceView.setText(StringUtil.formatAmountFen2Yuan(this.bean.getRetailPrice()));
    // Must follow the recycler lookups, since initColorList attaches its adapter to colorRecycler,
    // and must precede the next line, which needs colorAdapter.
    this.dialog.initColorList();
    // Seeds the size list with the rows of the color at the adapter's selected position; colorList
    // must hold an entry at that index or get throws.
    this.dialog.sizeItems.addAll(((StockAttrBean) this.colorList.get(this.dialog.colorAdapter.getSelectedPosition())).getListRow());
    this.dialog.initSizeList();
    this.dialog.multiCheck.setOnCheckedChangeListener(new CheckChangeListener(this));
    ImageView ivProd = (ImageView)holder.bindView.findViewById(R.id.iv_prod_cloth);
    if (this.bean != null) {
      tvpCode.setText(this.bean.getProductCode() + "," + this.bean.getProductName());
      try {
        RequestCreator markItemRequestCreator;
        String str = this.bean.getImg();
        if (!TextUtils.isEmpty(str)) {
          // A comma-separated image string loads only the part before the first comma, and an
          // empty one loads the default cloth icon. That icon is also the placeholder in every
          // case.
          if (str.contains(","))  {
            markItemRequestCreator = Picasso.with(this.dialog.context).load(str.substring(0, this.bean.getImg().indexOf(",")));
            markItemRequestCreator.placeholder(ContextCompat.getDrawable(dialog.context, R.mipmap.icon_cloth_default));
          }  else  {
            markItemRequestCreator = Picasso.with(this.dialog.context).load(str);
            markItemRequestCreator.placeholder(ContextCompat.getDrawable(this.dialog.context, R.mipmap.icon_cloth_default));
          }
        } else {
          markItemRequestCreator =
              Picasso.with(this.dialog.context).load(R.mipmap.icon_cloth_default);
          markItemRequestCreator.placeholder(ContextCompat.getDrawable(this.dialog.context, R.mipmap.icon_cloth_default));
        }
        markItemRequestCreator.into(ivProd);
      } catch (Exception exception) {
        exception.printStackTrace();
      }

      ivProd.setOnClickListener(new ImagePreviewClickListener(this));
    }
  }
}
