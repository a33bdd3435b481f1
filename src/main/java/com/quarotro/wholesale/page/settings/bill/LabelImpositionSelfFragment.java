/*
 * Settings screen for choosing one of five label sizes and arranging the fields printed for that
 * size. The activity-scoped MainViewModel supplies the settings. The observer registered in
 * afterInit feeds each new value to applySettings, which picks the layout bean for the selected
 * size, splits its comma-separated value into layoutValues and refreshes the editable list and the
 * preview list. Size clicks and the save button send values through SalePresenter; results come
 * back in onPresenterResult and settings payloads are pushed into the view model, which closes the
 * loop. A test print button queues one fixed sample label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.bill.touch.SwipeTouchCallback;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.google.zxing.WriterException;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签大小设置
 */
public class LabelImpositionSelfFragment extends BaseFragment implements UserView {

    /**
     * Created in onCreateView with this fragment as its view; every settings change and reload
     * goes through it, and its results arrive in onPresenterResult.
     */
    private SalePresenter presenter;

    RadioButton rbLabelSize0;
    RadioButton rbLabelSize1;
    RadioButton rbLabelSize2;
    RadioButton rbLabelSize3;
    RadioButton rbLabelSize4;
    RadioGroup rgLabelSize;
    RecyclerView recyclerViewPreview;
    RecyclerView recyclerViewLable;

    /**
     * Both adapters are created on the first refresh and reused afterwards, so the touch helper
     * and the listeners are attached only once.
     */
    LableRightListAdapter rightAdapter;
    LableLeftListAdapter leftAdapter;

    private MainViewModel viewModel;

    /**
     * Layout bean of the size now selected; its value is split into layoutValues, and its settings
     * and parent ids address the save request.
     */
    private SettingEntity.PrinterSettingBean.LableLayoutAttributeBean layoutAttribute;

    /**
     * Setting whose value is the selected size index, "0" to "4"; its ids address the size-change
     * request.
     */
    private SettingEntity.PrinterSettingBean.LableLayoutBean labelLayout;

    /**
     * Source of the currency given to the preview adapter; when null, setCurrency is simply not
     * called.
     */
    SettingEntity.PrinterSettingBean.LableLayoutBean symbolLayout;

    /**
     * Size index as a string; set by a size click before its request and overwritten from
     * labelLayout on every applySettings.
     */
    String selectedValue;

    /**
     * Tokens of layoutAttribute's value split on commas; the save step sends them back only when
     * there are exactly 18.
     */
    String[] layoutValues;

