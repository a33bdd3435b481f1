/*
 * Collects the fields of one new product on a single form and sends them as one map through
 * ProductPresenter.addProduct. Chosen colours and sizes live in colorAttrs and sizeAttrs. Stock
 * and barcodes for each colour/size pair live in stockList and barCodeList, keyed by the ids held
 * as text. These lists are laid out as grids (stockAttrRows, barCodeRows) for the stock and
 * barcode dialogs, and updateStockText and syncBarCodesFromGrid read the grids back. On save,
 * buildSkuList crosses colours with sizes, merges stock and barcodes and numbers any blank
 * barcode, and a successful result clears the form for the next product.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.adapter.BarCodeListAdapter;
import com.quarotro.wholesale.adapter.quick.ProviderAdapter;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.ProdAttrBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.contract.ProductPresenter;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.PinyinUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;
import com.quarotro.wholesale.page.commodity.dialog.UnitDialog;
import com.quarotro.wholesale.page.commodity.dialog.UploadProductDialog;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.widget.BetterRecyclerView;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import me.yokeyword.fragmentation.SupportHelper;

import www.linwg.org.WeightNoteView;

/**
 * Description : 新增商品
 */
public class AddCommodityActivity extends BaseActivity implements ProductView {
    /**
     * Barcodes for each colour/size pair, matched to grid cells and SKUs by the colour and size
     * ids held as text. syncBarCodesFromGrid and generateDefaultBarCodes fill it, and
     * buildBarCodeGrid and buildSkuList read it.
     */
    private List<SelectStockBean> barCodeList = new ArrayList<>();
    ClearEditText etDiscount;
    ClearEditText etStock;
    ImageView addInitialInventory;
    PopupWindow providerPopup;
    ClearEditText etEntryPrice;
    ClearEditText etRetailPrice;
    ClearEditText etName;
    ClearEditText etProductCode;
    ClearEditText etBarCode;
    TextView tvOnsalesTime;
    ImageView productSizeAdd;
    TextView tvSize;
    ImageView productCodeAdd;
    TextView tvColor;
    ClearEditText etStockUp;
    ClearEditText etStockDown;
    ClearEditText etRemark;
    TextView tvGenerate;
    TextView tvCancel;
    TextView tvPreservation;
    TextView tvBarCode;
    TextView tvProvider;
    TextView tvCategory;
    TextView tvSeason;
    TextView tvUnit;
    TextView tvBrand;
    TextView tvGender;
    TextView tvSecurityCategory;
    TextView tvProductStandard;
    TextView tvQualityGrade;
    TextView tvComponent;
    TextView tvWashingMethod;
    EditText stockInput;
    TextView tvStock;
    ImageView ivAdd;
    ImageView ivAddCommodity;
    BetterRecyclerView barCodeRecycler;
    // 图片地址
    List<String> imageUrls = new ArrayList<>();
    // 接受压缩图片
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Sent as "imgIndex" with every submit, whether or not any image URL is present, and set back
     * to 0 by resetForm.
     */
    int imgIndex = 0;

    //选择属性值  核心字段
    List<NormalAttrBean> normalAttrs = new ArrayList<>();
    // 选择的单位
    UnitBean selectedUnit;

    // 选择供应商
    List<SupplierBean> providerList;
    ProviderAdapter providerAdapter;
    /**
     * -1 means no supplier has been picked. submitProduct only puts providerId into the request
     * when it is above 0, so 0 is never sent either.
     */
    int providerId = -1;//供应商id
    /**
     * Measured once in initProviderPopup. showProviderPopup subtracts it from the anchor's top so
     * the popup opens above the supplier field.
     */
    private int popupHeight;
    private TextView providerEmptyTips;
    // 颜色尺码组合
    private List<ProdAttrBean> prodAttrs = new ArrayList<>();
    // 颜色 属性编辑
    private AttrSelectDialog skuPresenter;
    // 条码列表适配器
    BarCodeListAdapter barCodeAdapter;

    // 初始库存弹窗使用
    List<AttrItemBean> colorAttrs = new ArrayList<>();
    /**
     * Chosen sizes, paired with colorAttrs. showInitialStockDialog, showAttrSelector,
     * buildBarCodeGrid and buildSkuList each add a placeholder item when a list is empty, so after
     * any of them both lists hold at least one entry.
     */
    List<AttrItemBean> sizeAttrs = new ArrayList<>();
    /**
     * One entry for each colour/size cell that has nonzero numeric stock, rebuilt by
     * updateStockText. A colour or size id of 0 is stored as empty text, which is the case the
     * matching rules in showInitialStockDialog check for.
     */
    List<SelectStockBean> stockList = new ArrayList<>();
    /**
     * Grid for the initial stock dialog: one StockAttrBean per colour, each holding one
     * AttrItemBean per size that carries that cell's stock text.
     */
    List<StockAttrBean> stockAttrRows = new ArrayList<>();
    boolean attrChanged = false, barCodeEdited = false, submitting = false;
    /**
     * Text typed on the stock keypad. handleKeypadInput edits it, and showInitialStockDialog and
     * resetForm clear it.
     */
    String keypadInput = "";

    // 条码设置弹窗使用
    private List<StockAttrBean> barCodeRows = new ArrayList<>();
    /**
     * Goes in front of the product code when the generate button builds a barcode, and in
     * submitProduct when no barcode was typed.
     */
    String barCodePrefix = "";
    /**
     * Suffix for every generated SKU barcode. submitProduct sets it, and it is cleared after a
     * successful save and when the server rejects the code as already in use.
     */
    String productCode = "";

    /**
     * Set in onCreate, then used by afterInit to load suppliers and by submitProduct to send the
     * product.
     */
    private ProductPresenter productPresenter;

    /**
     * 条形码设置
     */
    private void showBarCodeDialog() {
        // 1.设置弹框中的数据
        buildBarCodeGrid(true, "");
        // 2、设置BarCodeDialog宽高
        WindowManager mWindowManager = getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        // Display.getWidth and getHeight give pixels, so on a 1080×1920 screen the dialog is 972
        // wide and 1870 high.
        int mDialogWidth = (int) (mDisplay.getWidth() * 0.9);
        int mDialogHighly = mWindowManager.getDefaultDisplay().getHeight() - 50;
        DialogHelper.showTitledDialog(this, R.layout.dialog_input_code, mDialogWidth, mDialogHighly, "条码设置",
                new BarCodeDialogCallback(this), new AddCommodityDialogListener(this));
    }

    private void showInitialStockDialog() {
        // The change flags and keypad buffer are cleared on every opening, so edits from an
        // earlier opening do not carry into this one.
        attrChanged = false;
        barCodeEdited = false;
        keypadInput = "";
        stockAttrRows.clear();
        // The placeholder goes into the shared colorAttrs list, so it stays after the dialog
        // closes. onClicks later sees it as a single "均色" entry when deciding whether other
        // colours may be chosen.
        if (colorAttrs.size() == 0) {
            // 如果没有颜色属性就给个均色
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均色");
            averageBean.setSpecsAttrId(1);
            colorAttrs.add(averageBean);
        }
        if (sizeAttrs.size() == 0) {
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均码");
            averageBean.setSpecsAttrId(2);
            sizeAttrs.add(averageBean);
        }
        // Builds one row per colour and one cell per size, in list order. Each cell copies its
        // stock from the matching stockList entry so earlier input shows again.
        for (AttrItemBean color : colorAttrs) {
            List<AttrItemBean> rows = new ArrayList<>();
            StockAttrBean stockAttrBean = new StockAttrBean();
            stockAttrBean.setSpecsAttrId(color.getSpecsAttrId());
            stockAttrBean.setAttrName(color.getAttrName());
            stockAttrBean.setSpecsAttrId(stockAttrBean.getSpecsAttrId());
            for (AttrItemBean size : sizeAttrs) {
                AttrItemBean attrItemBean = new AttrItemBean();
                attrItemBean.setAttrName(size.getAttrName());
                attrItemBean.setSpecsAttrId(size.getSpecsAttrId());
                if (stockList != null) {
                    for (SelectStockBean selectStockBean : stockList) {
                        // A stock entry matches a cell in three cases: both ids nonzero and equal
                        // to the entry's ids; colour id 0 with an empty entry colour and equal
                        // size; or size id 0 with an empty entry size and equal colour. Non-empty
                        // entry ids are parsed as numbers, so they must be numeric text. When
                        // several entries match, the last one sets the stock.
                        if (color.getSpecsAttrId() != 0
                                && size.getSpecsAttrId() != 0
                                && !selectStockBean.getColourId().equals("")
                                && !selectStockBean.getSizeId().equals("")
                                && color.getSpecsAttrId() == Long.parseLong(selectStockBean.getColourId())
                                && size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId())
                                //色尺码都有
                                || (
                                (color.getSpecsAttrId() == 0
                                        && size.getSpecsAttrId() != 0)
                                        &&
                                        (selectStockBean.getColourId().equals("")
                                                && size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId()))
                                        //只有尺码
                                        || ((color.getSpecsAttrId() != 0
                                        && size.getSpecsAttrId() == 0)
                                        &&
                                        (selectStockBean.getSizeId().equals("")
                                                && color.getSpecsAttrId() == Integer.parseInt(selectStockBean.getColourId()))
                                )
                                //只有颜色
                        ))
                        {
                            attrItemBean.setStock(selectStockBean.getStock());
                        }
                    }
                }
                rows.add(attrItemBean);
            }

