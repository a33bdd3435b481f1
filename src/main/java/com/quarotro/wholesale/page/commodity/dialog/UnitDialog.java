/*
 * Dialog fragment for choosing a unit, adding a new unit, or deleting one, with the same flow as
 * the attribute dialog but a fixed title. ProductDetailPresenter answers in onPresenterResult with
 * codes for list, add and delete; the dialog updates unitList through the adapter and records
 * hasChanged. The caller passes the preselected id through newInstance and registers an
 * OnUnitChangeListener for the confirmed unit and for deletions. A separate AttrDeleteDialog is
 * prepared for the delete prompt, and its confirm listener is wired up together with the item
 * listeners.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.attrs.UnitAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.dialog.KeyboardUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位选择对话框：支持选择、新增、删除
 */
public class UnitDialog extends DialogFragment implements ProductView {

    TextView tvTitleName;
    ImageView ivSignOut;
    ImageView ivConfirm;
    ImageView ivAddRectangle;
    ClearEditText etAddAttr;
    TextView tvAttrsTips;//长按可删除提示
    RecyclerView recyclerView;
    //recyclerView adapter
    UnitAdapter adapter;
    ProductDetailPresenter presenter;
    Context context;
    private boolean hasChanged = false;
    private String unitTitle = "\u5355\u4f4d";//属性名称
    List<UnitBean> unitList = new ArrayList<>();
    private OnUnitChangeListener listener;
    /**
     * Row targeted for deletion; deleteUnit acts only when it is 0 or more.
     */
    int checkedPosition = -1;//点中属性
    private int unitId = -1;//选中信息id
    /**
     * Delete-confirmation dialog, built in onActivityCreated with the unit title and given its
     * confirm listener in bindAdapterListeners.
     */
    AttrDeleteDialog itemLoader;//删除提示

    public interface OnUnitChangeListener {
        void onUnitSelected(UnitBean item);
        void onUnitDeleted(int unitId);
    }

    /**
     * Checks every loaded unit whose id matches the preselected unitId; nothing is checked when
     * unitId is -1.
     */
    private void markChecked(List<UnitBean> list) {
        if (unitId != -1) {
            for (UnitBean item : list) {//默认选中处理
                if (unitId == item.getUnitId()) {
                    item.setCheck(true);
                }
            }
        }
    }

    /**
     * Stores the preselected unit id under the key attrId, which onCreate reads back.
     */
    public static UnitDialog newInstance(int attrId) {
        Bundle bundle = new Bundle();
        bundle.putInt("attrId", attrId);
        UnitDialog commodityAttrsFragment = new UnitDialog();
        commodityAttrsFragment.setArguments(bundle);
        return commodityAttrsFragment;
    }

    /**
     * i identifies the request (109 list, 110 add, 111 delete); reqCode 0 is success, and any
     * other value only shows the msg text if one was sent.
     */
    @Override
    public void onPresenterResult(int i, int reqCode, Bundle data) {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        if (reqCode == 0) {
            switch (i) {
                case 109:
                    final CommonRespBean response = (CommonRespBean) data.getSerializable("key_unit_info");
                    // Only the response is checked for null here; its data is passed on as the
                    // unit list.
                    if (response != null) {
                        final List<UnitBean> list = (List<UnitBean>) response.getData();
                        markChecked(list);//默认选中处理
                        adapter.setData(list);
                    }
                    break;
                case 110:
                    // The filter refresh is posted before the local list changes, for both add and
                    // delete.
                    sendFilterRefresh();
                    handleAddResult(data);
                    break;
                case 111:
                    sendFilterRefresh();
                    deleteUnit();
                    break;
            }
        } else {
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent; newInstance always stores it.
            unitId = arguments.getInt("attrId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_commodity_attrs, container, false);
        ButterKnife.bind(this, view);
        presenter = new ProductDetailPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        setDialogTouchListener();
        // The title, input hint and long-press tip are all built from the fixed unit title.
        tvTitleName.setText("\u9009\u62e9" + unitTitle);
        etAddAttr.setHint(unitTitle + "\u540d\u79f0");
        tvAttrsTips.setText("\u957f\u6309\u53ef\u5220\u9664" + unitTitle);
        itemLoader = AttrDeleteDialog.newInstance(unitTitle);
        adapter = new UnitAdapter(R.layout.product_attrs_child_item, unitList);
        // Units appear four per grid row once result 109 fills the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        loadUnits();
        bindAdapterListeners();
    }

    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                // The first checked unit is sent to the listener, which must already be set, and
                // the dialog closes; with none checked, control falls through to the close case.
                for (UnitBean item : unitList) {
                    if (item.isCheck()) {
                        listener.onUnitSelected(item);
                        dismiss();
                        return;
                    }
                }
                // 未选中任何单位时直接关闭
            case R.id.iv_sign_out:
                dismiss();
                break;
            case R.id.iv_add_rectangle:
                submitNewUnit();
                break;
        }
    }

