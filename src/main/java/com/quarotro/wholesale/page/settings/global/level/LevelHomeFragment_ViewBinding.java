/*
 * Fills LevelHomeFragment's add icon and recycler view from the inflated layout. It fails at bind
 * time if either id is missing or holds another view type. unbind clears both and throws if it is
 * called twice.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LevelHomeFragment_ViewBinding implements Unbinder {
  private LevelHomeFragment target;

  public LevelHomeFragment_ViewBinding(LevelHomeFragment target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LevelHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running again.
    this.target = null;

    target.ivAdd = null;
    target.recyclerView = null;
  }
}