            stockAttrBean.setListRow(rows);
            stockAttrRows.add(stockAttrBean);

        }

        // 设置弹窗宽高
        WindowManager mWindowManager = getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        // Width is 70% of the screen and height is the full screen height, both in pixels.
        int mDialogWidth = (int) (mDisplay.getWidth() * 0.7);
        int mDialogHighly = mWindowManager.getDefaultDisplay().getHeight();
        DialogHelper.replaceDialog(this, R.layout.dialog_input_stock, mDialogWidth, mDialogHighly, "初始库存",
                new AddCommodityDialogListener2(this), new AddCommodityConfirmListener(this));
    }

    /**
     * 展示品质等级列表
     */
    private void showQualityGradeDialog() {
        //外部传递参数给弹窗
        Bundle args = new Bundle();
        // The dialog gets the attribute type 8 and the attrId of the first normalAttrs entry of
        // that type, or -1 when none has been chosen yet, so it can mark the current choice.
        args.putInt("type", 8);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 8) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "executiveStandardDialog");
        fragment.setListener(new QualityGradeAttrListener2(this));
    }

    /**
     * 展示季节列表
     */
    private void showSeasonDialog() {
        //外部传递参数给弹窗
        Bundle args = new Bundle();
        // Same lookup as the other attribute dialogs, for type 1: first matching entry's attrId,
        // otherwise -1.
        args.putInt("type", 1);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 1) {
                found = true;
                args.putInt("attrId", attrBean.getAttrId());
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "seasonDialog");
        fragment.setListener(new AddCommoditySeasonAttrListener(this));

    }

    /**
     * 展示安防类别属性列表(Dialog)
     */
    private void showSecurityCategoryDialog() {
        //外部传递参数给弹窗
        Bundle args = new Bundle();
        // Type 7 lookup; the break stops at the first entry of that type, so later entries of the
        // same type are never shown as selected.
        args.putInt("type", 7);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 7) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }

        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "executiveStandardDialog");
        fragment.setListener(new SecurityCategoryAttrListener2(this));
    }

    /**
     * 展示单位信息列表(Dialog)
     */
    private void showUnitDialog() {
        // -1 is passed when no unit has been chosen, so the unit dialog starts with nothing
        // selected.
        int unitId = -1;
        if (selectedUnit != null) {
            unitId = selectedUnit.getUnitId();
        }
        UnitDialog fragment = UnitDialog.newInstance(unitId);
        fragment.show(getSupportFragmentManager(), "unitDialog");
        fragment.setListener(new UnitSelectionListener(this));

    }

    /**
     * 上传商铺图片
     */
    private void showUploadProductDialog() {
        // The current picks are handed back so the upload dialog opens with them. localMedia is
        // assigned an ArrayList at its declaration and in resetForm, which is what lets this cast
        // succeed.
        UploadProductDialog fragment = UploadProductDialog.newInstance((ArrayList) localMedia);
        fragment.show(getSupportFragmentManager(), "uploadProductDialog");
        fragment.setCallback(new AddCommodityUploadListener(this));
    }

    /**
     * 展示清洗方式列表(Dialog)
     */
    private void showWashingMethodDialog() {
        //外部传递参数给弹窗
        Bundle args = new Bundle();
        // Type 9 lookup, with -1 when normalAttrs has no entry of this type.
        args.putInt("type", 9);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 9) {
                found = true;
                args.putInt("attrId", attrBean.getAttrId());
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "executiveStandardDialog");
        fragment.setListener(new WashingMethodAttrListener2(this));
    }

    /**
     * 设置整个界面的透明度
     *
     * @param alpha
     */
    void setWindowAlpha(float alpha) {
        // Changes the alpha of this activity's window. onClicks sets 0.5 when the supplier popup
        // opens, dimming the form behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 展示供应商popup
     *
     * @param view 父View，这里用作定位
     */
    private void showProviderPopup(View view) {
        // 获取view在屏幕上的位置，x-横坐标 y-竖坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 计算popup的x坐标
        int xPos = location[0] + tvProvider.getWidth() / 2 - 45;
        providerPopup.showAtLocation(view, Gravity.NO_GRAVITY, xPos,
                location[1] - popupHeight);

    }

    /**
     * 选择颜色属性，尺码属性
     *
     * @param mArrSelectEnum 颜色还是尺码
     */
    private void showAttrSelector(SelectAtrsEnum mArrSelectEnum) {
        // The selector is made once and reused. resetForm sets it to null, so the next product
        // gets a fresh one.
        if (null == skuPresenter) {
            skuPresenter = new AttrSelectDialog(this);
        }

        if (colorAttrs.size() == 0) {
            // 如果没有颜色属性就给个均色
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均色");
            averageBean.setSpecsAttrId(1);
            colorAttrs.add(averageBean);
        }
        if (sizeAttrs.size() == 0) {
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均码");
            averageBean.setSpecsAttrId(2);
            sizeAttrs.add(averageBean);
        }

        // isAdd starts true only when the stock field is blank after trimming.
        boolean isAdd = etStock.getText().toString().trim().length() > 0 ? false : true;


        // 已填写库存但库存列表为空时，按唯一的颜色/尺码生成一条库存
        if ((etStock.getText().toString().length() > 0 && stockList.size() == 0)) {

            SelectStockBean stockBean = new SelectStockBean();
            // A size or colour is copied into the entry only when exactly one exists. If nothing
            // was chosen this is the placeholder just added, and with several choices that side of
            // the entry stays unset.
            if (sizeAttrs.size() == 1) {
                stockBean.setSizeId((sizeAttrs.get(0).getSpecsAttrId() + ""));
                stockBean.setSizeName(sizeAttrs.get(0).getAttrName());
            }
            if (colorAttrs.size() == 1) {
                stockBean.setColourId((colorAttrs.get(0).getSpecsAttrId() + ""));
                stockBean.setColorName(colorAttrs.get(0).getAttrName());
            }
            stockBean.setStock(etStock.getText().toString());
            stockList.add(stockBean);
        }
        switch (mArrSelectEnum) {
            //颜色列表选择
            case ATTR_COLOR: {
                if (stockList != null && stockList.size() > 0) {
                    // With existing stock, isAdd is false only when colorAttrs holds exactly one
                    // item whose id is -1 and at least one size exists. Any other shape, or no
                    // stock at all, lets the selector add.
                    if (colorAttrs.size() != 1
                            || colorAttrs.get(0).getSpecsAttrId() != -1
                            || sizeAttrs.size() <= 0) {
                        isAdd = true;
                    } else {
                        isAdd = false;
                    }

                } else {
                    isAdd = true;
                }
                break;
            }
            //尺码列表选择
            case ATTR_SIZE: {
                // Mirror of the colour rule: isAdd is false only for a single size with id -1
                // while at least one colour exists and stock is present.
                if (stockList != null && stockList.size() > 0) {
                    if (sizeAttrs.size() != 1
                            || sizeAttrs.get(0).getSpecsAttrId() != -1
                            || colorAttrs.size() <= 0) {
                        isAdd = true;
                    } else {
                        isAdd = false;
                    }

                } else {
                    isAdd = true;
                }
                break;
            }
        }
        // 弹出颜色/尺码 选择列表
        skuPresenter.showWithStocks(mArrSelectEnum,
                null,
                new AttrSelectHandler(this, mArrSelectEnum),
                isAdd,
                stockList);

    }

    /**
     * Clears the table's rules and restyles it, then binds AttrTableDataSource and
     * AddCommodityStockClickListener. Both get this activity and the same view, and the data
     * source also gets b.
     */
    final void setupStockTable(WeightNoteView view, String b, EditText et) {
        view.clearRules();
        view.setTopCornerLabel("颜色/尺码");
        view.setVelocityConstraintOrientation(true);
        view.setDrawBottom(false);
        view.setDataGenerator(new AttrTableDataSource(this, b, view));
        view.setContentLabelTextSize((int) getResources().getDimension(R.dimen.font_size_14sp));
        view.setTitleTextSize((int) getResources().getDimension(R.dimen.font_size_14sp));
        view.setColumnLabelTextSize((int) getResources().getDimension(R.dimen.font_size_14sp));
        view.setRowLabelTextSize((int) getResources().getDimension(R.dimen.font_size_14sp));
        view.setMinRowHeight((int) getResources().getDimension(R.dimen.dp30));
        view.setRowLabelHeight((int) getResources().getDimension(R.dimen.dp40));
        view.setContentDividerColor(ContextCompat.getColor(context, R.color.gray));
        view.setColumnLabelTextColor(ContextCompat.getColor(context, R.color.them_color_before));
        view.setColumnTitleDividerColor(ContextCompat.getColor(context, R.color.gray));
        view.setRowTitleDividerColor(ContextCompat.getColor(context, R.color.gray));
        view.setColumnLabelBackgroundColor(ContextCompat.getColor(context, R.color.them_color_table_culom));
        view.setRowLabelBackgroundColor(ContextCompat.getColor(context, R.color.them_color_before));
        view.setOnCellItemClickListener(new AddCommodityStockClickListener(this, view));
    }

    @SuppressLint("WrongConstant")
    void refreshBarCodeList(boolean create) {
        // resetForm sets barCodeRecycler to null, so nothing is drawn until it is assigned again.
        if (barCodeRows == null || barCodeRecycler == null) {
            return;
        }
        // create drops the old adapter so a new one is built and attached to the recycler below.
        if (create) {
            barCodeAdapter = null;
        }
        try {
            // First build for this recycler: a vertical layout manager, spacing decoration and
            // scroll listener are attached along with a new adapter over barCodeRows.
            if (barCodeAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                barCodeAdapter = new BarCodeListAdapter(this, barCodeRows);
                barCodeRecycler.addItemDecoration(new SpaceItemDecoration(0, 0));
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                barCodeRecycler.setNestedScrollingEnabled(false);
                barCodeRecycler.setHasFixedSize(true);
                barCodeRecycler.setLayoutManager(linearLayoutManager);
                barCodeRecycler.setAdapter(barCodeAdapter);
                barCodeRecycler.addOnScrollListener(new AddCommodityScrollListener(this));
            } else {
                // An existing adapter only gets the current barCodeRows, keeping its layout and
                // listeners.
                barCodeAdapter.setDatas(barCodeRows);
            }
        } catch (Exception e) {
            // Any exception while wiring the list is printed and ignored, so the dialog stays open
            // without the list.
            e.printStackTrace();
        }
    }

    /**
     * 构建条形码单模态框格列表
     *
     * @param reuseBarCodes 是否沿用之前设置的条码列表
     * @param et 库存商品自定义编号(Str)
     */
    void buildBarCodeGrid(boolean reuseBarCodes, String et) {
        // Rebuilds barCodeRows as one row per colour, each with one cell per size. With
        // reuseBarCodes true, cells only take barcodes from barCodeList. With reuseBarCodes false,
        // any cell still empty gets a new number followed by et.
        barCodeRows.clear();
        int i = 0;

        List<SelectStockBean> listNew = null;

        //如果没有颜色属性就给个均色
        if (colorAttrs.size() == 0) {
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均色");
            averageBean.setSpecsAttrId(1);
            colorAttrs.add(averageBean);
        }
        if (sizeAttrs.size() == 0) {
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均码");
            averageBean.setSpecsAttrId(2);
            sizeAttrs.add(averageBean);
        }

        // Streams need API 24 or higher. Below that listNew stays null, k stays 1000, and
        // generated numbers start at 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //直接获取自定义编号
            listNew = barCodeList.stream()
                    //判断自定义编号是否存在
                    .filter(b -> b.getBarCode().indexOf(et) != -1)
                    //判断此条形码的前缀是否为数字
                    .filter(b -> StringUtil.isNumeric(b.getBarCode().substring(0, b.getBarCode().indexOf(et))))
                    .collect(Collectors.toList());
        }

        //条码规则(取已有条码中最大的数字前缀,如无则是1000)
        int k = 1000;
        // k becomes the largest numeric prefix among barcodes ending in et, so new codes continue
        // after it instead of repeating one.
        if (listNew != null && listNew.size() > 0) {
            //前缀
            List<String> result = new ArrayList<>();
            for (SelectStockBean listBean : listNew) {
                if (!TextUtils.isEmpty(listBean.getBarCode())) {
                    result.add(listBean.getBarCode());
                }
            }
            Collections.sort(result, byNumberBefore(et));
            Collections.reverse(result);
            // Sorting by prefix length and then by text, then reversing, puts the greatest number
            // first: "1002AB" sorts above "999AB".
            String barCodeStr = result.get(0).substring(0, result.get(0).indexOf(et));
            if (StringUtil.isNumeric(barCodeStr)) {
                k = Integer.parseInt(barCodeStr);
            }
        }

        for (i = 0; i < colorAttrs.size(); i++) {
            AttrItemBean color = colorAttrs.get(i);
            List<AttrItemBean> rows = new ArrayList<>();
            StockAttrBean stockAttrBean = new StockAttrBean();
            stockAttrBean.setSpecsAttrId(color.getSpecsAttrId());
            stockAttrBean.setAttrName(color.getAttrName());
            stockAttrBean.setSpecsAttrId(stockAttrBean.getSpecsAttrId());
            for (int o = 0; o < sizeAttrs.size(); o++) {
                AttrItemBean size = sizeAttrs.get(o);
                AttrItemBean attrItemBean = new AttrItemBean();
                attrItemBean.setAttrName(size.getAttrName());
                attrItemBean.setSpecsAttrId(size.getSpecsAttrId());

                // In the generating case, each cell first takes a stored barcode for its
                // colour/size, with the same three id cases as the stock dialog. Only a cell still
                // empty gets a new number.
                if (!reuseBarCodes) {
                    //如果没有条码 自定义编号+条码

                    for (SelectStockBean selectStockBean : barCodeList) {
                        if (color.getSpecsAttrId() != 0
                                && size.getSpecsAttrId() != 0
                                && !selectStockBean.getColourId().equals("")
                                && !selectStockBean.getSizeId().equals("")
                                && color.getSpecsAttrId() == Long.parseLong(selectStockBean.getColourId())
                                && size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId())
                                && !TextUtils.isEmpty(selectStockBean.getBarCode())
                                ||
                                (color.getSpecsAttrId() == 0
                                        &&
                                        size.getSpecsAttrId() != 0
                                        &&
                                        selectStockBean.getColourId().equals("")
                                        &&
                                        size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId())
                                        &&
                                        !TextUtils.isEmpty(selectStockBean.getBarCode()))
                                ||
                                (color.getSpecsAttrId() != 0
                                        &&
                                        size.getSpecsAttrId() == 0
                                        &&
                                        selectStockBean.getSizeId().equals("")
                                        &&
                                        color.getSpecsAttrId() == Integer.parseInt(selectStockBean.getColourId())
                                        && !TextUtils.isEmpty(selectStockBean.getBarCode()))) {
                            attrItemBean.setBarCode((selectStockBean.getBarCode()));
                        }
                    }
                    // k grows once for each empty cell, colours outer and sizes inner. With two
                    // colours, two sizes, no stored barcodes and et "AB", the cells get 1001AB,
                    // 1002AB, 1003AB and 1004AB.
                    if (TextUtils.isEmpty(attrItemBean.getBarCode())) {
                        k = k + 1;
                        ChinesePinyinUtils.unchanged(et);
                        attrItemBean.setBarCode(k + et);
                    }
                } else {

                    //直接取出之前设置的条码列表
                    if (barCodeList != null) {
                        // Reuse only copies stored barcodes, and each branch also requires
                        // reuseBarCodes. Cells with no stored barcode keep an empty one.
                        for (SelectStockBean selectStockBean : barCodeList) {
                            if (color.getSpecsAttrId() != 0
                                    && size.getSpecsAttrId() != 0
                                    && !selectStockBean.getColourId().equals("")
                                    && !selectStockBean.getSizeId().equals("")
                                    && color.getSpecsAttrId() == Long.parseLong(selectStockBean.getColourId())
                                    && size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId())
                                    && !TextUtils.isEmpty(selectStockBean.getBarCode())
                                    && reuseBarCodes) {
                                Log.e("initBarCodeData", selectStockBean.getBarCode());
                                attrItemBean.setBarCode((selectStockBean.getBarCode()));

                            } else if (color.getSpecsAttrId() == 0
                                    && size.getSpecsAttrId() != 0
                                    && selectStockBean.getColourId().equals("")
                                    && size.getSpecsAttrId() == Integer.parseInt(selectStockBean.getSizeId())
                                    && !TextUtils.isEmpty(selectStockBean.getBarCode())
                                    && reuseBarCodes) {
                                Log.e("initBarCodeData1", selectStockBean.getBarCode());
                                attrItemBean.setBarCode((selectStockBean.getBarCode()));

                            } else if (color.getSpecsAttrId() != 0
                                    && size.getSpecsAttrId() == 0
                                    && selectStockBean.getSizeId().equals("")
                                    && color.getSpecsAttrId() == Integer.parseInt(selectStockBean.getColourId())
                                    && !TextUtils.isEmpty(selectStockBean.getBarCode())
                                    && reuseBarCodes) {
                                Log.e("initBarCodeData2", selectStockBean.getBarCode());
                                attrItemBean.setBarCode((selectStockBean.getBarCode()));
                            }
                        }
                    }
                }
                rows.add(attrItemBean);
            }
            stockAttrBean.setListRow(rows);
            barCodeRows.add(stockAttrBean);
        }

    }

    /**
     * Orders barcodes by the number in front of suffix: a longer prefix is the greater number, and
     * prefixes of one length compare as text, so "999AB" sorts below "1002AB".
     */
    static Comparator<String> byNumberBefore(String suffix) {
        // Both strings must contain suffix. If either does not, indexOf returns -1 and substring
        // throws, which is why the callers filter on indexOf first.
        return (s1, s2) -> {
            String prefix1 = s1.substring(0, s1.indexOf(suffix));
            String prefix2 = s2.substring(0, s2.indexOf(suffix));
            return prefix1.length() != prefix2.length() ? prefix1.length() - prefix2.length() : prefix1.compareTo(prefix2);
        };
    }

    /**
     * 更改库存输入框的内容
     *
     * @param code 键盘码
     */
    final String handleKeypadInput(int code) {
        // The eight-character cap is checked before the key is looked at. Once the buffer is full,
        // only delete still changes it.
        if (this.keypadInput.length() >= 8 && !KeyCodeUtil.isDeleteKey(code)) {
            return this.keypadInput;
        }
        // Digits join the buffer. A dot key reaching this branch is refused on an empty buffer and
        // when a dot is already present, and after a dot at most two more digits are taken: "12.3"
        // then 4 gives "12.34", and a further 5 is dropped.
        if (KeyCodeUtil.isNumberKey(code)) {
            //是否输入数字按钮
            Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(code));
            if (!TextUtils.isEmpty(this.keypadInput)) {
                if (this.keypadInput.contains(".")) {
                    //当输入框包含小数点(小数最多两位)
                    if (code != KeyEvent.KEYCODE_NUMPAD_DOT && this.keypadInput.substring(this.keypadInput.indexOf(".") + 1).length() < 2) {
                        this.keypadInput += KeyCodeUtil.getKeyText(code);
                    }
                } else {
                    //输入框不包含小数点
                    this.keypadInput += KeyCodeUtil.getKeyText(code);
                }
            } else if (code != KeyEvent.KEYCODE_NUMPAD_DOT) {
                this.keypadInput += KeyCodeUtil.getKeyText(code);
            }

        } else if (KeyCodeUtil.isDeleteKey(code)) {
            //是否删除按钮
            if (this.keypadInput.length() > 0) {
                this.keypadInput = this.keypadInput.substring(0, this.keypadInput.length() - 1);
            }
        } else if (KeyCodeUtil.isMinusKey(code) && this.keypadInput.length() == 0) {
            //是否减号
            this.keypadInput += "-";
        }
        // An empty buffer is shown as "0" while keypadInput itself stays empty, so the next digit
        // replaces the zero instead of following it.
        if (TextUtils.isEmpty(this.keypadInput)) {
            return "0";
        }
        return this.keypadInput;

    }

    /**
     * 重置当前操作页面
     */
    private void resetForm() {

        //外部用到的数据
        etName.setText("");
        etProductCode.setText("");
        etBarCode.setText("");
        tvSize.setText("");
        tvColor.setText("");
        etStock.setText("");
        // Returns the stock field to single-value editing, the same state refreshSkuStockView sets
        // when there is at most one colour/size combination.
        etStock.setEnabled(true);
        etStock.setVisibility(View.VISIBLE);//显示
        tvStock.setVisibility(View.GONE);//隐藏
        addInitialInventory.setVisibility(View.INVISIBLE);//隐藏

        ivAdd.setVisibility(View.VISIBLE);
        // Shows the blank bordered image again in place of the last product's picture.
        Glide.with(context).load(Integer.valueOf(R.drawable.grey_border)).into(ivAddCommodity);
        etEntryPrice.setText("");
        etRetailPrice.setText("");
        etDiscount.setText("");

        tvSeason.setText("");
        tvBrand.setText("");
        tvUnit.setText("");
        tvGender.setText("");
        tvCategory.setText("");
        tvProductStandard.setText("");
        tvSecurityCategory.setText("");
        tvQualityGrade.setText("");
        //清洗方式
        tvWashingMethod.setText("");
        tvProvider.setText("");

        etStockDown.setText("");
        etStockUp.setText("");

        tvComponent.setText("");

        etRemark.setText("");
        // The on-sale date resets to today's date in the default locale, as initViews sets it on
        // start.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String dataStr = format.format(date);
        tvOnsalesTime.setText(dataStr);

        // 自己定义的参数

        imageUrls = new ArrayList<>();
        // Fresh lists are assigned instead of clearing the old ones, so an adapter or dialog still
        // holding an old list does not see it emptied.
        localMedia = new ArrayList<>();
        imgIndex = 0;

        normalAttrs = new ArrayList<>();
        selectedUnit = null;

        providerId = -1;
        // Dropping the selector makes showAttrSelector build a new one for the next product.
        skuPresenter = null;

        prodAttrs = new ArrayList<>();

        // 颜色 属性编辑初始化库存

        colorAttrs = new ArrayList<>();
        sizeAttrs = new ArrayList<>();
        stockList = new ArrayList<>();
        stockAttrRows = new ArrayList<>();
        attrChanged = false;
        barCodeEdited = false;
        submitting = false;
        keypadInput = "";

        barCodeRows = new ArrayList<>();
        barCodeList = new ArrayList<>();
        // A new three-digit prefix is drawn for later products on this screen.
        barCodePrefix = ChinesePinyinUtils.randomThreeDigits();
        productCode = "";

        // The recycler, keypad field and adapter belong to dialogs of the previous product.
        // Clearing them makes refreshBarCodeList return early until a new recycler is set.
        barCodeRecycler = null;
        stockInput = null;
        barCodeAdapter = null;

    }

    /**
     * 更新库存数量
     */
    final void updateStockText() {
        StringBuilder stringBuilder = new StringBuilder();
        // stockList is rebuilt from the grid, so cells cleared in the dialog drop out.
        this.stockList.clear();
        for (StockAttrBean stockAttrBean : this.stockAttrRows) {
            for (AttrItemBean attrItemBean : stockAttrBean.getListRow()) {
                // Only numeric text whose parsed value is not 0 becomes an entry, so blank cells
                // and zero cells are left out.
                if (!TextUtils.isEmpty(attrItemBean.getStock()) && StringUtil.isNumeric(attrItemBean.getStock()) && Long.parseLong(attrItemBean.getStock()) != 0) {
                    SelectStockBean selectStockBean = new SelectStockBean();
                    // An id of 0 is stored as empty text, matching the id-0 cases that
                    // showInitialStockDialog and buildBarCodeGrid test.
                    if (stockAttrBean.getSpecsAttrId() == 0) {
                        selectStockBean.setColourId("");
                    } else {
                        selectStockBean.setColourId("" + stockAttrBean.getSpecsAttrId());
                    }
                    if (attrItemBean.getSpecsAttrId() == 0) {
                        selectStockBean.setSizeId("");
                    } else {
                        selectStockBean.setSizeId("" + attrItemBean.getSpecsAttrId());
                    }
                    selectStockBean.setColorName(stockAttrBean.getAttrName());
                    selectStockBean.setSizeName(attrItemBean.getAttrName());
                    selectStockBean.setStock(attrItemBean.getStock());

                    if (!TextUtils.isEmpty(attrItemBean.getStock()) && StringUtil.isNumeric(attrItemBean.getStock()) && Long.parseLong(attrItemBean.getStock()) != 0) {
                        // Each kept cell adds one summary part, for example colour Red, size M and
                        // stock 5 give "Red M 5件;".
                        stringBuilder.append(stockAttrBean.getAttrName())
                                .append(" ").append(attrItemBean.getAttrName())
                                .append(" ").append(attrItemBean.getStock()).append("件;");
                    }

                    this.stockList.add(selectStockBean);
                }
            }
        }


        // setText also fires the StockTextWatcher added in initListeners, so the watcher sees the
        // summary text.
        this.etStock.setText(stringBuilder.toString());
    }

    /**
     * 将库存变成预览的sku列表
     */
    private List<SelectStockBean> buildSkuList() {
        // 转成sku列表

        List<SelectStockBean> skuList = new ArrayList<>();

        // The placeholders give the SKU list at least one colour and one size, so a product with
        // no attributes still sends one SKU.
        if (colorAttrs.size() == 0) {
            // 如果没有颜色属性就给个均色
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均色");
            averageBean.setSpecsAttrId(1);
            colorAttrs.add(averageBean);
        }
        if (sizeAttrs.size() == 0) {
            AttrItemBean averageBean = new AttrItemBean();
            averageBean.setAttrName("均码");
            averageBean.setSpecsAttrId(2);
            sizeAttrs.add(averageBean);
        }

        // 初始化颜色和尺码属性
        for (AttrItemBean color : colorAttrs) {
            // One SKU for each colour/size pair, colours outer, with both ids written as the text
            // of the number.
            for (AttrItemBean size : sizeAttrs) {
                SelectStockBean selectStockBean = new SelectStockBean();
                selectStockBean.setColorName(color.getAttrName());
                selectStockBean.setSizeName(size.getAttrName());

                selectStockBean.setBarCode("");
                selectStockBean.setStock("");

                selectStockBean.setColourId("" + color.getSpecsAttrId());
                selectStockBean.setSizeId("" + size.getSpecsAttrId());
                skuList.add(selectStockBean);
            }
        }

        // 合并库存数据到sku列表
        if (stockList.size() > 0) {
            // Stock is copied when the SKU's id texts equal the stock entry's and the stock is
            // numeric. If several entries match, the last one wins.
            for (SelectStockBean skuItem : skuList) {
                for (SelectStockBean stockItem : stockList) {
                    if (skuItem.getColourId().equals(stockItem.getColourId())
                            && skuItem.getSizeId().equals(stockItem.getSizeId())
                            && !TextUtils.isEmpty(stockItem.getStock())
                            && StringUtil.isNumeric(stockItem.getStock())) {

                        skuItem.setStock(stockItem.getStock());
                    }
                }
            }
        } else {
            // Without a stock list, the typed stock is used only when there is exactly one SKU and
            // the field holds numeric text.
            if (skuList.size() == 1
                    && !TextUtils.isEmpty(etStock.getText().toString())
                    && StringUtil.isNumeric(etStock.getText().toString())) {
                skuList.get(0).setStock(etStock.getText().toString());
            }
        }

        // 合并条码列表到sku列表
        if (barCodeList.size() == 0) {
            // generateDefaultBarCodes appends to barCodeList itself, so these default codes stay
            // in the field after this call and are reused on a later submit.
            generateDefaultBarCodes();
        }
        if (barCodeList.size() > 0) {
            for (int i = 0; i < skuList.size(); i++) {
                SelectStockBean skuItem = skuList.get(i);
                for (int j = 0; j < barCodeList.size(); j++) {
                    SelectStockBean barCodeItem = barCodeList.get(j);
                    // A stored barcode is copied when both id texts match. A matching entry with
                    // an empty barcode leaves the SKU blank for numbering below.
                    if (skuItem.getColourId().equals(barCodeItem.getColourId())
                            && skuItem.getSizeId().equals(barCodeItem.getSizeId())) {
                        if (TextUtils.isEmpty(barCodeItem.getBarCode())) {
                            skuList.get(i).setBarCode("");
                        } else {
                            skuList.get(i).setBarCode(barCodeItem.getBarCode());
                        }
                    }
                }
            }
        }

        // A plain loop is used so this runs on every API level. Example with
        // productCode "AB": SKU barcodes "1001AB" and "1002AB" give k = 1002, so an SKU still
        // without a barcode gets "1003AB".
        List<SelectStockBean> listNew = null;
        //直接获取自定义编号
        listNew = new ArrayList<>();
        // This reads productCode, which submitProduct sets before calling here, so generated codes
        // use the current product code as suffix.
        for (SelectStockBean b : skuList) {
            //判断自定义编号是否存在,判断此条形码的前缀是否为数字
            if (b.getBarCode().indexOf(productCode) != -1
                    && StringUtil.isNumeric(b.getBarCode().substring(0, b.getBarCode().indexOf(productCode)))) {
                listNew.add(b);
            }
        }
        //条码规则(取已有条码中最大的数字前缀,如无则是1000)
        int k = 1000;
        if (listNew != null && listNew.size() > 0) {
            //前缀
            List<String> result = new ArrayList<>();
            for (SelectStockBean listBean : listNew) {
                if (!TextUtils.isEmpty(listBean.getBarCode())) {
                    result.add(listBean.getBarCode());
                }
            }
            Collections.sort(result, byNumberBefore(productCode));
            Collections.reverse(result);
            String barCodeStr = result.get(0).substring(0, result.get(0).indexOf(productCode));
            if (StringUtil.isNumeric(barCodeStr)) {
                k = Integer.parseInt(barCodeStr);
            }
        }
        // Blank SKUs are numbered after k in SKU order.
        for (int i = 0; i < skuList.size(); i++) {
            if (TextUtils.isEmpty(skuList.get(i).getBarCode())) {
                k++;
                skuList.get(i).setBarCode(k + productCode);
            }
        }

        // Returned as "skuForm" in the submit map; each SKU carries names, ids, stock text and a
        // barcode.
        return skuList;
    }

    /**
     * 刷新颜色库存
     */
    final void refreshSkuStockView() {
        //本页面展示商品列表的核心字段
        prodAttrs.clear();
        // prodAttrs gets one entry for each colour/size pair. If one side is empty it gets one
        // entry per item on the other side, and if both are empty it stays empty.
        if (colorAttrs.size() > 0) {
            for (int i = 0; i < colorAttrs.size(); i++) {
                if (sizeAttrs.size() > 0) {
                    for (int j = 0; j < sizeAttrs.size(); j++) {
                        ProdAttrBean prodAttrBean = new ProdAttrBean();
                        prodAttrBean.setSpecsAttrId1(colorAttrs.get(i).getSpecsAttrId());
                        prodAttrBean.setSpecsAttrName1(colorAttrs.get(i).getAttrName());

                        prodAttrBean.setSpecsAttrId2(sizeAttrs.get(j).getSpecsAttrId());
                        prodAttrBean.setSpecsAttrName2(sizeAttrs.get(j).getAttrName());
                        prodAttrs.add(prodAttrBean);
                    }
                } else {
                    ProdAttrBean prodAttrBean = new ProdAttrBean();
                    prodAttrBean.setSpecsAttrId1(colorAttrs.get(i).getSpecsAttrId());
                    prodAttrBean.setSpecsAttrName1(colorAttrs.get(i).getAttrName());
                    prodAttrs.add(prodAttrBean);
                }
            }
        } else {
            if (sizeAttrs.size() > 0) {
                for (int i = 0; i < sizeAttrs.size(); i++) {
                    ProdAttrBean prodAttrBean = new ProdAttrBean();
                    prodAttrBean.setSpecsAttrId2(sizeAttrs.get(i).getSpecsAttrId());
                    prodAttrBean.setSpecsAttrName2(sizeAttrs.get(i).getAttrName());
                    prodAttrs.add(prodAttrBean);
                }
            }
        }

        // More than one combination hides the editable field and shows the add-stock button, since
        // stock then has to be entered per cell.
        if (prodAttrs.size() > 1) {
            etStock.setEnabled(false);
            etStock.setVisibility(View.INVISIBLE);//隐藏
            tvStock.setVisibility(View.VISIBLE);//显示
            addInitialInventory.setVisibility(View.VISIBLE);
        } else {
            etStock.setEnabled(true);
            etStock.setVisibility(View.VISIBLE);//显示
            tvStock.setVisibility(View.GONE);
            addInitialInventory.setVisibility(View.INVISIBLE);//隐藏
        }

        //颜色或尺码多于一个时库存只能通过初始库存弹窗编辑
        if (sizeAttrs.size() > 1 || colorAttrs.size() > 1) {
            // With more than one colour or size the field holds a summary such as "Red M 5件;"
            // built from stockList instead of a number.
            etStock.setEnabled(false);
            etStock.setVisibility(View.INVISIBLE);//隐藏
            tvStock.setVisibility(View.VISIBLE);//显示
            addInitialInventory.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (SelectStockBean bean : stockList) {
                try {
                    // Entries whose stock does not parse as a whole number are caught here and
                    // left out of the summary.
                    if (StringUtil.isNumeric(bean.getStock()) && Long.parseLong(bean.getStock()) != 0) {
                        stringBuilder.append(bean.getColorName()).append(" ").append(bean.getSizeName()).append(" ").append(bean.getStock()).append("件;");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            this.etStock.setText(stringBuilder.toString());
        } else {
            // With a single combination and one stock entry, that entry's value goes back into the
            // editable field.
            if (stockList.size() == 1) {
                etStock.setText(stockList.get(0).getStock());
            }
            etStock.setEnabled(true);
            etStock.setVisibility(View.VISIBLE);//显示
            tvStock.setVisibility(View.GONE);
            addInitialInventory.setVisibility(View.INVISIBLE);//隐藏
        }


    }

    /**
     * 生成默认的条码
     */
    private void generateDefaultBarCodes() {
        // Numbers start after 1000, colours outer and sizes inner. With two colours, three sizes
        // and productCode "AB" the codes run from 1001AB to 1006AB.
        int len = 1000;
        for (int i = 0; i < colorAttrs.size(); i++) {
            AttrItemBean color = colorAttrs.get(i);
            for (int j = 0; j < sizeAttrs.size(); j++) {
                len++;
                AttrItemBean size = sizeAttrs.get(j);
                SelectStockBean skuItem = new SelectStockBean();
                skuItem.setColourId("" + color.getSpecsAttrId());
                skuItem.setSizeId("" + size.getSpecsAttrId());

                skuItem.setColorName(color.getAttrName());
                skuItem.setSizeName(size.getAttrName());

                // Entries are appended without clearing barCodeList. buildSkuList only calls this
                // when the list is empty.
                skuItem.setBarCode(len + productCode);
                barCodeList.add(skuItem);
            }
        }
    }


    /**
     * 提交产品(新增属性)
     */
    @SuppressLint("NewApi")
    private void submitProduct() {
        // The name is the one required field. Every check that follows returns before the request
        // is sent.
        String productName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            showCustomToast("请先填写商品名称");
            return;
        }
        // A lone "+" or "-" from the keypad or field is refused; any other text goes through,
        // because stock is sent through skuForm rather than from this field.
        String stockStr = etStock.getText().toString();
        if (!TextUtils.isEmpty(stockStr) &&
                (stockStr.equals("+") || stockStr.equals("-"))) {
            showCustomToast("数量不符合要求，请重新核对。");
            return;
        }

        Map<String, Object> bean = new HashMap<>();
        // "_AutoCheck" is always true in the request map.
        bean.put("_AutoCheck", true);

        bean.put("productName", productName);

        // A typed code always wins. Otherwise a code is derived from the first character of the
        // name, but only while productCode is empty. A code kept from an earlier attempt is reused
        // for barcodes and put into the map again.
        if (!TextUtils.isEmpty(etProductCode.getText().toString().trim())) {
            // A typed code replaces any stored productCode and becomes the suffix for generated
            // barcodes.
            productCode = etProductCode.getText().toString().trim();
            bean.put("productCode", productCode);
        } else {
            // The derived code comes from the pinyin of the name's first character. It is made
            // only while productCode is empty, so a failed save keeps the same code unless the
            // server rejected it.
            if (TextUtils.isEmpty(productCode)) {
                String pinyin = PinyinUtils.toPinyin(productName.substring(0, 1), false);
                productCode = ChinesePinyinUtils.appendRandomDigits(pinyin);
            }
            bean.put("productCode", productCode);
        }
        // The check runs on the final code, typed or derived, since that code also becomes the
        // barcode suffix.
        if (StringUtil.isContainChinese(productCode)) {
            showCustomToast("款号包含中文，请手动输入条码");
            return;
        }

        String barCode = etBarCode.getText().toString().trim();
        if (!TextUtils.isEmpty(barCode)) {
            ChinesePinyinUtils.unchanged(barCode);
        } else {
            ChinesePinyinUtils.unchanged(productCode);
            // With no typed barcode, the three-digit prefix is joined to the code, for example
            // prefix "123" and code "AB" give "123AB".
            barCode = barCodePrefix + productCode;
        }
        bean.put("barcode", barCode);


        String discount = etDiscount.getText().toString().trim();
        if (!TextUtils.isEmpty(discount)) {
            bean.put("discountRate", discount);

        }

        String etnryPrice = etEntryPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(etnryPrice)) {
            // Prices are sent as whatever StringUtil.parserAmount returns for the trimmed text;
            // blank prices are left out.
            bean.put("entryPrice", StringUtil.parserAmount(etnryPrice));
        }


        String retailPrice = etRetailPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(retailPrice)) {
            bean.put("retailPrice", StringUtil.parserAmount(retailPrice));

        }

        bean.put("imgIndex", imgIndex);
        if (imageUrls.size() > 0) {
            bean.put("imgUrl", imageUrls);
        }

        String onSaleTime = tvOnsalesTime.getText().toString().trim();
        if (!TextUtils.isEmpty(onSaleTime)) {
            bean.put("onsalesTime", onSaleTime);
        }

        // Supplier is sent only when one was picked from the popup.
        if (providerId > 0) {
            bean.put("providerId", providerId);
        }

        String remark = etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            bean.put("remark", remark);
        }


        String stockDown = etStockDown.getText().toString().trim();
        if (!TextUtils.isEmpty(stockDown)) {
            bean.put("stockDown", stockDown);
        }

        String stockUp = etStockUp.getText().toString().trim();
        if (!TextUtils.isEmpty(stockUp)) {
            bean.put("stockUp", stockUp);
        }

        // Both limits must be filled for this check. Lower 10 with upper 10 is rejected, because
        // the lower must be strictly below the upper. The limits are already in the map, but
        // returning drops the map.
        if (!TextUtils.isEmpty(stockUp)
                && !TextUtils.isEmpty(stockDown)
                && Long.parseLong(stockDown) >= Long.parseLong(stockUp)
        ) {
            showCustomToast("库存上限必须大于库存下限");
            return;
        }
        if (normalAttrs != null && normalAttrs.size() > 0) {
            //加入属性值
            String listToString = new Gson().toJson(normalAttrs);
            // Chosen attributes go as one JSON string of the normalAttrs list.
            bean.put("toAttrForms", listToString);
        }

        if (selectedUnit != null) {
            bean.put("unitId", selectedUnit.getUnitId());
            bean.put("unitName", selectedUnit.getUnitName());
        }


        // buildSkuList may add default barcodes to barCodeList, so this call changes state even if
        // the request later fails.
        bean.put("skuForm", buildSkuList());

        // randomId is sent as "sign". It is replaced only after a successful save, so retries of
        // the same product send the same value.
        bean.put("sign", randomId);


        // The result comes back through onPresenterResult with requestCode 113.
        productPresenter.addProduct(context, bean);

    }

    /**
     * 初始化供应商popup
     */
    private void initProviderPopup() {
        // Inflated without a parent, so measure below gives the content's own size.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.window_provider, null);

        // 创建PopupWindow对象
        providerPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 触摸外面窗口区域的时候直接dimiss
        providerPopup.setOutsideTouchable(true);
        // The popup is not focusable and closes on a touch outside it; the dismiss listener
        // receives this activity.
        providerPopup.setOnDismissListener(new AddCommodityDismissListener(this));
        // 供应商数据
        providerList = new ArrayList<>();

        // The adapter starts on an empty list; onPresenterResult fills it with the supplier search
        // result.
        providerAdapter = new ProviderAdapter(
                R.layout.item_window_provider, providerList);
        providerEmptyTips = contentView.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = contentView
                .findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(providerAdapter);

        // -1 starts the popup with no row selected, matching providerId -1.
        providerAdapter.setSelectedPosition(-1);

        providerAdapter
                .setOnItemClickListener(new AddCommoditySupplierClickListener(this));

        //定义高度及位置
        contentView.measure(0, 0);
        // measure(0, 0) asks for the unconstrained size; the height is kept for placing the popup
        // above its anchor.
        popupHeight = contentView.getMeasuredHeight();

    }


    /**
     * 从条码表格同步条码列表
     */
    final void syncBarCodesFromGrid() {
        // barCodeList is replaced by every grid cell, including cells with empty barcodes, unlike
        // updateStockText which keeps only nonzero stock.
        barCodeList.clear();
        for (StockAttrBean stockAttrBean : this.barCodeRows) {
            for (AttrItemBean attrItemBean : stockAttrBean.getListRow()) {
                SelectStockBean selectStockBean = new SelectStockBean();
                // Id 0 becomes empty text, matching the id-0 cases used when barcodes are matched
                // back to cells.
                if (stockAttrBean.getSpecsAttrId() == 0) {
                    selectStockBean.setColourId("");
                } else {
                    selectStockBean.setColourId("" + stockAttrBean.getSpecsAttrId());
                }
                if (attrItemBean.getSpecsAttrId() == 0) {
                    selectStockBean.setSizeId("");
                } else {
                    selectStockBean.setSizeId("" + attrItemBean.getSpecsAttrId());
                }
                selectStockBean.setColorName(stockAttrBean.getAttrName());
                selectStockBean.setSizeName(attrItemBean.getAttrName());
                // Stock and barcode of each cell are copied, so barCodeList also carries stock
                // text.
                selectStockBean.setStock(attrItemBean.getStock());
                selectStockBean.setBarCode(attrItemBean.getBarCode());
                this.barCodeList.add(selectStockBean);
            }
        }

    }

    /**
     * 展示品牌列表
     */
    private void showBrandDialog() {
        Bundle args = new Bundle();
        // Brand dialog, type 2: attrId of the first normalAttrs entry of that type, or -1.
        args.putInt("type", 2);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 2) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "brandDialog");
        fragment.setListener(new BrandAttrListener(this));
    }

    /**
     * 展示类别列表
     */
    private void showCategoryDialog() {
        Bundle args = new Bundle();
        // Category dialog, type 4, with the same first-match lookup.
        args.putInt("type", 4);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 4) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "categoryDialog");
        fragment.setListener(new CategoryAttrListener2(this));
    }

    /**
     * 展示成分列表
     */
    private void showComponentDialog() {
        Bundle args = new Bundle();
        // Component dialog, type 5, with the same first-match lookup.
        args.putInt("type", 5);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 5) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "componentDialog");
        fragment.setListener(new ComponentAttrListener2(this));
    }

    /**
     * 展示执行标准列表
     */
    private void showProductStandardDialog() {
        Bundle args = new Bundle();
        // Standard dialog, type 6, with the same first-match lookup.
        args.putInt("type", 6);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 6) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "executiveStandardDialog");
        fragment.setListener(new ProductStandardAttrListener2(this));
    }

    /**
     * 展示性别列表
     */
    private void showGenderDialog() {
        Bundle args = new Bundle();
        // Gender dialog, type 3, with the same first-match lookup.
        args.putInt("type", 3);
        boolean found = false;
        for (NormalAttrBean attrBean : normalAttrs) {
            if (attrBean.getAttrType() == 3) {
                args.putInt("attrId", attrBean.getAttrId());
                found = true;
                break;
            }
        }
        if (!found) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog fragment = CommodityAttrsDialog.newInstance(args);
        fragment.show(getSupportFragmentManager(), "genderDialog");
        fragment.setListener(new GenderAttrListener2(this));
    }

    /**
     * Routes each clicked view by id. The colour and size buttons are checked first so that stock
     * typed for the single default combination cannot be split into new colours or sizes.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.add_initial_inventory:
                showInitialStockDialog();
                break;
            case R.id.tv_color: {
                SelectAtrsEnum attr = SelectAtrsEnum.ATTR_COLOR;
                // Choosing colours is blocked when stock is typed and either nothing is chosen yet
                // or the only colour is the "均色" placeholder; otherwise the selector opens.
                if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 0 && colorAttrs.size() == 0)) {
                    showCustomToast("均色已有库存，无法选择其他颜色");
                } else if (!TextUtils.isEmpty(etStock.getText()) && (colorAttrs.size() == 1 && colorAttrs.get(0).getAttrName().equals("均色"))) {
                    showCustomToast("均色已有库存，无法选择其他颜色");
                } else {
                    showAttrSelector(attr);
                }
                break;
            }
            case R.id.tv_size: {
                SelectAtrsEnum attr = SelectAtrsEnum.ATTR_SIZE;
                // Same rule for sizes, with the "均码" placeholder.
                if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 0 && colorAttrs.size() == 0)) {
                    showCustomToast("均码已有库存，无法选择其他尺码");
                } else if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 1 && sizeAttrs.get(0).getAttrName().equals("均码"))) {
                    showCustomToast("均码已有库存，无法选择其他尺码");
                } else {
                    showAttrSelector(attr);
                }
                break;
            }
            case R.id.product_size_add: {
                SelectAtrsEnum attr = SelectAtrsEnum.ATTR_SIZE;
                // This button follows the same size rule as the size field.
                if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 0 && colorAttrs.size() == 0)) {
                    showCustomToast("均码已有库存，无法选择其他尺码");
                } else if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 1 && sizeAttrs.get(0).getAttrName().equals("均码"))) {
                    showCustomToast("均码已有库存，无法选择其他尺码");
                } else {
                    showAttrSelector(attr);
                }
                break;
            }
            case R.id.product_code_add: {
                SelectAtrsEnum attr = SelectAtrsEnum.ATTR_COLOR;
                // This button follows the same colour rule as the colour field.
                if (!TextUtils.isEmpty(etStock.getText()) && (sizeAttrs.size() == 0 && colorAttrs.size() == 0)) {
                    showCustomToast("均色已有库存，无法选择其他颜色");
                } else if (!TextUtils.isEmpty(etStock.getText()) && (colorAttrs.size() == 1 && colorAttrs.get(0).getAttrName().equals("均色"))) {
                    showCustomToast("均色已有库存，无法选择其他颜色");
                } else {
                    showAttrSelector(attr);
                }
                break;
            }
            case R.id.tv_onsales_time:
                // A fast repeated tap is ignored so the date picker opens once; the picked date
                // goes to AddCommodityOnsalesTimeListener.
                if (BaseActivity.isFastDoubleClick()) {
                    return;
                }
                DialogUIUtils.showDatePick(context, 17,
                        "上架日期", System.currentTimeMillis(), 1, 0, new AddCommodityOnsalesTimeListener(this)).show();
                break;

            case R.id.tv_provider:
                // The popup opens above the supplier field and the window behind it is dimmed to
                // half alpha.
                showProviderPopup(tvProvider);
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_season:
                showSeasonDialog();
                break;

            case R.id.tv_brand:
                showBrandDialog();
                break;

            case R.id.tv_unit:
                showUnitDialog();
                break;
            case R.id.tv_generate:
                //条码前缀+款号
                String barcode = etProductCode.getText().toString().trim();
                // The barcode is made from the prefix and the typed code, and only when the code
                // is present and has no Chinese characters.
                if (TextUtils.isEmpty(barcode)) {
                    showCustomToast("请先输入款号");
                } else {

                    if (!StringUtil.isContainChinese(barcode)) {
                        etBarCode.setText(barCodePrefix + barcode);
                    } else {
                        showCustomToast("款号包含中文，请手动输入条码");
                    }
                }
                break;
            case R.id.tv_bar_code:
                // 条码设置
                showBarCodeDialog();
                break;
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.tv_preservation:
                // A fast repeated tap on save is ignored so the same product is not sent twice.
                if (BaseActivity.isFastDoubleClick()) {
                    return;
                }
                submitProduct();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_product_standard:
                showProductStandardDialog();
                break;
            case R.id.tv_quality_grade:
                showQualityGradeDialog();
                break;
            case R.id.tv_category:
                showCategoryDialog();
                break;
            case R.id.tv_security_category:
                showSecurityCategoryDialog();
                break;
            case R.id.tv_component:
                showComponentDialog();
                break;
            case R.id.tv_washing_method:
                showWashingMethodDialog();
                break;
            case R.id.iv_add_commodity:
                showUploadProductDialog();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commodity2);
        // Layout and bindings are set up before the presenter is created and init runs.
        ButterKnife.bind(this);
        // 直接传入Presenter即可
        productPresenter = new ProductDetailPresenter(this);
        init();
    }


    @Override
    public void initViews() {
        super.initViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String dataStr = format.format(date);
        // The on-sale date starts as today's date, and the supplier popup is built here so its
        // height is known before the first tap.
        tvOnsalesTime.setText(dataStr);
        initProviderPopup();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The three-digit prefix is drawn when the screen starts, and again by resetForm, and is
        // used by both the generate button and submitProduct.
        barCodePrefix = ChinesePinyinUtils.randomThreeDigits();
        // Empty filters ask for all suppliers; the list returns as requestCode 199.
        productPresenter.searchSuppliers(this, "", "");

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 库存数量监听
        etStock.addTextChangedListener(new StockTextWatcher(this));
        // Discount, price and product code fields each get their own watcher bound to this
        // activity.
        etDiscount.addTextChangedListener(new DiscountTextWatcher(this));
        etRetailPrice.addTextChangedListener(new RetailPriceTextWatcher(this));
        etEntryPrice.addTextChangedListener(new EntryPriceTextWatcher(this));
        etProductCode.addTextChangedListener(new AddCommodityCodeTextWatcher(this));
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle result) {
        super.onPresenterResult(requestCode, resultCode, result);
        // resultCode 0 is success. Any other code shows the server message when one is present.
        switch (resultCode) {
            case 0:
                switch (requestCode) {
                    // A successful save posts the refresh event, clears the form and draws a new
                    // sign value, so the next product is sent as a new request.
                    case 113:
                        KeyValue<Boolean> mRefreshEvent = new KeyValue<>();
                        mRefreshEvent.setKey("prod_sale_refresh");
                        mRefreshEvent.setValue(true);
                        EventBusHelper.post(mRefreshEvent);

                        resetForm();
                        randomId = StringUtil.getRandomString(10);
                        showCustomToast("新增商品成功");
                        break;
                    //供应商
                    case 199:
                        // The supplier list arrives under "key_factory_list" and goes straight
                        // into the popup adapter.
                        CommonRespBean list = (CommonRespBean) result.getSerializable("key_factory_list");
                        if (list != null) {
                            List data = (List) list.getData();
                            providerAdapter.setData(data);
                            // The empty-tip follows providerList, the list the adapter was built
                            // with.
                            if (providerList.size() == 0) {
                                providerEmptyTips.setVisibility(View.VISIBLE);
                            } else {
                                providerEmptyTips.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                break;
            default:
                if (result != null && result.containsKey("msg")) {
                    showCustomToast(result.getString("msg"));
                    // Only save failures get the extra handling; other failures just show the
                    // message.
                    if (requestCode == 113) {
                        //20001 已存在该款号
                        String code = result.getString("code");
                        String msg = result.getString("msg");

                        // Code "20001" or this exact message means the product code is in use.
                        if ((code != null && code.equals("20001"))
                                || (msg != null && msg.equals("已存在该款号"))) {
                            // Clearing productCode makes the next submit derive a fresh code, and
                            // clearing the grid rows drops barcodes built with the rejected
                            // suffix.
                            barCodeRows.clear();
                            productCode = "";
                            // On API 24 and above every stored barcode is set to empty, so
                            // buildSkuList numbers them again with the new code.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 清空已设置的条码
                                barCodeList.stream().map(item -> {
                                    item.setBarCode("");
                                    return item;
                                }).collect(Collectors.toList());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the event bus if it was registered.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        // No RxFragment lifecycle is supplied for this screen; null is returned.
        return null;
    }


    public void logScreenMetrics() {
        // Hides the soft keyboard for the whole window through the decor view.
        SupportHelper.hideSoftInput(getWindow().getDecorView());
    }


    /**
     * 隐藏键盘(dialog版)
     */
    public void hideKeyboard(Dialog dialog) {
        try {
            // When the dialog has no focused view, the exception raised here is caught and
            // printed, and the keyboard is left as it is.
            View view = dialog.getCurrentFocus();
            // 隐藏软键盘
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
