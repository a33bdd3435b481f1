package com.quarotro.wholesale.page.commodity;

/**
 * Watches the 零售价 field of the add and details screens: at most two decimals, as in
 * EntryPriceTextWatcher.
 */
class RetailPriceTextWatcher extends EntryPriceTextWatcher {

    RetailPriceTextWatcher(AddCommodityActivity activity) {
        super(activity.etRetailPrice);
    }

    RetailPriceTextWatcher(CommodityDetailsActivity activity) {
        super(activity.etRetailPrice);
    }
}
