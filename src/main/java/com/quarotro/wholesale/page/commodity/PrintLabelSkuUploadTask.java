/*
 * Sends the checked entries of the fragment's prodRecords to cloud printing in JSON batches of at
 * most 20, each with print type 4, sleeping fragment.period milliseconds after every full batch.
 * Records are mapped field by field into BarCodePrintBean objects; a null or empty list sends
 * nothing, and a final batch under 20 is sent without a following pause. The sleeps block the
 * calling thread.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.BarCodePrintBean;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

class PrintLabelSkuUploadTask implements Runnable {
    final PrintLabelFragment fragment;

    PrintLabelSkuUploadTask(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The merchant id comes from shared preferences once and is reused for every batch.
        String merchantId = SharedPreferencesUtil.getString(fragment.context, "merchantId");
        if (fragment.prodRecords != null && fragment.prodRecords.size() > 0) {
            List<BarCodePrintBean> datas = new ArrayList<>();
            for (int i = 0; i < fragment.prodRecords.size(); i++) {
                BarCodeSkuEntity.RecordsBean bean = fragment.prodRecords.get(i);
                if (bean.isCheck()) {
                    BarCodePrintBean barCodePrintBean = new BarCodePrintBean();
                    barCodePrintBean.setProductCode(bean.getProductCode());
                    barCodePrintBean.setProductName(bean.getProductName());
                    barCodePrintBean.setColor(bean.getColor());
                    barCodePrintBean.setSize(bean.getSize());
                    barCodePrintBean.setPrintNum(bean.getPrintNum());
                    barCodePrintBean.setRetailPrice(bean.getRetailPrice());
                    barCodePrintBean.setBarcode(bean.getBarcode());
                    barCodePrintBean.setBarcodeSingle(bean.getBarcodeSingle());
                    barCodePrintBean.setDiscountPrice(bean.getDiscountPrice());
                    barCodePrintBean.setComponent(bean.getComponent());
                    barCodePrintBean.setExecutionStandard(bean.getExecutionStandard());
                    barCodePrintBean.setSecurityCategory(bean.getSecurityCategory());
                    barCodePrintBean.setQualityGrade(bean.getQualityGrade());
                    barCodePrintBean.setWashingMode(bean.getWashingMode());
                    barCodePrintBean.setBrandName(bean.getBrandName());
                    datas.add(barCodePrintBean);
                }
                // Because the list is emptied on reaching 20, this is true only at exactly 20;
                // e.g. 23 checked records send 20, sleep, and leave 3 for the final send.
                if (datas.size() % 20 == 0 && datas.size() > 0) {
                    fragment.paymentPresenter.cloudPrint(fragment.context, merchantId, new Gson().toJson(datas), 4);
                    datas.clear();
                    try {
                        Thread.sleep(fragment.period);
                    } catch (InterruptedException e) {
                        // InterruptedException is only logged, so the loop carries on with the
                        // next records.
                        e.printStackTrace();
                    }

                }
            }
            // Flushes the leftover entries; nothing is sent if the last full batch emptied the
            // list.
            if (datas.size() > 0) {
                fragment.paymentPresenter.cloudPrint(fragment.context, merchantId, new Gson().toJson(datas), 4);
                datas.clear();
            }
        }
    }
}
