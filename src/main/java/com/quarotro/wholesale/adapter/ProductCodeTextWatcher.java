/*
 * Copies typed print counts from a barcode row's quantity field into the adapter's data at the
 * row's stored position; only onTextChanged acts. The text is trimmed and parsed as a long before
 * being stored as a string, so " 007" is saved as "7". Input that fails to parse leaves the stored
 * value unchanged and only prints a stack trace.
 */
package com.quarotro.wholesale.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductCodeTextWatcher implements TextWatcher {
        final ProductCodeListAdapter adapter;
        final int position;

        ProductCodeTextWatcher(ProductCodeListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text is ignored. A lone sign or dot is skipped because it cannot be parsed, and
            // so is other non-integer text such as "1.5".
            if (s.length() > 0) {
                if (!s.toString().equals("-") && !s.toString().equals(".") && !s.toString().equals("+")) {
                    try {
                        long num = Long.parseLong(s.toString().trim());
                        // Writes through adapter.datas at position rather than a captured record,
                        // so it targets whichever entry sits at that index now.
                        adapter.datas.get(position).setPrintNum(num + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
