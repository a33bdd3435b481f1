/*
 * Binds nothing for ReturnRootFragment: the View constructor delegates to the Context one, both
 * are empty, and unbind does nothing.
 */
package com.quarotro.wholesale.page.returns;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class ReturnRootFragment_ViewBinding implements Unbinder {
  public ReturnRootFragment_ViewBinding(ReturnRootFragment target, Context context) {
  }

  @Deprecated
  public ReturnRootFragment_ViewBinding(ReturnRootFragment target, View source) {
    this(target, source.getContext());
  }

  @Override
  public void unbind() {
  }
}
