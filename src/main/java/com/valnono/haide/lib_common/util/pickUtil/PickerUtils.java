package com.valnono.haide.lib_common.util.pickUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.quarotro.wholesale.http.ServerHost;
import com.valnono.haide.lib_common.base.BaseConst;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import okhttp3.HttpUrl;

/**
 * 选择器
 */
public class PickerUtils {

    /**
     * 服务器选择回调
     */
    public interface OnSelectListener {
        /**
         * 选中了一个服务器
         *
         * @param hostName     服务器名称
         * @param hostValue    服务器地址（接口 baseUrl）
         * @param registUrl    注册页地址（没有时为 ""）
         * @param smqpUrl      消息服务地址（没有时为 ""）
         * @param expectingUrl 预留地址（没有时为 ""）
         * @param oss          文件存储地址（没有时为 ""）
         */
        void onSelectedSuc(String hostName, String hostValue, String registUrl, String smqpUrl,
                           String expectingUrl, String oss);

        /**
         * Receives the message text for a missing or unparsable current host and for a custom
         * address that fails to parse; cancelling either dialog calls neither method.
         */
        void onError(String message);
    }

    private PickerUtils() {
    }

    /**
     * 服务器配置选择：应用当前的服务器（{@link ServerHost#getServerUrl()}：保存的 {@link BaseConst#SERVER_URL}，
     * 未保存时为测试服务器），或手动输入地址。选择结果通过 listener 返回，由调用方保存和切换。
     */
    public static void showHostConfigPicker(final Activity activity, final OnSelectListener listener) {
        // Without a listener no result could be delivered, so no dialog opens.
        if (listener == null) {
            return;
        }
        // The host is only read when there is an activity; a null activity reaches onError below
        // without touching ServerHost.
        final String host = activity == null ? null : ServerHost.WEB_HOST.getServerUrl();
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // such a host stops here.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(host) || HttpUrl.parse(host) == null) {
            listener.onError("未查询服务器配置信息!");
            return;
        }
        String saved = SharedPreferencesUtil.getString(activity, BaseConst.SERVER_URL, "");
        // The label depends only on whether SERVER_URL has a saved value, not on whether that
        // value equals host.
        final String hostName = TextUtils.isEmpty(saved) ? "测试服务器" : "当前服务器";
        // Item 0 shows the label and the URL on two lines; item 1 opens manual entry.
        String[] items = {hostName + "\n" + host, "自定义服务器地址"};
        new AlertDialog.Builder(activity)
                .setTitle("选择服务器")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items.
                        if (which == 0) {
                            listener.onSelectedSuc(hostName, host, "", "", "", "");
                        } else {
                            showCustomHostInput(activity, listener);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 手动输入服务器地址（http:// 或 https:// 开头）
     */
    private static void showCustomHostInput(Activity activity, final OnSelectListener listener) {
        // The click that leads here can arrive after the activity has started finishing; no new
        // dialog is shown in that case.
        if (activity.isFinishing()) {
            return;
        }
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        String saved = SharedPreferencesUtil.getString(activity, BaseConst.SERVER_URL, "");
        editText.setText(TextUtils.isEmpty(saved) ? "http://" : saved);
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(activity)
                .setTitle("自定义服务器地址")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String host = editText.getText().toString().trim();
                        if (HttpUrl.parse(host) == null) {
                            listener.onError("服务器地址格式不正确");
                            return;
                        }
                        // A valid typed address is reported with a fixed custom-server name; the
                        // caller stores and applies it.
                        listener.onSelectedSuc("自定义服务器", host, "", "", "", "");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
