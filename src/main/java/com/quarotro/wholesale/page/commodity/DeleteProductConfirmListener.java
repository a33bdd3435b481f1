/*
 * Handles the two buttons of the delete-confirmation dialog for one product row. Confirm closes
 * the dialog and asks the fragment's presenter to batch-delete a list holding only that product's
 * id. Cancel closes the row's swipe menu and then the dialog.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class DeleteProductConfirmListener implements DialogHelper.ViewButtonListener {
    final ProductOverviewDeleteListener owner;
    final SwipeMenuLayout layout;
    final ProductItemBean bean;

    DeleteProductConfirmListener(ProductOverviewDeleteListener owner, SwipeMenuLayout layout, ProductItemBean bean) {
        this.owner = owner;
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
        // Clicks on any other view id match no case, so nothing happens and the dialog stays open.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // The list is cleared and then refilled with this one id, so the request never
                // carries ids left over from earlier selections.
                owner.fragment.selectedIdList.clear();
                owner.fragment.selectedIdList.add(bean.getProductId());
                Map<String, Object> requestMap = new HashMap<>();
                // The map stores the fragment's list object itself under the key "ids".
                requestMap.put("ids", owner.fragment.selectedIdList);
                owner.fragment.productPresenter.batchDelete(owner.fragment.context, requestMap);
                break;
            case R.id.beta_cancel_button:
                // Calls smoothClose() on the swipe layout before the dialog closes.
                layout.smoothClose();
                dialog.dismiss();
                break;
        }
    }
}
