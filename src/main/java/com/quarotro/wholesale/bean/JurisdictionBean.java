/*
 * One row that holds either a Father or a MenuBean.Perms together with a checked flag. Each
 * constructor fills one of the two and passes itemType to the BaseMultiItemEntity constructor.
 */
package com.quarotro.wholesale.bean;

public class JurisdictionBean extends BaseMultiItemEntity {
    private Father father;
    private MenuBean.Perms perms;
    private boolean checked = false;

    public JurisdictionBean(int itemType, boolean checked, Father father) {
        super(itemType);
        this.checked = checked;
        this.father = father;
    }

    public JurisdictionBean(int itemType, boolean checked, MenuBean.Perms perms) {
        super(itemType);
        this.checked = checked;
        this.perms = perms;
    }

    public Father getFather() {
        return father;
    }

    public MenuBean.Perms getPerms() {
        return perms;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The result depends only on whether father is non-null. Rows from the Perms constructor
     * report false, setFather(null) makes a Father row report false, and setPerms on a Father row
     * leaves it true.
     */
    public boolean isFather() {
        return father != null;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFather(Father father) {
        this.father = father;
    }

    public void setPerms(MenuBean.Perms perms) {
        this.perms = perms;
    }

    /**
     * The ids are 0 and name is null until their setters run.
     */
    public static class Father {

        private int empMenuId;
        private int menuId;
        private String name;

        public int getEmpMenuId() {
            return empMenuId;
        }

        public int getMenuId() {
            return menuId;
        }

        public String getName() {
            return name;
        }

        public void setEmpMenuId(int empMenuId) {
            this.empMenuId = empMenuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
