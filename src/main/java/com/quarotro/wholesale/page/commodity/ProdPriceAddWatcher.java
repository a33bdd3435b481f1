package com.quarotro.wholesale.page.commodity;

/**
 * Watches one price field of the batch price dialog, as ProdLpriceWatcher does.
 */
class ProdPriceAddWatcher extends ProdLpriceWatcher {

    ProdPriceAddWatcher(PriceInputDialogListener owner) {
        super(owner);
    }
}
