/*
 * Holds one commission configuration: its id, the commission type as a code and as text, the
 * employee types as a list and as text, a list of CommissionForm bands, and free-text rules,
 * remark and update time. Fields are set and read through plain accessors without checks, so the
 * code and text forms of commissionType and empType can disagree when only one of them is updated.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionSettingBean implements Serializable {
    private String calculationRules;
    private int commissionType;
    private String commissionTypeStr;
    private String confId;
    private String empTypeStr;
    /**
     * Starts true, unlike every other field here. The accessor pair isMyshop and setMyshop gives
     * accessor-based tools the property name myshop.
     */
    private boolean isMyshop = true;
    private String remake;
    private String updateTime;
    /**
     * Bands are held by reference and stay in whatever order the caller gave; the field is null
     * until setCommissionForm is called.
     */
    private List<CommissionForm> commissionForm;
    /**
     * Integer codes of employee types. empTypeStr is a separate field and is not derived from this
     * list.
     */
    private List<Integer> empType;

    public String getCalculationRules() {
        return calculationRules;
    }

    public List<CommissionForm> getCommissionForm() {
        return commissionForm;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public String getCommissionTypeStr() {
        return commissionTypeStr;
    }

    public String getConfId() {
        return confId;
    }

    public List<Integer> getEmpType() {
        return empType;
    }

    public String getEmpTypeStr() {
        return empTypeStr;
    }

    public String getRemake() {
        return remake;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isMyshop() {
        return isMyshop;
    }

    public void setCalculationRules(String calculationRules) {
        this.calculationRules = calculationRules;
    }

    public void setCommissionForm(List<CommissionForm> commissionForm) {
        this.commissionForm = commissionForm;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionTypeStr(String commissionTypeStr) {
        this.commissionTypeStr = commissionTypeStr;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setEmpType(List<Integer> empType) {
        this.empType = empType;
    }

    public void setEmpTypeStr(String empTypeStr) {
        this.empTypeStr = empTypeStr;
    }

    public void setMyshop(boolean myshop) {
        isMyshop = myshop;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
