/*
 * Label print settings screen that shows a sample label preview and lets the user pick one of four
 * label sizes and which of eight fields appear on the label. Settings arrive through the
 * activity-scoped MainViewModel, and each update is applied by applySettings, which sets the check
 * boxes, the preview visibility and the shop name layout. Check box listeners write each choice
 * into the shared settingValues array, and the save button joins that array and sends it through
 * SalePresenter.checkSettings. Server results come back in onPresenterResult, where request 177
 * pushes the new SettingEntity into the view model, which in turn re-runs applySettings.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

/**
 * 标签打印
 */
public class LabelImpositionFragment extends BaseFragment implements UserView {
    ImageView ivBarCode;
    TextView tvName;
    RadioButton rbLabelSize2;
    TextView tvModelNumber;
    TextView tvColor;
    TextView tvSize;
    TextView tvPrice;
    TextView tvPriceDis;
    TextView tvBarCode;
    TextView tvPreservation;
    TextView tvShopName;
    RadioButton rbLabelSize1;
    RadioButton rbLabelSize0;
    RadioGroup rgLabelSize;
    RadioButton rbLabelSize3;
    CheckBox cbShopName;
    CheckBox cbModelNumber;
    CheckBox cbName;
    CheckBox cbColor;
    CheckBox cbSize;
    CheckBox cbPrice;
    CheckBox cbBarCode;
    CheckBox cbPriceDis;
    //布局
    private SettingEntity.PrinterSettingBean.LableLayoutBean labelLayout;
    //属性
    private SettingEntity.PrinterSettingBean.LableLayoutAttributeBean layoutAttribute;
    /**
     * Currency choice for the sample prices: value "0" selects the yuan sign and any other value
     * the HK$ sign; when this is null the price texts are not touched.
     */
    SettingEntity.PrinterSettingBean.LableLayoutBean hkSymbol;//港币符号
    private SalePresenter presenter;
    private MainViewModel viewModel;
    /**
     * Label size code "0" to "3"; it is taken from the label layout setting on each apply and
     * overwritten by a size radio click before it is sent.
     */
    private String labelSize;
    /**
     * Eight field flags in the order shop name, model number, name, color, size, price, barcode,
     * discounted price; slot i holds "i" when shown and "-i" when hidden, and the check box
     * listeners write into it directly.
     */
    String[] settingValues;
    //标记是否为保存
    boolean saving = false;

