/*
 * Empty ButterKnife binding for the root fragment: both constructors bind nothing, and the View
 * constructor only passes the view's context along.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class TransferRootFragment_ViewBinding implements Unbinder {
  public TransferRootFragment_ViewBinding(TransferRootFragment target, Context context) {
  }

  @Deprecated
  public TransferRootFragment_ViewBinding(TransferRootFragment target, View source) {
    this(target, source.getContext());
  }

  /**
   * No views were bound, so nothing is released.
   */
  @Override
  public void unbind() {
  }
}
