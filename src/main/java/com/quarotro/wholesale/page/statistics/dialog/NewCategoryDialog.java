/*
 * Lets the user list, add and delete expense categories in a dialog, talking to the server through
 * ExpendPresenter. onCreateView binds the views and creates the presenter; onActivityCreated then
 * builds the list adapter, hooks up the long-press and delete-confirm listeners and requests the
 * list. Every presenter reply comes back through onPresenterResult, which fills the adapter,
 * clears the input or reloads, and tells an optional NewCategoryListener about loaded lists and
 * deletions. A long press stores the row's id in selectedCategoryId, and both the delete
 * confirmation and the deletion callback read it.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.ExpendTypeAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.page.commodity.dialog.AttrDeleteDialog;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryDialog extends DialogFragment implements GoodsView {

    private ExpendTypeAdapter categoryAdapter;
    ExpendPresenter presenter;
    /**
     * Starts empty and is the list passed to the adapter when it is built;
     * CategoryLongClickListener reads rows from it by position.
     */
    List<ExpendTypeBean> categories = new ArrayList<>();
    /**
     * Created once in onActivityCreated and reused for every delete.
     */
    AttrDeleteDialog deleteConfirmDialog;

    /**
     * Id of the most recently long-pressed category. It is 0 until a row is pressed, and each
     * later long press overwrites it, so a confirm deletes the row pressed last.
     */
    int selectedCategoryId;
    private NewCategoryListener listener;

    ImageView ivSignOut;
    ClearEditText etCategory;
    ImageView ivAddRectangle;
    RecyclerView recyclerView;

    public static NewCategoryDialog newInstance() {
        return new NewCategoryDialog();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when the dialog opens, even though the dialog has a text
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must exist before bindListeners runs, because that method sets its confirm listener.
        deleteConfirmDialog = AttrDeleteDialog.newInstance("支出类别");

        // setupRecyclerView must come first, since bindListeners attaches to the adapter it
        // creates; loadCategories uses the presenter made in onCreateView, which runs before this
        // method.
        setupRecyclerView();
        bindListeners();
        loadCategories();
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        categoryAdapter = new ExpendTypeAdapter(R.layout.item_window_product, categories);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * 设置监听器
     */
    private void bindListeners() {
        categoryAdapter.setOnItemLongClickListener(new CategoryLongClickListener(this));
        deleteConfirmDialog.setConfirmListener(new DeleteConfirmListener(this));
    }

    /**
     * 加载类别列表
     */
    private void loadCategories() {
        presenter.listExpendTypes(getContext());
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_out:
                dismiss();
                break;
            case R.id.iv_add_rectangle:
                // Trimmed, so input made only of spaces counts as empty and sends nothing; for
                // example, "  Rent " is sent as "Rent".
                String name = etCategory.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    presenter.addExpendType(getContext(), name);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_category, container, false);
        ButterKnife.bind(this, view);
        presenter = new ExpendPresenter(this);
        return view;
    }

    @Override
    public void onPresenterResult(int action, int code_or_percent, Bundle resultBundle) {

        // Replies that arrive after the host activity is gone or destroyed are dropped, so no view
        // is touched then.
        if (getActivity() != null && !getActivity().isDestroyed()) {

            // Only a code of 0 reaches the action handlers. Any other code goes to the error
            // branch, which only shows the msg entry if the bundle has one.
            if (code_or_percent == 0) {
                switch (action) {
                    case 190:
                        if (resultBundle != null) {
                            // The entry under ExpendPresenter.TAG is cast to a response wrapping
                            // the category list. If the bundle or the entry is missing, the shown
                            // list stays as it was.
                            CommonRespBean<List<ExpendTypeBean>> waitTicketRespBean = (CommonRespBean<List<ExpendTypeBean>>) resultBundle.getSerializable(ExpendPresenter.TAG);
                            if (waitTicketRespBean != null) {
                                List<ExpendTypeBean> ticket = waitTicketRespBean.getData();
                                categoryAdapter.setData(ticket);

                                if (listener != null) {
                                    listener.onCategoriesLoaded(ticket);
                                }
                            }
                        }
                        break;
                    case 189:
                        // 重新加载列表
                        loadCategories();
                        // The input is cleared only after the successful reply, so a failed
                        // request keeps the typed name for another try.
                        etCategory.setText("");
                        break;
                    case 191:
                        if (listener != null) {
                            // Passes the id stored by the last long press.
                            listener.onCategoryDeleted(selectedCategoryId);
                        }
                        // 重新加载列表
                        loadCategories();
                        break;
                }
            } else {
                if (resultBundle != null && resultBundle.containsKey("msg")) {
                    showCustomToast(resultBundle.getString("msg"));
                }
            }
        }
    }

    @Override
    public void showCustomToast(String message) {
        // Uses the application context, so showing the toast does not need the dialog to be
        // attached.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置监听器
     */
    public void setListener(NewCategoryListener listener) {
        // Optional; when it is null, loaded lists and deletions are simply not reported.
        this.listener = listener;
    }

    /**
     * 新增类别监听器接口
     */
    public interface NewCategoryListener {
        void onCategoriesLoaded(List<ExpendTypeBean> categories);

        void onCategoryDeleted(int categoryId);
    }
}