    /**
     * Registers the settings observer and one listener per field check box; it reads viewModel,
     * which onActivityCreated assigns first.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // The observer is tied to the view's lifecycle and runs for each new SettingEntity; it
        // copies the three printer settings into fields before applying them, so later clicks and
        // saves use the latest ids.
        viewModel.getSetting().observe(getViewLifecycleOwner(), entity -> {
            SettingEntity.PrinterSettingBean printerSetting = entity.getPrinter_setting();
            labelLayout = printerSetting.getLable_layout();
            layoutAttribute = printerSetting.getLable_layout_attribute();
            hkSymbol = printerSetting.getHk_symbol();
            // applySettings needs both the layout and the attribute; the currency symbol is
            // optional.
            if (labelLayout != null && layoutAttribute != null) {
                //显示设置信息
                applySettings();
            }
        });
        // The setChecked calls in applySettings fire these listeners whenever a box's state
        // changes, so the listeners run during loading as well as on user taps.
        cbShopName.setOnCheckedChangeListener(new ShopNameCheckedListener(this));
        cbModelNumber.setOnCheckedChangeListener(new ModelNumberCheckedListener(this));
        cbName.setOnCheckedChangeListener(new NameCheckedListener(this));
        cbColor.setOnCheckedChangeListener(new ColorToggleListener(this));
        cbSize.setOnCheckedChangeListener(new SizeToggleListener(this));
        cbPrice.setOnCheckedChangeListener(new PriceToggleListener(this));
        cbBarCode.setOnCheckedChangeListener(new BarCodeToggleListener(this));
        cbPriceDis.setOnCheckedChangeListener(new PriceDisToggleListener(this));
    }


    /**
     * Handles the save button and the four size radio buttons; any other view id does nothing
     * beyond clearing saving.
     */
    public void onClicks(View view) {
        // Cleared on every click so that a size change, whose result also arrives as request 177,
        // updates the screen without the save toast.
        saving = false;
        switch (view.getId()) {
            case R.id.tv_preservation://保存设置
                // Saving is skipped until settingValues has been loaded with exactly eight
                // entries.
                if (null != settingValues && settingValues.length == 8) {
                    // Joins the flags with commas, e.g. {"0","-1","2","3","-4","5","6","-7"}
                    // becomes "0,-1,2,3,-4,5,6,-7", the same form that applySettings splits.
                    StringBuilder sb = new StringBuilder();
                    boolean isFirst = true;
                    for (String settingValue : settingValues) {
                        if (isFirst) {
                            isFirst = false;
                            sb.append(settingValue);
                        } else {
                            sb.append(",").append(settingValue);
                        }
                    }
                    // Set before the request so that the next setting result (request 177) shows the
                    // success toast. Loads not started here update the screen silently.
                    saving = true;
                    //保存修改的设置
                    presenter.checkSettings(context, layoutAttribute.getSettingsId(), layoutAttribute.getParentId(), sb.toString());
                }
                break;

            // Each size button stores its code and sends it at once under the label layout's ids;
            // the preview is only re-laid out once the result comes back and applySettings runs
            // with the new setting.
            case R.id.rb_label_size2:
                this.labelSize = "2";
                presenter.checkSettings(context, labelLayout.getSettingsId(), labelLayout.getParentId(), labelSize);
                break;
            case R.id.rb_label_size1:
                this.labelSize = "1";
                presenter.checkSettings(context, labelLayout.getSettingsId(), labelLayout.getParentId(), labelSize);
                break;
            case R.id.rb_label_size0:
                this.labelSize = "0";
                presenter.checkSettings(context, labelLayout.getSettingsId(), labelLayout.getParentId(), labelSize);
                break;
            case R.id.rb_label_size3:
                this.labelSize = "3";
                presenter.checkSettings(context, labelLayout.getSettingsId(), labelLayout.getParentId(), labelSize);
                break;
        }
    }

