/*
 * Serializable data for one pending order row, with a getter and setter for each field. It carries
 * an isCheck flag that starts false alongside the order data.
 */
package com.quarotro.wholesale;

import java.io.Serializable;

public class PendListBean implements Serializable {
   /**
    * Selection state lives on the bean, so it stays with the item when rows are recycled, and it
    * is serialized with the other fields.
    */
   private boolean isCheck = false;
   private int count;
   private String empName;
   private String memberName;
   private int pendOrderNo;
   /**
    * Stored as long, but setPrice takes an int, so values set through it stay within int range
    * before being widened.
    */
   private long price;
   private String remark;
   /**
    * Kept as the text it was given; nothing here parses it as a time.
    */
   private String updateTime;

   public int getCount() {
      return this.count;
   }

   public String getEmpName() {
      return this.empName;
   }

   public String getMemberName() {
      return this.memberName;
   }

   public int getPendOrderNo() {
      return this.pendOrderNo;
   }

   public long getPrice() {
      return this.price;
   }

   public String getRemark() {
      return this.remark;
   }

   public String getUpdateTime() {
      return this.updateTime;
   }

   public boolean isCheck() {
      return this.isCheck;
   }

   public void setCheck(boolean isCheck) {
      this.isCheck = isCheck;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setEmpName(String empName) {
      this.empName = empName;
   }

   public void setMemberName(String memberName) {
      this.memberName = memberName;
   }

   public void setPendOrderNo(int pendOrderNo) {
      this.pendOrderNo = pendOrderNo;
   }

   public void setPrice(int price) {
      this.price = price;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }
}
