/*
 * A row holder that caches child views by id and offers chainable setters for visibility,
 * backgrounds, text, text color and images. Each setter goes through getView, so the first access
 * to an id calls findViewById and later accesses read the cache. The adapter calls attach right
 * after creating the holder, and child click listeners use that adapter link.
 */
package com.quarotro.wholesale.recyclerView;

import android.app.Application;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseItemAdapter adapter;
    private Application application;
    /**
     * Keyed by view id. A lookup that finds nothing stores null, so an id missing from the layout
     * is searched again on every access.
     */
    private final SparseArray<View> views;

    /**
     * Package-private; the adapter creates plain holders through it when no subclass holder is
     * declared or built.
     */
    BaseViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
    }

    /**
     * Will set the view gone
     */
    public BaseViewHolder setGone(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.GONE);
        return this;
    }

    /**
     * set background color to a view
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Each found view is made clickable and routed to the adapter's child listener; ids not in the
     * layout are skipped. The position is read at click time, so it stays current after items
     * move.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            final View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new ChildViewClickListener(this));
            }
        }
        return this;
    }

    void attach(BaseItemAdapter adapter, Application application) {
        this.adapter = adapter;
        this.application = application;
    }

    public BaseViewHolder setInvisible(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * set background resource to a view
     */
    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setAllInvisible(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public BaseViewHolder setVisible(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setAllVisible(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * set the color of text
     */
    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * set the color of text from a color resource
     */
    public BaseViewHolder setTextColorRes(int viewId, int color) {
        TextView view = getView(viewId);
        // Here color is a color resource id, resolved through the item view's resources.
        view.setTextColor(itemView.getResources().getColor(color));
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
     * Setters use the result without a null check, so their ids must exist in the row layout.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * @param viewId The view id.
     * @param value  The string value of a TextView.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

}