    /**
     * Set just before the custom layout is submitted. Only the next settings payload (request 177)
     * shows the success toast, and that payload clears this flag.
     */
    boolean saving=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before any settings are applied, since applySettings writes to the
        // bound radio buttons and RecyclerViews.
        View v = inflater.inflate(R.layout.fragment_label_imposition_self, container, false);
        ButterKnife.bind(this, v);
        presenter = new SalePresenter(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so anything that gets MainViewModel from the same activity sees
        // the same settings.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Each size button sends its index as the new labelLayout value, e.g. rb_label_size2 sends
     * "2". The radio group and lists are not touched here; they change only when new settings
     * reach applySettings.
     */
    public void onClicks(View v){
        switch (v.getId()){
            case R.id.rb_label_size0:
                selectedValue="0";
                presenter.checkSettings(context,labelLayout.getSettingsId(),labelLayout.getParentId(),selectedValue);
                break;
            case R.id.rb_label_size1:
                selectedValue="1";
                presenter.checkSettings(context,labelLayout.getSettingsId(),labelLayout.getParentId(),selectedValue);
                break;
            case R.id.rb_label_size2:
                selectedValue="2";
                presenter.checkSettings(context,labelLayout.getSettingsId(),labelLayout.getParentId(),selectedValue);
                break;
            case R.id.rb_label_size3:
                selectedValue="3";
                presenter.checkSettings(context,labelLayout.getSettingsId(),labelLayout.getParentId(),selectedValue);
                break;
            case R.id.rb_label_size4:
                selectedValue="4";
                presenter.checkSettings(context,labelLayout.getSettingsId(),labelLayout.getParentId(),selectedValue);
                break;
            case R.id.tv_preservation:
                //保存自定义参数设置
                if (isFastDoubleClick() || layoutValues==null||layoutValues.length!=18){
                    return;
                }
                // Rejoins the tokens with commas, so tokens a, b, c become "a,b,c". The result is
                // sent as the value of layoutAttribute, the layout of the size now shown.
                StringBuilder value=new StringBuilder();
                boolean isFirst=true;
                for (String s : layoutValues) {
                    if (isFirst){
                        value.append(s);
                        isFirst=false;
                    }else{
                        value.append(",").append(s);
                    }
                }
                LogUtils.logE("PRINT",value.toString());
                saving=true;
                presenter.checkSettings(context,layoutAttribute.getSettingsId(),layoutAttribute.getParentId(),value.toString());
                break;
            case R.id.tv_print:
                //测试打印
                if (isFastDoubleClick()){
                    return;
                }
                // Any exception from the test print, WriterException included, is only logged.
                try {
                    printSampleLabel();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
                break;
        }
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // Zero means success. Any other code shows the presenter's msg text when the bundle
        // carries one, and otherwise does nothing.
        if (resultCode==0){
            switch (requestCode){
                // Asks the presenter for fresh settings instead of updating the screen directly.
                case 179:
                    presenter.fetchSettings(context);
                    break;
                case 177:
                    if (bundle == null || !bundle.containsKey(SalePresenter.TAG)) {
                        break;
                    }
                    SettingEntity data = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                    if (data == null) {
                        break;
                    }
                    // Publishing to the view model runs the observer from afterInit, which
                    // re-applies the settings to this screen. This happens for every payload,
                    // whether or not a save is pending.
                    viewModel.setSetting(data);
                    if (!saving){
                        break;
                    }
                    saving=false;
                    showCustomToast("保存成功");
                    break;
            }
        }else if (bundle != null && bundle.containsKey("msg")) {
            showCustomToast(bundle.getString("msg"));
        }
    }

    /**
     * Preview list drops every token containing "-": tokens a, b-c, d give a preview of a and d.
     */
    final void refreshLeftList(){
        if (layoutValues ==null){
            return;
        }
        List<String> datas=new ArrayList<>();
        for (String value : layoutValues) {
            if (!value.contains("-")) {
                datas.add(value);
            }
        }

        // The first call sets up the layout manager and adapter; later calls only update the
        // currency and swap the data.
        if (leftAdapter==null){
            LinearLayoutManager manager=new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            leftAdapter=new LableLeftListAdapter(getActivity(),datas);
            if (symbolLayout!=null){
                leftAdapter.setCurrency(symbolLayout.getValue());
            }
            manager.setSmoothScrollbarEnabled(true);
            recyclerViewPreview.setNestedScrollingEnabled(false);
            recyclerViewPreview.setHasFixedSize(true);
            recyclerViewPreview.setLayoutManager(manager);
            recyclerViewPreview.setAdapter(leftAdapter);
        }else{
            if (symbolLayout!=null){
                leftAdapter.setCurrency(symbolLayout.getValue());
            }
            leftAdapter.setDatas(datas);
        }
        // Both lists return to the top after every refresh.
        recyclerViewPreview.scrollToPosition(0);
    }

    /**
     * Editable list gets the full token array, dashed tokens included, plus the selected size
     * index.
     */
    private void refreshRightList(){
        if (layoutValues ==null){
            return;
        }
        if (rightAdapter ==null){
            LinearLayoutManager manager=new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rightAdapter=new LableRightListAdapter(getActivity(), layoutValues, selectedValue);
            manager.setSmoothScrollbarEnabled(true);
            recyclerViewLable.setNestedScrollingEnabled(false);
            recyclerViewLable.setHasFixedSize(true);
            recyclerViewLable.setLayoutManager(manager);
            recyclerViewLable.setAdapter(rightAdapter);

            // Swipes are handled by SwipeTouchCallback on this adapter. The same helper is also
            // passed to the item-touch filter added below.
            ItemTouchHelper callback =new ItemTouchHelper(new SwipeTouchCallback(rightAdapter));
            callback.attachToRecyclerView(recyclerViewLable);

            recyclerViewLable.addOnItemTouchListener(new LabelImpositionSelfHolderFilter(this,recyclerViewLable,callback));
            rightAdapter.setListener(new LabelImpositionSelfAdapterListener(this));
        }else{
            // Later refreshes pass the new tokens and size to the existing adapter.
            rightAdapter.setData(layoutValues, selectedValue);
        }
        recyclerViewLable.scrollToPosition(0);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Observer tied to the view's lifecycle, so it stops delivering once the view is
        // destroyed.
        viewModel.getSetting().observe(getViewLifecycleOwner(), data ->applySettings(data.getPrinter_setting()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Maps size "0" to "4" to its layout bean and checks the matching radio button. Any other
     * value checks nothing and leaves layoutAttribute as it was. Nothing happens when labelLayout
     * or its value is null.
     */
    private void applySettings(SettingEntity.PrinterSettingBean info){
        symbolLayout=info.getHk_symbol();
        labelLayout=info.getLable_layout();
        if (labelLayout!=null){
            selectedValue =labelLayout.getValue();
        }
        if (labelLayout!=null&& selectedValue !=null){
            switch (selectedValue){
                case "0":
                    layoutAttribute =info.getLabel_layout_attribute_4030();
                    rbLabelSize0.setChecked(true);
                    break;
                case "1":
                    layoutAttribute=info.getLabel_layout_attribute_4060();
                    rbLabelSize1.setChecked(true);
                    break;
                case "2":
                    layoutAttribute=info.getLabel_layout_attribute_4080();
                    rbLabelSize2.setChecked(true);
                    break;
                case "3":
                    layoutAttribute=info.getLabel_layout_attribute_3020();
                    rbLabelSize3.setChecked(true);
                    break;
                case "4":
                    layoutAttribute=info.getLabel_layout_attribute_6040();
                    rbLabelSize4.setChecked(true);
                    break;
            }
            if (layoutAttribute !=null){
                // split drops trailing empty tokens but keeps inner ones, so "a,,b," gives a,
                // empty, b: three tokens, which counts toward the 18-token save check.
                layoutValues = layoutAttribute.getValue().split(",");
                refreshRightList();
                refreshLeftList();
            }
        }
    }

    private void printSampleLabel() throws WriterException {
        // Checks run in order, printer connection first and then busy status; each stops with a
        // toast.
        if (PrintManager.isTscDisconnected()){
            showCustomToast("请先连接条码打印机");
            return;
        }
        try {
            // A USB status of 1 is treated as busy. An IOException from the query is printed and
            // the print goes ahead.
            if (BarcodeUsbPrinter.isOpened() && BarcodeUsbPrinter.queryStatus(BarcodeUsbPrinter.getInstance().getPort(), 10L) == 1) {
                showCustomToast("打印中请稍候");
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One hard-coded sample record with every field set; the prices are passed as longs, 10000
        // and 8000.
        final List<BarCodeSkuEntity.RecordsBean> datas=new ArrayList<>();
        BarCodeSkuEntity.RecordsBean bean=new BarCodeSkuEntity.RecordsBean();
        bean.setProductCode("001");
        bean.setProductName("毛衣");
        bean.setColor("白色");
        bean.setSize("S");
        bean.setPrintNum("2");
        bean.setRetailPrice(10000L);
        bean.setDiscountPrice(8000L);
        bean.setBarcode("XY1234567890");
        bean.setBarcodeSingle("XY1234567890");
        bean.setComponent("80%粘纤");
        bean.setExecutionStandard("GB/T222-21");
        bean.setSecurityCategory("B类");
        bean.setQualityGrade("A类");
        bean.setWashingMode("手洗");
        bean.setGround("深圳市宝安区");
        bean.setDealer("示例商贸");
        bean.setCheck(true);
        datas.add(bean);

        // The print work is handed to a task on ThreadPoolManager rather than done in this method.
        ThreadPoolManager.getInstance().addTask(new LabelImpositionSelfPrintTask(this,datas));
    }
}
