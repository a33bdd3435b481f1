/*
 * Issues product requests for filters, attributes, specifications, units, barcodes, suppliers and
 * batch edits, one request per public method. Each method takes a stream from dataModel, composes
 * Transformer.switchSchedulers() onto it, and subscribes a new observer built from this presenter,
 * the context, a progress text and two flags. Most lookups pass an empty text with both flags
 * false, while every edit passes process_submitting with both flags true. Every call that shows a
 * text passes the context a second time, as do the two barcode lookups. Results reach the screen
 * only through those observers and the weakly held view.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductPresenter;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.model.ProductRequest;
import com.quarotro.wholesale.model.ProviderRequests;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ProductDetailPresenter implements ProductPresenter {
    /**
     * Weak, so a running request does not keep the screen alive. The field is package-private, and
     * observers of this package that receive this presenter can read it, so get() may return null.
     */
    WeakReference<ProductView> view;
    /**
     * Source of every request in this class.
     */
    private ProductRequest dataModel;
    private ProviderRequests cacheModel;
    /**
     * The two literals are joined at compile time into a single constant.
     */
    public static final String TAG = "com.quarotro.wholesale.f" +
            ".oa";
    /**
     * Builds both models itself, so each presenter has its own instances.
     */
    public ProductDetailPresenter(ProductView productView) {
        view = new WeakReference<>(productView);
        dataModel = new ProductRequest();
        cacheModel = new ProviderRequests();
    }

    /**
     * getProductFilter and getFilterCondition both report to ProductFilterObserver, each through a
     * fresh instance.
     */
    public void getProductFilter(Context context) {
        dataModel.getProductFilter()
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductFilterObserver(this, context, "",false, false));
    }

    public void getAttrList(Context context, int id) {
        dataModel.getAttrList(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new NormalAttrObserver(this, context, "",false, false));
    }

    /**
     * Both id and state go to deleteAttr in that order, and AttrUnitResultObserver receives the
     * outcome.
     */
    public void deleteAttr(Context context, int id, int state) {
        dataModel.deleteAttr(id, state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttrUnitResultObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }

    @Override
    public void addSpecsAttr(Context context, int page, int rows, String keyword) {
        dataModel.addSpecsAttr(page, rows, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SpecsAttrObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    /**
     * Still callable though deprecated. Its results go to ProductInfoObserver with no progress
     * text, while listProductsByMerchant shows the loading text and reports to
     * ProductDetailObserver.
     */
    @Deprecated
    @Override
    public void listProducts(Context context, int page, int rows, String keyword, String isActive, String categoryCode, String productName, String isSku, List<Integer> list, String sort) {
        dataModel.listProducts(page, rows, keyword, isActive, categoryCode, productName, isSku, list, sort)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoObserver(this, context, "",false, false));
    }
    /**
     * Argument order differs from listProducts: productName comes before isActive, and parentId is
     * added.
     */
    public void listProductsByMerchant(Context context, int page, int rows, String keyword, String productName, String isActive, String categoryCode, String isSku, List<Integer> list, String sort, String parentId) {
        dataModel.listProductsByMerchant(page, rows, keyword, productName, isActive, categoryCode, isSku, list, sort, parentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductDetailObserver(this, context, context.getString(R.string.process_loading),true, true, context));
    }


    public void addAttr(Context context, int id, String text) {
        dataModel.addAttr(id, text)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttrItemObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }

    /**
     * productId, list and num reach checkSpecsAttr unchanged. AttrListObserver2 is a different
     * class from the AttrListObserver used by listSpecsAttrs.
     */
    @Override
    public void checkSpecsAttr(Context context, int productId, List<Integer> list, int num) {
        dataModel.checkSpecsAttr(productId, list, num)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttrListObserver2(this, context, "",false, false));
    }

    public void getFilterCondition(Context context, String sort) {
        dataModel.getFilterCondition(sort)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductFilterObserver(this, context, "",false, false));
    }

    /**
     * listBarcodeSkus and listSkuBarcodes take the same arguments in the same order, but they call
     * different model methods and report to different observers, BarCodeLookupObserver and
     * BarCodeScanObserver. Both pass the context twice even though their text is empty.
     */
    @Override
    public void listBarcodeSkus(Context context, String sku, int page, int rows, String keyword, String sort) {
        dataModel.listBarcodeSkus(sku, page, rows, keyword, sort)
                .compose(Transformer.switchSchedulers())
                .subscribe(new BarCodeLookupObserver(this, context, "",false, false, context));
    }

    /**
     * The arguments go to the model in the order isSku, sort, productName, which differs from the
     * order used by the list calls.
     */
    public void searchProducts(Context context, String isSku, String sort, String productName){
        dataModel.searchProducts(isSku, sort, productName)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductSearchObserver(this, context, "",false, false));
    }

    /**
     * Each batch call forwards its caller-built map whole, and this class reads no key from it;
     * batchDelete reports to SupplierSaveObserver.
     */
    public void batchDelete(Context context, Map<String, Object> map){
        dataModel.batchDelete(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SupplierSaveObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }


    /**
     * Units load with an empty text and both flags false, while addUnit and deleteUnit show the
     * submitting text.
     */
    public void listUnits(Context context){
        dataModel.listUnits()
                .compose(Transformer.switchSchedulers())
                .subscribe(new UnitListObserver(this, context, "", false, false));
    }
    /**
     * The int named type is passed to getProductDetail unchanged, and the detail loads behind the
     * loading text.
     */
    public void getProductDetail(Context context, int type){
        dataModel.getProductDetail(type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductDetailObserver2(this, context, context.getString(R.string.process_loading), true, true, context));
    }
    public void addUnit(Context context, String sort){
        dataModel.addUnit(sort)
                .compose(Transformer.switchSchedulers())
                .subscribe(new UnitObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    @Override
    public void listSkuBarcodes(Context context, String sku, int page, int rows, String keyword, String sort) {
        dataModel.listSkuBarcodes(sku, page, rows, keyword, sort)
                .compose(Transformer.switchSchedulers())
                .subscribe(new BarCodeScanObserver(this, context, "",false, false, context));
    }


    /**
     * Price edits report to OperationDeleteObserver, stock edits to OperationUpdateObserver and
     * type edits to OperationCreateObserver.
     */
    public void batchUpdatePrice(Context context, Map<String, Object> map){
        dataModel.batchUpdatePrice(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new OperationDeleteObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }

    /**
     * Declared by ProductPresenter; type goes to deleteSpecsAttr, and ProductResultObserver gets
     * the outcome.
     */
    @Override
    public void deleteSpecsAttr(Context context, int type) {
        dataModel.deleteSpecsAttr(type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductResultObserver(this,context, context.getString(R.string.process_submitting),true,true, context));
    }

    /**
     * Unlike the other lookups, this one uses an empty text with both flags true and passes no
     * second context; sort and merchantId are sent in that order.
     */
    @Override
    public void searchSuppliers(Context context, String sort, String merchantId) {
        dataModel.searchSuppliers(sort, merchantId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SupplierListObserver(this, context, "", true, true));
    }

    public void batchUpdateDiscountRate(Context context, Map<String, Object> info){
        dataModel.batchUpdateDiscountRate(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductStatusObserver(this, context, context.getString(R.string.process_submitting),true, true, context));

    }

    /**
     * type goes to listSpecsAttrs, which loads with an empty text and both flags false.
     */
    @Override
    public void listSpecsAttrs(Context context, int type) {
        dataModel.listSpecsAttrs(type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttrListObserver(this,context,"",false, false));
    }

    public void batchUpdateStock(Context context, Map<String, Object> info){
        dataModel.batchUpdateStock(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new OperationUpdateObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    public void deleteUnit(Context context, int type){
        dataModel.deleteUnit(type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProfileActionObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    public void batchUpdateType(Context context, Map<String, Object> info){
        dataModel.batchUpdateType(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new OperationCreateObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    /**
     * batchUpperOrLower and importMerchantProduct each build a ConnectErrorObserver with identical
     * arguments, so the observer's construction alone does not show which of the two requests it
     * serves.
     */
    public void batchUpperOrLower(Context context, Map<String, Object> info){
        dataModel.batchUpperOrLower(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ConnectErrorObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    public void importMerchantProduct(Context context, Map<String, Object> info){
        dataModel.importMerchantProduct(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ConnectErrorObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }
    /**
     * Forwards info whole to updateProduct, and SimpleResultObserver receives the outcome.
     */
    public void updateProduct(Context context, Map<String, Object> info){
        dataModel.updateProduct(info)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SimpleResultObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }

    /**
     * Declared by ProductPresenter; filter is forwarded whole, and ProfileResultObserver receives
     * the outcome behind the submitting text.
     */
    @Override
    public void addProduct(Context context, Map<String, Object> filter) {
        dataModel.addProduct(filter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProfileResultObserver(this, context, context.getString(R.string.process_submitting),true, true, context));
    }


}
