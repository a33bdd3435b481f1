package com.quarotro.wholesale.page.commodity;

/**
 * Watches one price field of the batch price dialog, as ProdLpriceWatcher does.
 */
class ProdPriceMulWatcher extends ProdLpriceWatcher {

    ProdPriceMulWatcher(PriceInputDialogListener owner) {
        super(owner);
    }
}
