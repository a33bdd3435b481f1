package com.quarotro.wholesale.page.statistics.achievement;

class DatePickCallback extends com.dou361.dialogui.d.o {

    final EmployeeCommissionFragment fragment;

    DatePickCallback(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void a(int year, String dateStr) {
        fragment.tvDate.setText(dateStr);

    }

}
