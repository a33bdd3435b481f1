/*
 * Dialog fragment that lets the user pick one attribute value of a given type, add a new value, or
 * delete one. It loads values through ProductDetailPresenter, which answers in onPresenterResult
 * with result codes for list, add and delete. Each answer updates attrList through the adapter and
 * may set hasChanged. The caller supplies the type and a preselected id in the arguments and must
 * register an OnAttrChangeListener, which is told of the confirmed choice and of deletions. On
 * dismiss, a local broadcast is sent if anything was added or deleted.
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
import com.quarotro.wholesale.adapter.attrs.AttrAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.NormalAttrBean;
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
 * 商品属性选择对话框：支持选择、新增、删除
 */
public class CommodityAttrsDialog extends DialogFragment implements ProductView {

    TextView tvTitleName;
    ImageView ivSignOut;
    ImageView ivConfirm;
    ImageView ivAddRectangle;
    ClearEditText etAddAttr;
    TextView tvAttrsTips;//长按可删除提示
    RecyclerView recyclerView;
    //recyclerView adapter
    AttrAdapter adapter;
    ProductDetailPresenter presenter;
    Context context;
    /**
     * Set once an add or delete succeeds; onDismiss reads it to decide whether to broadcast a
     * refresh.
     */
    private boolean hasChanged = false;
    /**
     * Passed to the adapter at construction; confirm, the duplicate check and deletion all read
     * from this list.
     */
    List<NormalAttrBean> attrList = new ArrayList<>();
    private OnAttrChangeListener listener;
    /**
     * Row targeted for deletion; -1 means none, and deleteAttr does nothing while it is negative.
     */
    int checkedPosition = -1;
    int type;//属性类型：1季节，2品牌，3性别，4类别，5成分，6执行标准，7安全类别，8质量等级，9洗涤方式
    String attrTitle;//属性名称
    private int attrId = -1;//选中信息id

    public interface OnAttrChangeListener {
        void onAttrSelected(NormalAttrBean item);
        void onAttrDeleted(int attrId);
    }

    /**
     * Flags every entry whose id equals the preselected attrId, so the loaded list opens with that
     * value checked; skipped when no id was passed.
     */
    private void markChecked(List<NormalAttrBean> list) {
        if (attrId != -1) {
            for (NormalAttrBean item : list) {//默认选中处理
                if (attrId == item.getAttrId()) {
                    item.setCheck(true);
                }
            }
        }
    }

    /**
     * The bundle is expected to carry the int keys read in onCreate: attrId and type.
     */
    public static CommodityAttrsDialog newInstance(Bundle bundle) {
        CommodityAttrsDialog commodityAttrsFragment = new CommodityAttrsDialog();
        commodityAttrsFragment.setArguments(bundle);
        return commodityAttrsFragment;
    }

