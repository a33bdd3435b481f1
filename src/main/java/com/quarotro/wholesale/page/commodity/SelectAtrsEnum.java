/*
 * Lists the attribute pickers with a type id, a dialog title and a layout resource; every constant
 * uses dialog_select_picture.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;

/**
 * typeId is not unique: COLOR and SEASON share 1, SIZE and BRAND 2, UNIT and TYPE 4, so a typeId
 * cannot identify one constant.
 */
public enum SelectAtrsEnum {
    ATTR_COLOR(1, "选择颜色", R.layout.dialog_select_picture),
    ATTR_SIZE(2, "选择尺码", R.layout.dialog_select_picture),
    ATTR_SEASON(1, "选择季节", R.layout.dialog_select_picture),
    ATTR_BRAND(2, "选择品牌", R.layout.dialog_select_picture),
    ATTR_SEX(3, "选择性别", R.layout.dialog_select_picture),
    ATTR_UNIT(4, "选择单位", R.layout.dialog_select_picture),
    ATTR_TYPE(4, "选择类别", R.layout.dialog_select_picture),
    ATTR_PART(5, "选择成分", R.layout.dialog_select_picture);

    int typeId;
    int layoutSrc;
    String title;

    public int getTypeId() {
        return typeId;
    }

    public int getLayoutSrc() {
        return layoutSrc;
    }

    /**
     * Setters change the single shared constant, so a change is seen by every user of the enum for
     * the rest of the process.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setLayoutSrc(int layoutSrc) {
        this.layoutSrc = layoutSrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    SelectAtrsEnum(int typeId, String title, int layoutSrc) {
        this.typeId = typeId;
        this.layoutSrc = layoutSrc;
        this.title = title;
    }
}
