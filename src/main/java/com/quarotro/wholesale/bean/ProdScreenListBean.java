package com.quarotro.wholesale.bean;

/**
 * One row of the product filter panel: a title row (name, the selected text in whole, isShow
 * when the group can be expanded) or an option row carrying its FliterItemBean and position.
 */
public class ProdScreenListBean extends BaseMultiItemEntity {
    private boolean isShow = false;
    private String name;
    private String whole;
    private FliterItemBean fliterItemBean;
    private int position;
    private boolean isChecked = false;

    public ProdScreenListBean(int itemType, String name, String whole, boolean isShow) {
        super(itemType);
        this.name = name;
        this.whole = whole;
        this.isShow = isShow;
    }

    public ProdScreenListBean(int itemType, String name, FliterItemBean fliterItemBean, int position) {
        super(itemType);
        this.name = name;
        this.fliterItemBean = fliterItemBean;
        this.position = position;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getWhole() {
        return whole;
    }

    public void setWhole(String whole) {
        this.whole = whole;
    }

    public FliterItemBean getFliterItemBean() {
        return fliterItemBean;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Option rows are the ones built with a FliterItemBean.
     */
    public boolean isChild() {
        return fliterItemBean != null;
    }
}
