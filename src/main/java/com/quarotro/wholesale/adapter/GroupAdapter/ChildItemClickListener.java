/*
 * Callback given the clicked view, the group index, and the child's index within that group.
 */
package com.quarotro.wholesale.adapter.GroupAdapter;

import android.view.View;

/**
 * 分组子项点击
 */
public interface ChildItemClickListener {
    void onChildItemClick(View view, int groupPosition, int childPosition);
}
