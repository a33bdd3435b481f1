/*
 * Connects the registration layout to UserRegisterFragment. The constructor looks up each required
 * view, stores it in the fragment's fields, attaches click listeners that route to the fragment,
 * and keeps the clickable views so that unbind can detach them. unbind clears the fragment's
 * fields first, then the listeners, and it can run only once. The back view and the select-address
 * view get only a click listener and no fragment field.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class UserRegisterFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private UserRegisterFragment target;
    /**
     * 用户协议
     */
    private View viewArguement;
    /**
     * 获取验证码
     */
    private View viewValidate;
    /**
     * 注册
     */
    private View viewRegister;
    /**
     * 返回
     */
    private View viewTitleBack;
    /**
     * 选择地址
     */
    private View viewSelectAddress;

    /**
     * Each findRequired call fails with the given description if the id is missing from the layout
     * or has the wrong type, so the layout must contain every view looked up here.
     */
    public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
        this.target = target;

        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        // A view that is both a field and a click target is looked up once, then cast, stored and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_arguement, "field 'tvArguement' and method 'onClicks'");
        target.tvArguement = Utils.castView(view, R.id.tv_arguement, "field 'tvArguement'", TextView.class);
        viewArguement = view;
        view.setOnClickListener(new RegisterClickListenerOne(this, target));
        target.et_loginName = Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'et_loginName'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_validate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'et_validate'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onClicks'");
        target.tv_validate = Utils.castView(view2, R.id.tv_validate, "field 'tv_validate'", TextView.class);
        viewValidate = view2;
        view2.setOnClickListener(new RegisterClickListenerTwo(this, target));
        target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClicks'");
        target.btn_register = Utils.castView(view3, R.id.btn_register, "field 'btn_register'", Button.class);
        viewRegister = view3;
        view3.setOnClickListener(new RegisterClickListenerThree(this, target));

        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);

        View view4 = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClicks'");
        viewTitleBack = view4;
        view4.setOnClickListener(new RegisterClickListenerFour(this, target));

        View view5 = Utils.findRequiredView(source, R.id.tv_select_address, "method 'onClicks'");
        viewSelectAddress = view5;
        // This click goes through SelectAddressClickListener, which passes it on to the fragment's
        // onClicks.
        view5.setOnClickListener(new SelectAddressClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserRegisterFragment target = this.target;
        // Prevents a double unbind; target is cleared first, so any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etShopName = null;
        target.etShopAddress = null;
        target.checkBox = null;
        target.tvArguement = null;
        target.et_loginName = null;
        target.et_mobile = null;
        target.et_validate = null;
        target.tv_validate = null;
        target.et_set_password = null;
        target.btn_register = null;
        target.etAddress = null;

        // Removing the listeners means the detached views no longer hold listeners that reference
        // the fragment.
        viewArguement.setOnClickListener(null);
        viewArguement = null;
        viewValidate.setOnClickListener(null);
        viewValidate = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
    }
}
