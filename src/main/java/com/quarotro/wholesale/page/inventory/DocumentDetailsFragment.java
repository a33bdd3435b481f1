/*
 * Shows one stock-check document: the flow id comes from the fragment arguments, afterInit asks
 * RemoteDataSource for its detail, and onPresenterResult fills the header texts and the row list.
 * The row list is shared with DocumentDetailsAdapter, so results are written into it in place and
 * the adapter is then notified. Failures show the message carried in the result bundle, and the
 * back text pops the parent fragment back stack.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.stock.DocumentDetailsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.DocumentDetailsBean;
import com.quarotro.wholesale.bean.StockPdOrderDetialEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.RemoteDataSource;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetailsFragment extends BaseFragment implements ReviewView {
    TextView tvOddNumbers;
    TextView tvSold;
    RecyclerView recyclerView;
    LinearLayout notAnyRecord;
    TextView tvCheckers;
    TextView tvRemarks;
    TextView tvDate;
    /**
     * Created in onCreateView with this fragment as its view, so loadDetails only works after the
     * view exists.
     */
    private RemoteDataSource presenter;
    TextView tvBack;
    private DocumentDetailsAdapter adapter;
    /**
     * Stays null if no arguments were given; loadDetails passes it on unchanged.
     */
    private String stockCheckFlowId;
    /**
     * Handed to the adapter in initViews; it must be cleared and refilled, not replaced, or the
     * adapter keeps showing the old list.
     */
    private List<DocumentDetailsBean> details = new ArrayList<>();

    private void loadDetails(){
        this.presenter.fetchInvoiceDetail(context, stockCheckFlowId);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                FragmentManager manager = getParentFragmentManager();
                manager.popBackStack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // getString returns null when the key is absent.
            stockCheckFlowId = bundle.getString("stockCheckFlowId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_document_details, container, false);
        ButterKnife.bind(this, v);
        this.presenter = new RemoteDataSource(this);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }


    @Override
    public void onPresenterResult(int which, int code, Bundle data) {
        super.onPresenterResult(which, code, data);
        // Code 0 is the success path; any other code only shows the bundle's msg entry, if there
        // is one.
        if(code == 0) {
            if (which == 161){
                StockPdOrderDetialEntity entity = (StockPdOrderDetialEntity) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                // A null entity, or one with no products, leaves every view untouched, including
                // the empty-state view.
                if (entity!= null && entity.getDetailProductVOS() != null && entity.getDetailProductVOS().size() > 0){
                    List<StockPdOrderDetialEntity.DetailProductVOSBean> detailProductVOS = entity.getDetailProductVOS();
                    tvOddNumbers.setText(getString(R.string.order_number) + "："+ entity.getStockCheckFlowNo());
                    tvCheckers.setText(getString(R.string.pd_man) + "：" +entity.getStockCheckEmpName());
                    tvDate.setText(getString(R.string.date) + "：" + entity.getStockCheckTime());
                    // The count shown here is of products, not of SKU rows.
                    tvSold.setText("已盘：" + detailProductVOS.size() + "款, 盘点数：" + entity.getAfterStock() + "件, 盈亏："+ entity.getDiffStock());
                    String remarks = entity.getRemark() == null? "" : entity.getRemark();
                    tvRemarks.setText(getString(R.string.remark) + "："+remarks);
                    // Clearing first keeps a repeated result from duplicating rows.
                    details.clear();
                    // One row per SKU; the first SKU of each product is marked as the product's header row.
                    int count = 1;
                    // count is the 1-based product index: products A with two SKUs and B with one
                    // give rows 1 header, 1, 2 header; a product with no SKUs adds no rows but
                    // still advances count.
                    for (StockPdOrderDetialEntity.DetailProductVOSBean vo : detailProductVOS){
                        List<StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean> skuForms = vo.getSkuForms();
                        // A null SKU list throws a NullPointerException at size.
                        for (int i = 0; i < skuForms.size(); i++){
                            DocumentDetailsBean bean = new DocumentDetailsBean();
                            if (i == 0){
                                bean.setFather(true);
                            }
                            bean.setSerialNumber(count);
                            bean.setImg(vo.getImg());
                            bean.setImgList(vo.getImgList());
                            bean.setProductCode(vo.getProductCode());
                            bean.setProductId(vo.getProductId());
                            bean.setProductName(vo.getProductName());
                            bean.setSkuFormsBean(skuForms.get(i));
                            details.add(bean);
                        }
                        count++;
                    }
                    adapter.notifyDataSetChanged();
                    // At least one product exists here, so details is empty only when every
                    // product has no SKUs.
                    if (details.size() == 0){
                        notAnyRecord.setVisibility(View.VISIBLE);
                    }else {
                        notAnyRecord.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            if (data != null) {
                if (data.containsKey("msg")) {
                    showCustomToast(data.getString("msg"));
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Triggers the fetch whose answer arrives later in onPresenterResult.
        loadDetails();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter must exist before a result arrives, because onPresenterResult notifies it.
        adapter = new DocumentDetailsAdapter(R.layout.item_document_details, details);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