    /**
     * Brings the check boxes, preview texts and shop name layout in line with the current
     * settings; it needs labelLayout and layoutAttribute to be non-null, which the observer
     * checks.
     */
    private void applySettings() {
        //根据货币符号类型显示不同价格信息
        if (hkSymbol != null) {
            // Compared as a string: only "0" gives the yuan prices, so any other value, not just
            // "1", shows HK$.
            String symbol = hkSymbol.getValue();
            if (symbol.equals("0")) {                  //0：表示RMB人民币
                tvPrice.setText("售价：¥100.00");
                tvPriceDis.setText("折后价：¥80.00");
            } else {                                   //1：表示港币
                tvPrice.setText("售价：HK$100.00");
                tvPriceDis.setText("折后价：HK$80.00");
            }
        }

        //拿到设置数据保存的字符串
        settingValues = layoutAttribute.getValue().split(",");
        // String.split drops trailing empty strings, so a value ending in commas gives fewer than
        // eight entries and nothing is applied; settingValues still holds that short array, which
        // also blocks saving.
        if (settingValues.length == 8) {
            // A flag counts as hidden when it contains "-"; this also covers "-0", since zero
            // cannot carry a sign on its own.
            if (settingValues[0].contains("-")) {//商家名称
                cbShopName.setChecked(false);
                tvShopName.setVisibility(View.GONE);
            } else {
                cbShopName.setChecked(true);
                tvShopName.setVisibility(View.VISIBLE);
            }

            if (settingValues[1].contains("-")) {//型号
                cbModelNumber.setChecked(false);
                tvModelNumber.setVisibility(View.GONE);
            } else {
                cbModelNumber.setChecked(true);
                tvModelNumber.setVisibility(View.VISIBLE);
            }
            if (settingValues[2].contains("-")) {//名称
                cbName.setChecked(false);
                tvName.setVisibility(View.GONE);
            } else {
                cbName.setChecked(true);
                tvName.setVisibility(View.VISIBLE);
            }
            if (settingValues[3].contains("-")) {//颜色
                cbColor.setChecked(false);
                tvColor.setVisibility(View.GONE);
            } else {
                cbColor.setChecked(true);
                tvColor.setVisibility(View.VISIBLE);
            }
            if (settingValues[4].contains("-")) {//尺码
                cbSize.setChecked(false);
                tvSize.setVisibility(View.GONE);
            } else {
                cbSize.setChecked(true);
                tvSize.setVisibility(View.VISIBLE);
            }
            if (settingValues[5].contains("-")) {//售价
                cbPrice.setChecked(false);
                tvPrice.setVisibility(View.GONE);
            } else {
                cbPrice.setChecked(true);
                tvPrice.setVisibility(View.VISIBLE);
            }

            // The barcode flag controls both the code text and the barcode image.
            if (settingValues[6].contains("-")) {//条码
                cbBarCode.setChecked(false);
                tvBarCode.setVisibility(View.GONE);
                ivBarCode.setVisibility(View.GONE);
            } else {
                cbBarCode.setChecked(true);
                tvBarCode.setVisibility(View.VISIBLE);
                ivBarCode.setVisibility(View.VISIBLE);
            }
            if (settingValues[7].contains("-")) {//折后价
                cbPriceDis.setChecked(false);
                tvPriceDis.setVisibility(View.GONE);
            } else {
                cbPriceDis.setChecked(true);
                tvPriceDis.setVisibility(View.VISIBLE);
            }

            //布局尺寸
            labelSize = this.labelLayout.getValue();
            // Sizes "0" to "2" restore the shop name row's height and margins, converted from dp,
            // and show it and the discounted price again; an unknown code leaves the layout as it
            // was.
            switch (labelSize) {
                case "0":
                    ConstraintLayout.LayoutParams cbShopNameParams0 = (ConstraintLayout.LayoutParams) cbShopName.getLayoutParams();
                    cbShopNameParams0.height = TransformDpiUtils.dip2px(context, 18);
                    cbShopNameParams0.setMargins(TransformDpiUtils.dip2px(context, 15), TransformDpiUtils.dip2px(context, 38), 0, 0);
                    cbShopName.setLayoutParams(cbShopNameParams0);

                    // The shop name text sits in a LinearLayout while its check box sits in a
                    // ConstraintLayout, hence the two layout parameter types.
                    LinearLayout.LayoutParams tvShopNameParams0 = (LinearLayout.LayoutParams) tvShopName.getLayoutParams();
                    tvShopNameParams0.height = TransformDpiUtils.dip2px(context, 18);
                    tvShopNameParams0.setMargins(0, TransformDpiUtils.dip2px(context, 20), 0, 0);
                    tvShopName.setLayoutParams(tvShopNameParams0);
                    cbShopName.setVisibility(View.VISIBLE);
                    tvShopName.setVisibility(View.VISIBLE);
                    tvPriceDis.setVisibility(View.VISIBLE);
                    cbPriceDis.setVisibility(View.VISIBLE);
                    // Size "0" hides color and size in the preview, and their boxes, whatever
                    // their flags say; the checked state set above is kept, so saving keeps those
                    // flags.
                    cbColor.setVisibility(View.GONE);
                    cbSize.setVisibility(View.GONE);
                    tvColor.setVisibility(View.GONE);
                    tvSize.setVisibility(View.GONE);
                    rbLabelSize0.setChecked(true);
                    // The shop name and discounted price flags are checked again because the
                    // VISIBLE calls just above would otherwise override a hidden setting.
                    if (settingValues[0].contains("-")) {//商家名称
                        cbShopName.setChecked(false);
                        tvShopName.setVisibility(View.GONE);
                    } else {
                        cbShopName.setChecked(true);
                        tvShopName.setVisibility(View.VISIBLE);
                    }
                    if (settingValues[7].contains("-")) {//折后价
                        cbPriceDis.setChecked(false);
                        tvPriceDis.setVisibility(View.GONE);
                    } else {
                        cbPriceDis.setChecked(true);
                        tvPriceDis.setVisibility(View.VISIBLE);
                    }
                    break;
                case "1":
                    ConstraintLayout.LayoutParams cbShopNameParams1 = (ConstraintLayout.LayoutParams) cbShopName.getLayoutParams();
                    cbShopNameParams1.height = TransformDpiUtils.dip2px(context, 18);
                    cbShopNameParams1.setMargins(TransformDpiUtils.dip2px(context, 15), TransformDpiUtils.dip2px(context, 38), 0, 0);
                    cbShopName.setLayoutParams(cbShopNameParams1);

                    LinearLayout.LayoutParams tvShopNameParams1 = (LinearLayout.LayoutParams) tvShopName.getLayoutParams();
                    tvShopNameParams1.height = TransformDpiUtils.dip2px(context, 18);
                    tvShopNameParams1.setMargins(0, TransformDpiUtils.dip2px(context, 20), 0, 0);
                    tvShopName.setLayoutParams(tvShopNameParams1);
                    cbShopName.setVisibility(View.VISIBLE);
                    tvShopName.setVisibility(View.VISIBLE);
                    tvPriceDis.setVisibility(View.VISIBLE);
                    cbPriceDis.setVisibility(View.VISIBLE);
                    // Size "1" shows the color and size boxes, then reapplies all four flags that
                    // the forced visibility may have overridden.
                    cbColor.setVisibility(View.VISIBLE);
                    cbSize.setVisibility(View.VISIBLE);
                    tvColor.setVisibility(View.VISIBLE);
                    tvSize.setVisibility(View.VISIBLE);

                    if (settingValues[3].contains("-")) {//颜色
                        cbColor.setChecked(false);
                        tvColor.setVisibility(View.GONE);
                    } else {
                        cbColor.setChecked(true);
                        tvColor.setVisibility(View.VISIBLE);
                    }
                    if (settingValues[4].contains("-")) {//尺码
                        cbSize.setChecked(false);
                        tvSize.setVisibility(View.GONE);
                    } else {
                        cbSize.setChecked(true);
                        tvSize.setVisibility(View.VISIBLE);
                    }

                    if (settingValues[0].contains("-")) {//商家名称
                        cbShopName.setChecked(false);
                        tvShopName.setVisibility(View.GONE);
                    } else {
                        cbShopName.setChecked(true);
                        tvShopName.setVisibility(View.VISIBLE);
                    }
                    if (settingValues[7].contains("-")) {//折后价
                        cbPriceDis.setChecked(false);
                        tvPriceDis.setVisibility(View.GONE);
                    } else {
                        cbPriceDis.setChecked(true);
                        tvPriceDis.setVisibility(View.VISIBLE);
                    }
                    rbLabelSize1.setChecked(true);
                    break;
                // Size "2" repeats size "1" step for step, apart from which radio button ends up
                // checked.
                case "2":
                    ConstraintLayout.LayoutParams cbShopNameParams2 = (ConstraintLayout.LayoutParams) cbShopName.getLayoutParams();
                    cbShopNameParams2.height = TransformDpiUtils.dip2px(context, 18);
                    cbShopNameParams2.setMargins(TransformDpiUtils.dip2px(context, 15), TransformDpiUtils.dip2px(context, 38), 0, 0);
                    cbShopName.setLayoutParams(cbShopNameParams2);

                    LinearLayout.LayoutParams tvShopNameParams2 = (LinearLayout.LayoutParams) tvShopName.getLayoutParams();
                    tvShopNameParams2.setMargins(0, TransformDpiUtils.dip2px(context, 20), 0, 0);
                    tvShopNameParams2.height = TransformDpiUtils.dip2px(context, 18);
                    tvShopName.setLayoutParams(tvShopNameParams2);
                    cbShopName.setVisibility(View.VISIBLE);
                    tvShopName.setVisibility(View.VISIBLE);
                    tvPriceDis.setVisibility(View.VISIBLE);
                    cbPriceDis.setVisibility(View.VISIBLE);
                    cbColor.setVisibility(View.VISIBLE);
                    cbSize.setVisibility(View.VISIBLE);
                    tvColor.setVisibility(View.VISIBLE);
                    tvSize.setVisibility(View.VISIBLE);

                    if (settingValues[3].contains("-")) {//颜色
                        cbColor.setChecked(false);
                        tvColor.setVisibility(View.GONE);
                    } else {
                        cbColor.setChecked(true);
                        tvColor.setVisibility(View.VISIBLE);
                    }
                    if (settingValues[4].contains("-")) {//尺码
                        cbSize.setChecked(false);
                        tvSize.setVisibility(View.GONE);
                    } else {
                        cbSize.setChecked(true);
                        tvSize.setVisibility(View.VISIBLE);
                    }

                    if (settingValues[0].contains("-")) {//商家名称
                        cbShopName.setChecked(false);
                        tvShopName.setVisibility(View.GONE);
                    } else {
                        cbShopName.setChecked(true);
                        tvShopName.setVisibility(View.VISIBLE);
                    }
                    if (settingValues[7].contains("-")) {//折后价
                        cbPriceDis.setChecked(false);
                        tvPriceDis.setVisibility(View.GONE);
                    } else {
                        cbPriceDis.setChecked(true);
                        tvPriceDis.setVisibility(View.VISIBLE);
                    }
                    rbLabelSize2.setChecked(true);
                    break;
                // Size "3" hides color, size and discounted price outright, without changing their
                // flags, and makes the shop name row invisible.
                case "3":
                    cbColor.setVisibility(View.GONE);
                    cbSize.setVisibility(View.GONE);
                    tvColor.setVisibility(View.GONE);
                    tvSize.setVisibility(View.GONE);
                    tvPriceDis.setVisibility(View.GONE);
                    cbPriceDis.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the row in the layout, with its size
                    // reduced just below.
                    tvShopName.setVisibility(View.INVISIBLE);
                    cbShopName.setVisibility(View.INVISIBLE);
                    rbLabelSize3.setChecked(true);
                    ConstraintLayout.LayoutParams cbShopNameParams3 = (ConstraintLayout.LayoutParams) cbShopName.getLayoutParams();
                    // Height 1 and the top margin of 20 here are raw pixels, not dp, shrinking the
                    // invisible shop name row so that it takes almost no space.
                    cbShopNameParams3.height = 1;
                    cbShopNameParams3.setMargins(0, 20, 0, 0);
                    cbShopName.setLayoutParams(cbShopNameParams3);

                    LinearLayout.LayoutParams tvShopNameParams3 = (LinearLayout.LayoutParams) tvShopName.getLayoutParams();
                    tvShopNameParams3.height = 1;
                    tvShopNameParams3.setMargins(0, 0, 0, 0);
                    tvShopName.setLayoutParams(tvShopNameParams3);
                    break;
            }
        }
    }