    /**
     * i names the request (106 list, 107 add, 108 delete) and reqCode 0 means success; any other
     * reqCode only shows the text under msg, if present.
     */
    @Override
    public void onPresenterResult(int i, int reqCode, Bundle data) {
        // Results can arrive after the host activity is gone, so they are dropped then rather than
        // touching its views.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        if (reqCode == 0) {
            switch (i) {
                case 106:
                    final CommonRespBean response = (CommonRespBean) data.getSerializable("key_nattr_info");
                    // A missing response or null data leaves the grid unchanged.
                    if (response != null && response.getData() != null) {
                        final List<NormalAttrBean> list = (List<NormalAttrBean>) response.getData();
                        markChecked(list);//默认选中处理
                        adapter.setData(list);
                    }
                    break;
                case 107:
                    // Both add and delete post the filter refresh event before updating the local
                    // list.
                    sendFilterRefresh();
                    handleAddResult(data);
                    break;
                case 108:
                    sendFilterRefresh();
                    deleteAttr();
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
            // -1 means no preselection, and is used when the key is absent.
            attrId = arguments.getInt("attrId", -1);
            // type defaults to 0 when absent; only 1 to 9 get a title, and other values leave
            // attrTitle null.
            type = arguments.getInt("type");
            switch (type) {
                case 1:
                    attrTitle = "\u5b63\u8282";
                    break;
                case 2:
                    attrTitle = "\u54c1\u724c";
                    break;
                case 3:
                    attrTitle = "\u6027\u522b";
                    break;
                case 4:
                    attrTitle = "\u7c7b\u522b";
                    break;
                case 5:
                    attrTitle = "\u6210\u5206";
                    break;
                case 6:
                    attrTitle = "\u6267\u884c\u6807\u51c6";
                    break;
                case 7:
                    attrTitle = "\u5b89\u5168\u7c7b\u522b";
                    break;
                case 8:
                    attrTitle = "\u8d28\u91cf\u7b49\u7ea7";
                    break;
                case 9:
                    attrTitle = "\u6d17\u6da4\u65b9\u5f0f";
                    break;
            }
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
        // Kept for dismiss, which needs a context to hide the keyboard.
        context = getContext();
        setDialogTouchListener();
        tvTitleName.setText("\u9009\u62e9" + attrTitle);
        etAddAttr.setHint(attrTitle + "\u540d\u79f0");
        tvAttrsTips.setText("\u957f\u6309\u53ef\u5220\u9664" + attrTitle);
        adapter = new AttrAdapter(R.layout.product_attrs_child_item, attrList);
        // Four columns per grid row; the list stays empty until the presenter's 106 result fills
        // it.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        loadAttrs();
        bindAdapterListeners();
    }

    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                // The first checked item is reported and the dialog closes; listener is called
                // without a null check, so setListener must have been called first.
                for (NormalAttrBean item : attrList) {
                    if (item.isCheck()) {
                        listener.onAttrSelected(item);
                        dismiss();
                        return;
                    }
                }
                // 未选中任何属性时直接关闭
            case R.id.iv_sign_out:
                dismiss();
                break;
            case R.id.iv_add_rectangle:
                submitNewAttr();
                break;
        }
    }

    /**
     * Posts a filter_refresh event with no value through the app's event bus.
     */
    private void sendFilterRefresh() {
        final KeyValue keyValue = new KeyValue();
        keyValue.setKey("filter_refresh");
        keyValue.setValue(null);
        EventBusHelper.post(keyValue);
    }

    /**
     * The new name is read from the input field when the answer arrives, and the id from the
     * returned entity; the field is then cleared. If the result holds no entry under the
     * presenter's TAG, nothing happens.
     */
    private void handleAddResult(Bundle data) {
        if (data.containsKey(ProductDetailPresenter.TAG)) {
            AttrItemEntity attr = (AttrItemEntity) data.getSerializable(ProductDetailPresenter.TAG);
            if (attr != null) {
                final NormalAttrBean item = new NormalAttrBean();
                item.setAttrName(etAddAttr.getText().toString());
                item.setAttrId(attr.getAttrId());
                adapter.add(item);
                etAddAttr.setText("");
                showCustomToast("\u65b0\u589e\u6210\u529f");
                hasChanged = true;
            } else {
                showCustomToast("\u65b0\u589e\u5931\u8d25");
            }
        }
    }

    private void submitNewAttr() {
        String attrName = etAddAttr.getText().toString();
        // Empty input is ignored; a name equal, case-sensitively, to an existing entry is refused
        // with a toast and no request is sent.
        if (attrName.length() > 0) {
            for (NormalAttrBean item : attrList) {
                if (item.getAttrName().equals(attrName)) {
                    showCustomToast(attrTitle + "\u91cd\u590d");
                    return;
                }
            }
            // The outcome returns as result 107 in onPresenterResult.
            presenter.addAttr(getContext(), type, attrName);
        }
    }

    private void deleteAttr() {
        if (checkedPosition >= 0) {//删除属性
            if (listener != null) {
                // Read before adapter.remove so the reported id belongs to the row being deleted.
                final NormalAttrBean currDelAttrBean = attrList.get(checkedPosition);
                listener.onAttrDeleted(currDelAttrBean.getAttrId());
            }
            adapter.remove(checkedPosition);
            adapter.notifyDataSetChanged();
            showCustomToast("\u5220\u9664\u6210\u529f");
            hasChanged = true;
        }
    }

    private void loadAttrs() {
        presenter.getAttrList(getContext(), type);
    }

    private void bindAdapterListeners() {
        adapter.setOnItemClickListener(new AttrItemClickListener(this));
        adapter.setOnItemLongClickListener(new AttrItemLongClickListener(this));
    }

    private void setDialogTouchListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Attached to the decor view so touches anywhere in the dialog window reach
            // AttrTouchListener; skipped if there is no dialog.
            dialog.getWindow().getDecorView().setOnTouchListener(new AttrTouchListener(this, dialog));
        }
    }

    public void setListener(OnAttrChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard from whichever view holds focus before handing over to the
        // standard dismiss.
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
        // Unregisters from the event bus only if registered, so a dialog that never registered is
        // unaffected.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (hasChanged) {
            // The refresh broadcast, with action and msg both 118, is sent only for type values
            // below 5 and only after a successful add or delete.
            if (type < 5) {
                //发送广播通知刷新列表数据
                Intent intent = new Intent("118");
                intent.putExtra("msg", 118);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void showCustomToast(String content) {
        // Uses the application context, so the toast does not depend on the fragment being
        // attached to an activity.
        Toast.makeText(BaseApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }
}
