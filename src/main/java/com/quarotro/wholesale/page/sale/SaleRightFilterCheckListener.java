package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.RadioGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.SerializeUtils;

/**
 * Switches between list and picture modes. Each mode saves currentList for the other mode and
 * restores its own saved list if one exists.
 */
class SaleRightFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    SaleRightFilterCheckListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tv_prod_list_select) {
            fragment.pictureMode = false;
            fragment.listFilter = null;
            fragment.linProdLable.setVisibility(View.VISIBLE);
            fragment.recyclerViewType.setVisibility(View.GONE);
            fragment.searchLocked = false;
            fragment.attrId = "";
            // The current list is saved for picture mode first. If no list-mode list was saved,
            // currentList is kept.
            fragment.pictureModeCache = SerializeUtils.copyList(fragment.currentList);
            if (fragment.listModeCache != null) {
                fragment.currentList = SerializeUtils.copyList(fragment.listModeCache);
            }
            SaleRightFragment.access$7100(fragment, false);
        } else if (checkedId == R.id.tv_prod_picture_select) {
            fragment.pictureHelper.reset(fragment.context);
            fragment.recordEvent("btn_sell_img");
            fragment.pictureMode = true;
            fragment.pictureFilter = null;
            // The type bar is shown only when filter items exist.
            if (fragment.filterItems != null && fragment.filterItems.size() > 0) {
                fragment.recyclerViewType.setVisibility(View.VISIBLE);
            }
            fragment.linProdLable.setVisibility(View.GONE);
            fragment.searchLocked = false;
            fragment.listModeCache = SerializeUtils.copyList(fragment.currentList);
            if (fragment.pictureModeCache != null) {
                fragment.currentList = SerializeUtils.copyList(fragment.pictureModeCache);
            }

            // attrId takes the first checked filter item. If none is checked, it keeps its
            // previous value.
            if (fragment.filterItems != null && fragment.filterItems.size() > 0) {
                for (int index = 0; index < fragment.filterItems.size(); ++index) {
                    if (fragment.filterItems.get(index).isChecked()) {
                        fragment.attrId = "" + fragment.filterItems.get(index).getAttrId();
                        break;
                    }
                }
            }
            SaleRightFragment.access$7100(fragment, false);
        }

        // This runs for both modes and also for any other checked id.
        fragment.setEditTextEnabled(fragment.edtProdSearch, fragment.searchEnabled);
    }

    final SaleRightFragment fragment;
}
