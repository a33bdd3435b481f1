package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnono.haide.lib_common.util.log.LogUtils;

class ProdSearchTextWatcher implements TextWatcher {
    final ProdPurchcseFragment fragment;
    ProdSearchTextWatcher(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }


        /**
         * While isScan is true (a scanned code is being filled in), edits schedule nothing. Otherwise each edit cancels any
         * pending message 1 and posts a new one 500 ms later. Typing "abc" quickly therefore runs
         * one search.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!fragment.isScan) {
                fragment.purchaseHandler.removeMessages(1);
                fragment.purchaseHandler.sendEmptyMessageDelayed(1, 500L);
                LogUtils.logE("onTextChanged", s.toString());
            }
        }


        @Override
        public void afterTextChanged(Editable s) { }

}
