/*
 * Binds a two-level filter list. Title rows carry a group name and its current value, and child
 * rows carry options grouped under the same name. A set of expanded group names decides whether
 * child rows past the first six are laid out, and which arrow a title shows; callers change it
 * with select and deselect and then refresh. checkOption keeps one checked child per name and
 * copies that option's text into the title row before redrawing the whole list.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DeploymentScreenBean;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.recyclerView.SingleItemAdapter;

import java.util.HashSet;
import java.util.List;

public class DeploymentScreenAdapter extends SingleItemAdapter<DeploymentScreenBean,BaseViewHolder> {
    /**
     * Names of the groups currently expanded; being a HashSet, a name selected twice is stored
     * once.
     */
    private HashSet<String> mHashStrings=new HashSet<String>();
    public DeploymentScreenAdapter(List<DeploymentScreenBean> datas) {
        super(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeploymentScreenBean item,int position) {
        switch (helper.getItemViewType()){
            case R.layout.item_deployment_screen_child:
                // A child whose getPosition() is under 6 always shows; any other child shows only
                // while its group name is expanded. A value of 5 shows, while 6 collapses unless
                // the name is in the set.
                if(item.getPosition()<6||isSelected(item.getName())){
                    setItemVisible(true,helper.itemView);
                    helper.setText(R.id.tv_item_attrs,item.getAttrName());
                    // Both branches set background and text color because a recycled holder keeps
                    // the style of the last row it showed.
                    if(item.isChecked()){
                        helper.setBackgroundRes(R.id.tv_item_attrs,R.drawable.common_rect_bac);
                        helper.setTextColor(R.id.tv_item_attrs,ContextCompat.getColor(getContext(),R.color.white));
                    }else{
                        helper.setBackgroundRes(R.id.tv_item_attrs,R.drawable.white_rect_fliter);
                        helper.setTextColor(R.id.tv_item_attrs,ContextCompat.getColor(getContext(),R.color.textColor));
                    }

                }else{
                    setItemVisible(false,helper.itemView);
                }
                break;
            case R.layout.item_deployment_screen_title:
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_whole,item.getWhole());
                boolean show=item.isShow();
                if(show){
                    helper.setVisible(R.id.iv_square);
                    // The arrow appears only when isShow is true, pointing up for an expanded
                    // group and down otherwise.
                    boolean b = isSelected(item.getName());
                    helper.setImageResource(R.id.iv_square,b? R.mipmap.ic_blue_top_arrow:R.mipmap.ic_blue_down_arrow);
                }else{
                    helper.setAllInvisible(R.id.iv_square);
                }
                break;
            default:break;
        }
    }
    /**
     * Zero width and height plus GONE make a hidden row take no space; the visible branch restores
     * full width and wrapped height, so every bind must call this either way.
     */
    public void setItemVisible(boolean needVisibleButHidden, View view) {

        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//这里注意使用自己对应的布局params
        if (needVisibleButHidden) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }

    public boolean isSelected(String name){
        for(String item: mHashStrings){
            if(item.equals(name)){
                return true;
            }
        }
        return false;
    }
    public void deselect(String name){
        mHashStrings.remove(name);
    }

    public void select(String name) {
        mHashStrings.add(name);
    }

    /**
     * 选中该子项，取消同名的其他子项并更新标题显示的值，然后刷新所有item
     */
    public void checkOption(int position) {
        DeploymentScreenBean dataBean = data.get(position);
        if (dataBean.isChild()){
            String name=dataBean.getName();
            // Unchecks every child with the chosen name, including the chosen row itself, and
            // writes the option text into the matching title; the chosen row is checked only after
            // the loop, so the loop must run first.
            for(DeploymentScreenBean item: data){
                if(item.getName().equals(name)){
                    if(item.isChild()){
                        item.setChecked(false);
                    }else{
                        item.setWhole(dataBean.getAttrName());
                    }
                }
            }
            dataBean.setChecked(true);
            notifyDataSetChanged();
        }
    }

}
