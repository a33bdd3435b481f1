/*
 * Wraps the caller's adapter in a FooterAdapter that adds one footer item after the caller's
 * items; the footer item holds the loading and end views. Forward scrolls call checkLoadMore. When
 * the last real item is visible and mState is DEFAULT, it switches to LOADING and posts
 * onLoadMore; the caller then returns mState to DEFAULT or END. updateFooter rebuilds both views'
 * visibility from mState and from whether the list has items, and it runs after each state change,
 * adapter swap, count change and footer bind. Footer holders are never recycled, so the two foot
 * views move into each new footer container, and grid or staggered layouts give that container a
 * full row.
 */
package com.valnono.haide.lib_common.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 带"加载更多"的 RecyclerView（下拉刷新由外层的 SwipeRefreshLayout 负责）。
 * <p>
 * 列表底部有一个尾部项：加载中显示 {@link #setFootLoadingView(View)} 设置的视图，
 * 没有更多数据时显示 {@link #setFootEndView(View)} 设置的视图，其它时候不占高度。
 * 用户向下（或向右）滑到最后一项时回调 {@link com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener#onLoadMore()}，
 * 加载结束后调用方必须调用 loadMoreComplete / loadMoreEnd / loadMoreFail 之一，之前不会再次回调。
 * <ul>
 * <li>loadMoreComplete：本页加载完成，可以继续加载（刷新第一页后也调用它，会清除"没有更多"状态）</li>
 * <li>loadMoreEnd：没有更多数据，显示尾部的结束视图，不再回调</li>
 * <li>loadMoreFail：加载失败，隐藏加载视图，再次滑到底部时重试</li>
 * </ul>
 */
public class RefreshRecyclerView extends RecyclerView {

    /**
     * 同 {@link com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener}
     */
    public interface LoadMoreListener extends com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener {
    }

    /**
     * Only DEFAULT lets checkLoadMore fire; LOADING and END both block further callbacks until
     * loadMoreComplete or loadMoreFail resets the state.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    /**
     * The footer's view type and stable id are fixed values near the bottom of their ranges. The
     * wrapped adapter must not use these same values, or one of its rows would be created and
     * bound as the footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 0x4c4d;
    private static final long FOOTER_ID = Long.MIN_VALUE + 0x4c4d;

    private com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener mLoadMoreListener;

    private View mFootLoadingView;

    private View mFootEndView;

    private int mState = STATE_DEFAULT;

    /**
     * This is null until a non-null adapter is set, so every method that uses it checks for null
     * first.
     */
    private FooterAdapter mFooterAdapter;

    public RefreshRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 加载中时显示在列表底部的视图
     */
    public void setFootLoadingView(View view) {
        // replaceFootView moves the new view into a footer that already exists, and updateFooter
        // sets its visibility at once. A view set during loading therefore shows immediately.
        mFootLoadingView = replaceFootView(mFootLoadingView, view);
        updateFooter();
    }

    /**
     * 没有更多数据时显示在列表底部的视图
     */
    public void setFootEndView(View view) {
        // This centres the text inside the view; addToFooter centres the view itself within the
        // footer container.
        if (view instanceof TextView) {
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        mFootEndView = replaceFootView(mFootEndView, view);
        updateFooter();
    }

    /**
     * 本页加载完成，可以继续加载更多
     */
    public void loadMoreComplete() {
        mState = STATE_DEFAULT;
        updateFooter();
    }

    /**
     * 没有更多数据了
     */
    public void loadMoreEnd() {
        // END hides the loading view and shows the end view, and checkLoadMore returns early until
        // loadMoreComplete or loadMoreFail sets DEFAULT again.
        mState = STATE_END;
        updateFooter();
    }

    /**
     * 加载失败，再次滑到底部时重试
     */
    public void loadMoreFail() {
        // This matches loadMoreComplete. There is no immediate retry: the next load needs another
        // forward scroll that reaches the last item.
        mState = STATE_DEFAULT;
        updateFooter();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mFooterAdapter != null) {
            // Unregistering from the old wrapped adapter stops its later notifications from
            // reaching a wrapper that is no longer shown.
            mFooterAdapter.release();
        }
        // getAdapter() returns this wrapper, not the caller's adapter. With a null adapter the
        // list is emptied, and no footer is created.
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
        // The span lookup is installed here and in setLayoutManager, so the footer takes a full
        // row whichever of the two is called first.
        applyFooterSpan();
        updateFooter();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFooterSpan();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only scrolls down or right are checked, so a list short enough that it never scrolls
        // never asks for more.
        if (dx > 0 || dy > 0) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || mState != STATE_DEFAULT || mFooterAdapter == null) {
            return;
        }
        int count = mFooterAdapter.getInnerCount();
        // The footer position itself is ignored. With 20 items the footer is position 20, and a
        // load starts once position 19 is visible; NO_POSITION (-1) never starts one.
        if (count == 0 || findLastVisiblePosition() < count - 1) {
            return;
        }
        // The state is set before posting, so scroll events that arrive before the runnable runs
        // return early instead of queueing more callbacks.
        mState = STATE_LOADING;
        updateFooter();
        // 不在滑动回调中直接通知，调用方可能会在 onLoadMore 中修改列表数据
        post(new Runnable() {
            @Override
            public void run() {
                // This rechecks the state, so a loadMoreEnd or loadMoreComplete call, or a state
                // change from a new adapter, made before the runnable runs cancels the callback.
                if (mState == STATE_LOADING && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch. Any other
        // layout manager gets NO_POSITION and never loads more.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            // Staggered columns end at different positions, so the largest is used: spans showing
            // 18, 19 and 17 give 19.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }

    private void updateFooter() {
        // With no items, both views stay gone, so an empty first page does not show the end view.
        boolean hasItems = mFooterAdapter != null && mFooterAdapter.getInnerCount() > 0;
        if (mFootLoadingView != null) {
            mFootLoadingView.setVisibility(hasItems && mState == STATE_LOADING ? VISIBLE : GONE);
        }
        if (mFootEndView != null) {
            mFootEndView.setVisibility(hasItems && mState == STATE_END ? VISIBLE : GONE);
        }
    }

    /**
     * 新的尾部视图放进当前的尾部容器（如果已经创建），旧的移除
     */
    private View replaceFootView(View oldView, View newView) {
        ViewGroup container = null;
        // The old view's parent is the current footer container, so the new view takes its place
        // there.
        if (oldView != null && oldView.getParent() instanceof ViewGroup) {
            container = (ViewGroup) oldView.getParent();
            container.removeView(oldView);
        }
        if (container == null && mFooterAdapter != null) {
            // When there was no old view, or it was detached, the footer created most recently is
            // used. If no footer has been created yet, the view is only stored, and createFooter
            // adds it later.
            container = mFooterAdapter.currentFooter;
        }
        if (newView != null && container != null) {
            addToFooter(container, newView);
        }
        return newView;
    }

    private void addToFooter(ViewGroup container, View view) {
        // A view can have only one parent, and addView throws if it is still attached elsewhere,
        // so the view is first taken out of its previous footer.
        ViewParent parent = view.getParent();
        if (parent == container) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        // 10dp is rounded to whole pixels: density 2.0 gives 20.5, which becomes 20.
        int margin = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(margin, margin, margin, margin);
        container.addView(view, params);
    }

    private FrameLayout createFooter() {
        FrameLayout footer = new FrameLayout(getContext());
        // A horizontal LinearLayoutManager gets a footer that is as wide as its content and as
        // tall as the list; every other layout gets a full-width footer that is as tall as its
        // content.
        boolean horizontal = getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).getOrientation() == HORIZONTAL;
        footer.setLayoutParams(horizontal
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mFootLoadingView != null) {
            // addToFooter moves the shared foot views out of any older footer container and into
            // this new one.
            addToFooter(footer, mFootLoadingView);
        }
        if (mFootEndView != null) {
            addToFooter(footer, mFootEndView);
        }
        return footer;
    }

    /**
     * 网格布局时尾部项占满一行
     */
    private void applyFooterSpan() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup current = gridLayoutManager.getSpanSizeLookup();
            // Checking for an existing wrapper stops repeated calls from nesting lookups. A lookup
            // set on the layout manager after this call replaces the wrapper.
            if (!(current instanceof FooterSpanSizeLookup)) {
                gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(gridLayoutManager, current));
            }
        }
    }

    private class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager layoutManager;
        private final GridLayoutManager.SpanSizeLookup original;

        FooterSpanSizeLookup(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup original) {
            this.layoutManager = layoutManager;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (mFooterAdapter != null && mFooterAdapter.isFooter(position)) {
                // The footer takes every column, so with spanCount 3 it returns 3; other rows keep
                // the original lookup, or 1 when there was none.
                return layoutManager.getSpanCount();
            }
            return original == null ? 1 : original.getSpanSize(position);
        }
    }

    private static class FooterHolder extends ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
            // 尾部容器不进入复用池，重新创建时把尾部视图移到新容器
            setIsRecyclable(false);
        }
    }

    /**
     * 在调用方的 Adapter 后面加一个尾部项，其它项和通知原样转给调用方的 Adapter
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        // This is the container from the latest footer onCreateViewHolder, and replaceFootView
        // reads it.
        FrameLayout currentFooter;

        // The wrapped items keep positions 0..n-1 in the wrapper, so every notification is
        // re-issued with the same positions. Only the ones that can change the count also call
        // updateFooter.
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                updateFooter();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
                updateFooter();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
                updateFooter();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The adapter can announce only single-item moves, so larger moves fall back to a
                // full refresh.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                setStateRestorationPolicy(inner.getStateRestorationPolicy());
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // setHasStableIds throws once observers are registered, so it is called here, before
            // the wrapper is attached to the RecyclerView.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int getInnerCount() {
            return inner.getItemCount();
        }

        boolean isFooter(int position) {
            // The footer is the position equal to the wrapped count: with 5 items it is position
            // 5.
            return position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The footer is counted even when the list is empty; updateFooter keeps its views gone
            // in that case.
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? FOOTER_ID : inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A footer holder is not recycled, so scrolling back to the end can create a new
                // container, and createFooter moves the foot views into it.
                currentFooter = createFooter();
                return new FooterHolder(currentFooter);
            }
            // The public createViewHolder and bindViewHolder do RecyclerView's holder bookkeeping,
            // such as view type and binding adapter, as they would for the wrapped adapter on its
            // own.
            return inner.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FooterHolder) {
                // Binding refreshes visibility whenever the footer comes back on screen.
                updateFooter();
                return;
            }
            inner.bindViewHolder(holder, position);
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter,
                                                 @NonNull ViewHolder viewHolder, int localPosition) {
            if (adapter == this) {
                return localPosition;
            }
            // This lets getBindingAdapterPosition on a wrapped item's holder return its position
            // in the wrapped adapter; the footer has no position there.
            if (adapter == inner && !isFooter(localPosition)) {
                return localPosition;
            }
            return NO_POSITION;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // The wrapped adapter never created the footer holder, so its lifecycle events are not
            // forwarded.
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (holder instanceof FooterHolder) {
                return false;
            }
            return inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof FooterHolder) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // In a staggered grid, the footer spans every column instead of sitting in one
                // lane.
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Forwarding this lets the wrapped adapter act as if it were attached directly.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
