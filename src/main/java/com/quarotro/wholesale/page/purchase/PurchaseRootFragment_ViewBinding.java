/*
 * Meets ButterKnife's Unbinder contract for PurchaseRootFragment without binding any view: the
 * deprecated constructor only forwards source's context, and unbind does nothing.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class PurchaseRootFragment_ViewBinding implements Unbinder {
  @Deprecated
  public PurchaseRootFragment_ViewBinding(PurchaseRootFragment target, View source) {
    this(target, source.getContext());
  }

  public PurchaseRootFragment_ViewBinding(PurchaseRootFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
