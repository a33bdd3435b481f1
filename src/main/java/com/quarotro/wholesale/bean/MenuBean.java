/*
 * Describes one menu entry with ids, name, code, icon, flags, type and order number, plus a list
 * of Perms entries. Perms repeats the ten scalar fields of MenuBean and adds description and url,
 * but it holds no list of its own. A MenuBean therefore reaches exactly one level of Perms below
 * it. The accessors only store and return values; nothing here sorts by orderNum or filters by
 * isDelete.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    private int empMenuId;
    private String icon;
    /**
     * isCommon and isDelete are int flags. When unset they read 0, and nothing here limits them to
     * 0 or 1.
     */
    private int isCommon;
    private int isDelete;
    private String menuCode;
    private int menuId;
    private String menuName;
    private int menuType;
    /**
     * orderNum is only stored. The perms keep whatever order the list was given in.
     */
    private int orderNum;
    /**
     * parentId is an int like menuId. The code only stores it and does not resolve it to another
     * entry.
     */
    private int parentId;
    private List<Perms> perms;

    public int getEmpMenuId() {
        return empMenuId;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getParentId() {
        return parentId;
    }

    public List<Perms> getPerms() {
        return perms;
    }

    public void setEmpMenuId(int empMenuId) {
        this.empMenuId = empMenuId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * The list is kept by reference, so changes the caller makes after this call show through
     * getPerms; null stays null.
     */
    public void setPerms(List<Perms> perms) {
        this.perms = perms;
    }

    /**
     * Perms does not extend MenuBean, so a field added to one is not shared by the other. Any copy
     * between them must be written field by field.
     */
    public static class Perms implements Serializable{

        private String description;
        private int empMenuId;
        private String icon;
        private int isCommon;
        private int isDelete;
        private String menuCode;
        private int menuId;
        private String menuName;
        private int menuType;
        private int orderNum;
        private int parentId;
        /**
         * url exists only on Perms, so a top-level MenuBean carries no url of its own.
         */
        private String url;

        public String getDescription() {
            return description;
        }

        public int getEmpMenuId() {
            return empMenuId;
        }

        public String getIcon() {
            return icon;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public int getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public int getMenuType() {
            return menuType;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getParentId() {
            return parentId;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmpMenuId(int empMenuId) {
            this.empMenuId = empMenuId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsCommon(int isCommon) {
            this.isCommon = isCommon;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
