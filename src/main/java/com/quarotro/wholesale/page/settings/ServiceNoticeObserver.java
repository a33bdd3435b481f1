/*
 * Copies each non-null service notice from LiveData into the about-us fragment. It then shows the
 * values of getDueDate, getWx and getHotline in three text views. A null value leaves the stored
 * notice and the texts unchanged.
 */
package com.quarotro.wholesale.page.settings;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ServiceNoticeBean;

class ServiceNoticeObserver implements Observer<ServiceNoticeBean> {
  final AboutUsFragment fragment;

  ServiceNoticeObserver(final AboutUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(ServiceNoticeBean serviceNoticeBean) {
    if(serviceNoticeBean!=null){
      fragment.serviceNotice=serviceNoticeBean;
      fragment.tvSeverDate.setText(fragment.serviceNotice.getDueDate());
      fragment.tvWechart.setText(fragment.serviceNotice.getWx());
      fragment.tvPhone.setText(fragment.serviceNotice.getHotline());
    }
  }
}
