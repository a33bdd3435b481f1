/*
 * Small stand-in for TDialog (com.timmy.tdialog:tdialog 2.1.1), written from the app's calls: the
 * holder of the dialog's inflated layout (bindView / itemView) with cached view lookups.
 */
package com.timmy.tdialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.timmy.tdialog.TDialog;

public class BindViewHolder extends RecyclerView.ViewHolder {

    /** The dialog's root view (the same view as itemView). */
    public View bindView;
    private final SparseArray<View> views = new SparseArray<>();
    private TDialog dialog;

    public BindViewHolder(View view) {
        super(view);
        this.bindView = view;
    }

    public BindViewHolder(View view, TDialog dialog) {
        this(view);
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Sends clicks on the view to the dialog's OnViewClickListener.
     */
    public BindViewHolder addOnClickListener(@IdRes final int viewId) {
        final View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.getOnViewClickListener() != null) {
                        dialog.getOnViewClickListener().onViewClick(BindViewHolder.this, view, dialog);
                    }
                }
            });
        }
        return this;
    }

    public BindViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
