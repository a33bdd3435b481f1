/*
 * Groups two lists of selectable attribute options, one for color and one for size, and each entry
 * carries a display name, a numeric id and two selection flags. Both lists use the nested
 * ColorBean type. SizeBean has the same four fields but is a separate class, and this outer class
 * does not refer to it. The beans only store state, so whatever code sets check and canCancel
 * decides what they mean.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class ApecsAttrEntity implements Serializable{

    /**
     * Both lists stay null until a setter or a deserializer fills them, so iterating them before
     * that throws NullPointerException.
     */
    private List<ColorBean> color;
    private List<ColorBean> size;

    public List<ColorBean> getColor() {
        return color;
    }

    public List<ColorBean> getSize() {
        return size;
    }

    public void setColor(List<ColorBean> color) {
        this.color = color;
    }

    public void setSize(List<ColorBean> size) {
        this.size = size;
    }

    public static class ColorBean implements Serializable {
        private String attrName;
        private int specsAttrId;
        private boolean canCancel;
        private boolean check;

        public String getAttrName() {
            return attrName;
        }

        public int getSpecsAttrId() {
            return specsAttrId;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setSpecsAttrId(int specsAttrId) {
            this.specsAttrId = specsAttrId;
        }
    }

    /**
     * Unlike ColorBean, SizeBean does not implement Serializable, so Java object serialization
     * rejects an instance of it with NotSerializableException.
     */
    public static class SizeBean {
        private String attrName;
        private int specsAttrId;
        private boolean canCancel;
        private boolean check;

        public String getAttrName() {
            return attrName;
        }

        public int getSpecsAttrId() {
            return specsAttrId;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setSpecsAttrId(int specsAttrId) {
            this.specsAttrId = specsAttrId;
        }
    }
}
