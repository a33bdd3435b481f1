package com.quarotro.wholesale.adapter.product;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.recyclerView.MultiItemAdapter;

import java.util.HashSet;
import java.util.List;

/**
 * 商品筛选抽屉：分组标题行（product_screen_title_item）后面跟着该组的选项行
 * （product_screen_child_item），两种行的 view type 就是各自的布局 id。
 * A group shows its first 6 options; a group whose title has isShow() (more than 6 options) can be
 * expanded by tapping its arrow (iv_square, a child click), which the host handles with
 * select/deselect on the group name. Each group is single choice (checkOption).
 */
public class ProdScreenAdapter extends MultiItemAdapter<ProdScreenListBean, BaseViewHolder> {

    /** 已展开的分组名称 */
    private final HashSet<String> expandedNames = new HashSet<>();

    public ProdScreenAdapter(List<ProdScreenListBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdScreenListBean item, int position) {
        if (item.getItemType() == R.layout.product_screen_child_item) {
            boolean visible = item.getPosition() < 6 || isSelected(item.getName());
            setItemVisible(visible, helper.itemView);
            if (!visible) {
                return;
            }
            helper.setText(R.id.tv_item_attrs, item.getFliterItemBean().getAttrName());
            if (item.isChecked()) {
                helper.setBackgroundRes(R.id.tv_item_attrs, R.drawable.common_rect_bac);
                helper.setTextColor(R.id.tv_item_attrs, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_item_attrs, R.drawable.white_rect_fliter);
                helper.setTextColor(R.id.tv_item_attrs, ContextCompat.getColor(helper.itemView.getContext(), R.color.textColor));
            }
        } else {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_whole, item.getWhole());
            if (item.isShow()) {
                helper.setVisible(R.id.iv_square);
                // The arrow points up while the group is expanded.
                helper.setImageResource(R.id.iv_square, isSelected(item.getName()) ? R.mipmap.ic_blue_top_arrow : R.mipmap.ic_blue_down_arrow);
                helper.addOnClickListener(R.id.iv_square);
            } else {
                helper.setInvisible(R.id.iv_square);
            }
        }
    }

    // A hidden option row takes no space in the grid.
    private void setItemVisible(boolean visible, View view) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            param.width = 0;
            param.height = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }

    /** 分组是否已展开 */
    public boolean isSelected(String name) {
        return expandedNames.contains(name);
    }

    public void select(String name) {
        expandedNames.add(name);
    }

    public void deselect(String name) {
        expandedNames.remove(name);
    }

    /**
     * 选中 position 处的选项：同组其他选项取消选中，标题显示该选项名称，然后刷新全部行。
     * A title row at position changes nothing.
     */
    public void checkOption(int position) {
        ProdScreenListBean picked = data.get(position);
        if (!picked.isChild()) {
            return;
        }
        String name = picked.getName();
        for (ProdScreenListBean item : data) {
            if (name.equals(item.getName())) {
                if (item.isChild()) {
                    item.setChecked(false);
                } else {
                    item.setWhole(picked.getFliterItemBean().getAttrName());
                }
            }
        }
        picked.setChecked(true);
        notifyDataSetChanged();
    }
}
