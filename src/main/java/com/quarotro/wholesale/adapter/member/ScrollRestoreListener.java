/*
 * After a member row's layout, scrolls it to the adapter's shared offset, once per holder, as
 * tracked by the holder's flag.
 */
package com.quarotro.wholesale.adapter.member;

import android.view.ViewTreeObserver;

class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MemberAdapter adapter;
    final MemberAdapter.ItemHolder holder;


    ScrollRestoreListener(MemberAdapter adapter, MemberAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // 布局完成后，恢复水平滑动位置
        if (!holder.isScrollInitialized()) {
            // This runs after layout because the scroll view has measured content only then, so
            // scrollTo can reach the stored offset.
            holder.horItemScrollview.scrollTo(adapter.scrollX, 0);
            // 标记为已初始化，确保只执行一次
            holder.setScrollInitialized(true);
        }
    }
}
