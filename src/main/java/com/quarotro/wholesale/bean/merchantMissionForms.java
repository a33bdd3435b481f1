/*
 * Groups an employee id with a basic wage and a planned work amount, all ints. The only
 * constructor takes all three, so there is no no-argument constructor. Unlike the other beans
 * here, it does not implement Serializable.
 */
package com.quarotro.wholesale.bean;

public class merchantMissionForms {
   private int empId;
    private int basicWage;
    private int prepareWorkAmount;

    public merchantMissionForms(int empId, int basicWage, int prepareWorkAmount) {
        this.empId = empId;
        this.basicWage = basicWage;
        this.prepareWorkAmount = prepareWorkAmount;
    }

    public int getBasicWage() {
        return basicWage;
    }

    public int getEmpId() {
        return empId;
    }

    public int getPrepareWorkAmount() {
        return prepareWorkAmount;
    }

    public void setBasicWage(int basicWage) {
        this.basicWage = basicWage;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setPrepareWorkAmount(int prepareWorkAmount) {
        this.prepareWorkAmount = prepareWorkAmount;
    }
}
