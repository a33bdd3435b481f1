/*
 * Holds the view references of one product row so RecyclerView can reuse them, from the picture
 * and row number to the prices, the state and the row container.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ProductListAdapter$ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_product_picture;       //产品照片
        TextView tv_product_sort;           //序号
        CheckBox check_box_bcp;
        TextView tv_product_factory;        // 商品产地
        TextView tv_product_title;          //产品标题
        TextView tv_product_name;           //产品名
        TextView tv_product_jprice;         //商品进价
        TextView tv_product_pprice;         //商品批发价
        TextView tv_product_lprice;         //商品零售价
        TextView tv_product_type;           // 产品类型
        TextView tv_product_state;          //商品状态显示
        LinearLayout lin_product_item;      //产品条目

        /**
         * Only passes the view on. The fields stay null until a
         * ProductListAdapter$ItemHolder_ViewBinding is constructed for this holder.
         */
        protected ProductListAdapter$ItemHolder(View itemView) {
            super(itemView);
        }
    }
