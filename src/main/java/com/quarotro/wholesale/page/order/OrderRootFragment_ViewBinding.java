/*
 * Binding for OrderRootFragment with nothing to bind. The View constructor forwards source's
 * Context to an empty constructor, and unbind does nothing.
 */
package com.quarotro.wholesale.page.order;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class OrderRootFragment_ViewBinding implements Unbinder {
  @Deprecated
  public OrderRootFragment_ViewBinding(OrderRootFragment target, View source) {
    this(target, source.getContext());
  }

  public OrderRootFragment_ViewBinding(OrderRootFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