    /**
     * Posts a filter_refresh event carrying no value on the app's event bus.
     */
    private void sendFilterRefresh() {
        final KeyValue keyValue = new KeyValue();
        keyValue.setKey("filter_refresh");
        keyValue.setValue(null);
        EventBusHelper.post(keyValue);
    }

    /**
     * The returned UnitBean supplies only the id; the name comes from the input field as it reads
     * when the answer arrives, after which the field is cleared.
     */
    private void handleAddResult(Bundle data) {
        if (data.containsKey(ProductDetailPresenter.TAG)) {
            UnitBean item  = (UnitBean) data.getSerializable(ProductDetailPresenter.TAG);
            if (item != null) {
                final UnitBean unitBean = new UnitBean();
                unitBean.setUnitName(etAddAttr.getText().toString());
                unitBean.setUnitId(item.getUnitId());
                adapter.add(unitBean);
                etAddAttr.setText("");
                showCustomToast("\u65b0\u589e\u6210\u529f");
                hasChanged = true;
            }
            else {
                showCustomToast("\u65b0\u589e\u5931\u8d25");
            }
        }
    }

    private void submitNewUnit() {
        String attrName = etAddAttr.getText().toString();
        // Empty input sends nothing; an exact-match duplicate name only shows a toast.
        if (attrName.length() > 0) {
            for (UnitBean item : unitList) {
                if (item.getUnitName().equals(attrName)) {
                    showCustomToast(unitTitle + "\u91cd\u590d");
                    return;
                }
            }
            // Its result comes back as code 110.
            presenter.addUnit(getContext(), attrName);
        }
    }

    private void deleteUnit() {
        if (checkedPosition >= 0) {//删除属性
            if (listener != null) {
                // Taken before removal so the listener gets the id of the row being deleted.
                final UnitBean currDelUnitBean = unitList.get(checkedPosition);
                listener.onUnitDeleted(currDelUnitBean.getUnitId());
            }
            // The item is removed from unitList directly and the adapter is told about that single
            // position.
            unitList.remove(checkedPosition);
            adapter.notifyItemRemoved(checkedPosition);
            showCustomToast("\u5220\u9664\u6210\u529f");
            hasChanged = true;
        }
    }

    private void loadUnits() {
        presenter.listUnits(getContext());
    }

    private void bindAdapterListeners() {
        adapter.setOnItemClickListener(new UnitItemClickListener(this));
        adapter.setOnItemLongClickListener(new UnitItemLongClickListener(this));
        // The delete dialog's confirm listener is set here, after itemLoader was created in
        // onActivityCreated.
        itemLoader.setConfirmListener(new UnitDeleteConfirmListener(this));
    }

    private void setDialogTouchListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches anywhere on the dialog's decor view go to UnitTouchListener; nothing is
            // attached when there is no dialog.
            dialog.getWindow().getDecorView().setOnTouchListener(new UnitTouchListener(this, dialog));
        }
    }

    public void setListener(OnUnitChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard of the focused view before the standard dismiss runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View vFocus = dialog.getCurrentFocus();
            if (vFocus != null) {
                KeyboardUtils.hideKeyboard(context, vFocus);
            }
        }
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unlike the attribute dialog, the refresh broadcast (action and msg 118) goes out after
        // any successful add or delete, whatever the type.
        if (hasChanged) {
            //发送广播通知刷新列表数据
            Intent intent = new Intent("118");
            intent.putExtra("msg", 118);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    @Override
    public void showCustomToast(String content) {
        // Toasts through the application context rather than the fragment's.
        Toast.makeText(BaseApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }
}
