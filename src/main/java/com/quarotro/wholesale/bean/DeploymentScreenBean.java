/*
 * Builds list items for a screen, each passing an item type to BaseMultiItemEntity. The first
 * constructor makes an entry with a name, a whole text and a show flag. The second makes an entry
 * with an id, an attribute name and a position.
 */
package com.quarotro.wholesale.bean;

public class DeploymentScreenBean extends BaseMultiItemEntity {
    private boolean isShow=false;
    private String name;
    private String whole;
    /**
     * -1 marks an item with no id, and isChild depends on it. The first constructor always yields
     * isChild() false; the second yields true unless it is given -1.
     */
    private int id=-1;
    /**
     * Starts unchecked under both constructors, and only setChecked changes it.
     */
    private boolean isChecked=false;
    private String attrName;
    private int position;

    public DeploymentScreenBean(int itemType, String name, String whole, boolean isShow) {
        super(itemType);
        this.name = name;
        this.whole = whole;
        this.isShow = isShow;
    }

    public DeploymentScreenBean(int itemType, String name, int id,String attrName,int position) {
        super(itemType);
        this.id=id;
        this.attrName=attrName;
        this.name = name;
        this.position=position;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWhole() {
        return whole;
    }

    public void setWhole(String whole) {
        this.whole = whole;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public boolean isChild(){
        return id!=-1;
    }
}