    /**
     * 进行viewModel的获取
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the setting held here is shared with other fragments of the
        // same activity. It is assigned before init runs.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound and the presenter created here, before onActivityCreated, so both
        // exist when init and the listeners run.
        final View view = inflater.inflate(R.layout.fragment_label_imposition, container, false);
        ButterKnife.bind(this, view);
        // The presenter reports back through this fragment as a UserView, into onPresenterResult.
        presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Draws a barcode for a fixed sample string into the preview image, sized 480 by 140 dp
        // converted to pixels.
        ivBarCode.setImageBitmap(CodeUtils.createBarcode("XY1234567890", TransformDpiUtils.dip2px(context, 480),
                TransformDpiUtils.dip2px(context, 140)));
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        String msg = null;
        // Only result code 0 reaches the request switch; request codes are ignored for every other
        // result.
        if (resultCode == 0) {
            switch (requestCode) {
                case 177:
                    // A 177 result without a SettingEntity under SalePresenter.TAG ends here with
                    // no change and no message.
                    if (null == bundle || !bundle.containsKey(SalePresenter.TAG)) {
                        return;
                    }
                    SettingEntity mSettingEntity = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                    if (null == mSettingEntity) {
                        return;
                    }
                    // Publishing to the shared view model fires the observer registered in
                    // initListeners, which re-runs applySettings with the saved or resized
                    // setting.
                    viewModel.setSetting(mSettingEntity);
                    // Only a result that follows a save shows the toast; saving is reset so that a
                    // later load stays silent.
                    if (!saving) return;
                    saving = false;
                    msg = "保存成功";
                    break;
                case 179:
                    // 179 starts a load through fetchSettings and shows no message.
                    presenter.fetchSettings(context);
                    return;
                // Successful results for any other request are ignored.
                default:
                    return;
            }
        } else {
            // Other result codes show the bundle's "msg" text, if there is one.
            if (null == bundle || !bundle.containsKey("msg")) {
                return;
            }
            msg = bundle.getString("msg");
        }
        showCustomToast(msg);
    }
}
