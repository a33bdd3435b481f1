/*
 * Callback given the clicked view and the index of the group whose parent row was clicked.
 */
package com.quarotro.wholesale.adapter.GroupAdapter;

import android.view.View;

/**
 * 分组父项点击
 */
public interface ItemClickListener {
    void onItemClick(View view, int groupPosition);
}
