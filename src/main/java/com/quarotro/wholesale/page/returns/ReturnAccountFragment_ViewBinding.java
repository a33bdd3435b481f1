/*
 * Connects a ReturnAccountFragment to the views of its layout and later undoes that link. The
 * constructor looks up each view by resource ID under the given root and stores it in a field of
 * the fragment. For fourteen of those views (the back text, the digit keys zero to nine, the dot
 * key, the delete button and the account text), it also keeps the view in its own field here and
 * attaches a click listener built from this binding and the fragment. unbind is meant to run once
 * after the constructor: it nulls every fragment field and detaches those listeners, and a second
 * call throws.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReturnAccountFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from the constructor until unbind clears it.
     */
    private ReturnAccountFragment fragment;
    /**
     * These fourteen fields point to the same objects as the matching fragment fields. They exist
     * so unbind can still reach each clickable view and remove its listener after the fragment's
     * own fields have been set to null.
     */
    private View saleBackView;
    private View numOneView;
    private View numTwoView;
    private View numThreeView;
    private View numFourView;
    private View numFiveView;
    private View numSixView;
    private View numSevenView;
    private View numEightView;
    private View numNineView;
    private View numZeroView;
    private View numDotView;
    private View deleteView;
    private View accountView;

    /**
     * Lookups fail fast. Butter Knife's findRequiredView throws IllegalStateException, quoting the
     * description string, when an ID is not found under source, and castView throws when the view
     * is not of the given class. A layout missing any of these views therefore fails here instead
     * of leaving a null field for later. The description strings only feed those error messages.
     */
    public ReturnAccountFragment_ViewBinding(final ReturnAccountFragment fragment, View source) {
        this.fragment = fragment;
        // Scratch variable reused for every lookup. Each result is copied into its own field
        // before the next lookup overwrites it.
        View view;
        // Required view 'tvSaleBack' with ID 'tv_sale_back' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_sale_back, "field 'tvSaleBack' and method 'onClicks'");
        fragment.tvSaleBack = Utils.castView(view, R.id.tv_sale_back, "field 'tvSaleBack'", TextView.class);
        saleBackView = view;
        // Each clickable view gets its own listener class, and every one is constructed with both
        // this binding and the fragment.
        saleBackView.setOnClickListener(new ReturnAccountClickListener6(this, fragment));

        // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached
        // and no view field is kept, so unbind only nulls the fragment field.
        fragment.listStorer = Utils.findRequiredViewAsType(source, R.id.list_storer, "field 'listStorer'", RecyclerView.class);
        // Required view 'tvNumOne' with ID 'tv_num_one' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_one, "field 'tvNumOne' and method 'onClicks'");
        // Digit keys must be Buttons in the layout, or castView throws.
        fragment.tvNumOne = Utils.castView(view, R.id.tv_num_one, "field 'tvNumOne'", Button.class);
        numOneView = view;
        numOneView.setOnClickListener(new ReturnAccountClickListener7(this, fragment));

        // Required view 'tvNumTwo' with ID 'tv_num_two' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_two, "field 'tvNumTwo' and method 'onClicks'");
        fragment.tvNumTwo = Utils.castView(view, R.id.tv_num_two, "field 'tvNumTwo'", Button.class);
        numTwoView = view;
        numTwoView.setOnClickListener(new ReturnAccountClickListener8(this, fragment));

        // Required view 'tvNumThree' with ID 'tv_num_three' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_three, "field 'tvNumThree' and method 'onClicks'");
        fragment.tvNumThree = Utils.castView(view, R.id.tv_num_three, "field 'tvNumThree'", Button.class);
        numThreeView = view;
        numThreeView.setOnClickListener(new ReturnAccountClickListener9(this, fragment));

        // Required view 'tvNumFour' with ID 'tv_num_four' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_four, "field 'tvNumFour' and method 'onClicks'");
        fragment.tvNumFour = Utils.castView(view, R.id.tv_num_four, "field 'tvNumFour'", Button.class);
        numFourView = view;
        numFourView.setOnClickListener(new ReturnAccountClickListener10(this, fragment));

        // Required view 'tvNumFive' with ID 'tv_num_five' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_five, "field 'tvNumFive' and method 'onClicks'");
        fragment.tvNumFive = Utils.castView(view, R.id.tv_num_five, "field 'tvNumFive'", Button.class);
        numFiveView = view;
        numFiveView.setOnClickListener(new ReturnAccountClickListener11(this, fragment));

        // Required view 'tvNumSix' with ID 'tv_num_six' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_six, "field 'tvNumSix' and method 'onClicks'");
        fragment.tvNumSix = Utils.castView(view, R.id.tv_num_six, "field 'tvNumSix'", Button.class);
        numSixView = view;
        numSixView.setOnClickListener(new ReturnAccountClickListener12(this, fragment));

        // Required view 'tvNumSeven' with ID 'tv_num_seven' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_seven, "field 'tvNumSeven' and method 'onClicks'");
        fragment.tvNumSeven = Utils.castView(view, R.id.tv_num_seven, "field 'tvNumSeven'", Button.class);
        numSevenView = view;
        numSevenView.setOnClickListener(new ReturnAccountClickListener13(this, fragment));

        // Required view 'tvNumEight' with ID 'tv_num_eight' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_eight, "field 'tvNumEight' and method 'onClicks'");
        fragment.tvNumEight = Utils.castView(view, R.id.tv_num_eight, "field 'tvNumEight'", Button.class);
        numEightView = view;
        numEightView.setOnClickListener(new ReturnAccountClickListener14(this, fragment));

        // Required view 'tvNumNine' with ID 'tv_num_nine' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_nine, "field 'tvNumNine' and method 'onClicks'");
        fragment.tvNumNine = Utils.castView(view, R.id.tv_num_nine, "field 'tvNumNine'", Button.class);
        numNineView = view;
        numNineView.setOnClickListener(new ReturnAccountClickListener1(this, fragment));

        // Required view 'tvNumZero' with ID 'tv_num_zero' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_zero, "field 'tvNumZero' and method 'onClicks'");
        fragment.tvNumZero = Utils.castView(view, R.id.tv_num_zero, "field 'tvNumZero'", Button.class);
        numZeroView = view;
        numZeroView.setOnClickListener(new ReturnAccountClickListener2(this, fragment));

        // Required view 'tvNumDot' with ID 'tv_num_dot' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_num_dot, "field 'tvNumDot' and method 'onClicks'");
        fragment.tvNumDot = Utils.castView(view, R.id.tv_num_dot, "field 'tvNumDot'", Button.class);
        numDotView = view;
        numDotView.setOnClickListener(new ReturnAccountClickListener3(this, fragment));

        // Required view 'tvDelete' with ID 'tv_delete' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClicks'");
        // Unlike the digit keys, the delete key is cast to ImageButton, so the layout element
        // under tv_delete must be an ImageButton.
        fragment.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageButton.class);
        deleteView = view;
        deleteView.setOnClickListener(new ReturnAccountClickListener4(this, fragment));

        // These four views are bound for reading and display only. None gets a listener here, so
        // unbind simply nulls them.
        fragment.tvProdArtualPrice = Utils.findRequiredViewAsType(source, R.id.tv_prod_artual_price, "field 'tvProdArtualPrice'", TextView.class);
        fragment.etReturnPtrice = Utils.findRequiredViewAsType(source, R.id.et_return_ptrice, "field 'etReturnPtrice'", EditText.class);
        fragment.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
        fragment.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
        // Required view 'tvAccount' with ID 'tv_account' for method 'onClicks'
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClicks'");
        // tvAccount is cast to TextView yet is still clickable, because the listener is attached
        // to the underlying View.
        fragment.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        accountView = view;
        accountView.setOnClickListener(new ReturnAccountClickListener5(this, fragment));

        // The five radio buttons are bound one by one in addition to the group rgPayType. This
        // lets the fragment read or set each button directly. None of them gets a listener here.
        fragment.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
        fragment.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
        fragment.rbPayByCard = Utils.findRequiredViewAsType(source, R.id.rb_pay_by_card, "field 'rbPayByCard'", RadioButton.class);
        fragment.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_we_chat, "field 'rbWeChat'", RadioButton.class);
        fragment.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        fragment.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared through it after
        // this.fragment is nulled below.
        ReturnAccountFragment fragment = this.fragment;
        // this.fragment is null only after an earlier unbind, so a second call ends here with
        // IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step fails, a repeat call still hits
        // the guard above.
        this.fragment = null;

        // After this block the fragment no longer holds any bound view. Any later use of these
        // fields in the fragment gets null, which leads to a NullPointerException on dereference.
        fragment.tvSaleBack = null;
        fragment.listStorer = null;
        fragment.tvNumOne = null;
        fragment.tvNumTwo = null;
        fragment.tvNumThree = null;
        fragment.tvNumFour = null;
        fragment.tvNumFive = null;
        fragment.tvNumSix = null;
        fragment.tvNumSeven = null;
        fragment.tvNumEight = null;
        fragment.tvNumNine = null;
        fragment.tvNumZero = null;
        fragment.tvNumDot = null;
        fragment.tvDelete = null;
        fragment.tvProdArtualPrice = null;
        fragment.etReturnPtrice = null;
        fragment.rgPayType = null;
        fragment.tvTotalAccount = null;
        fragment.tvAccount = null;
        fragment.rbYue = null;
        fragment.rbCash = null;
        fragment.rbPayByCard = null;
        fragment.rbWeChat = null;
        fragment.rbAlipay = null;
        fragment.tvMemberName = null;

        // Each listener is removed before its field is nulled. The field here is the only
        // remaining way to reach the view, since fragment.tvSaleBack is already null. Detaching
        // drops the view's reference to a listener that holds both this binding and the fragment.
        saleBackView.setOnClickListener(null);
        saleBackView = null;
        numOneView.setOnClickListener(null);
        numOneView = null;
        numTwoView.setOnClickListener(null);
        numTwoView = null;
        numThreeView.setOnClickListener(null);
        numThreeView = null;
        numFourView.setOnClickListener(null);
        numFourView = null;
        numFiveView.setOnClickListener(null);
        numFiveView = null;
        numSixView.setOnClickListener(null);
        numSixView = null;
        numSevenView.setOnClickListener(null);
        numSevenView = null;
        numEightView.setOnClickListener(null);
        numEightView = null;
        numNineView.setOnClickListener(null);
        numNineView = null;
        numZeroView.setOnClickListener(null);
        numZeroView = null;
        numDotView.setOnClickListener(null);
        numDotView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        // The account view is the last of the fourteen. Once it is cleared, this binding holds no
        // views and no fragment.
        accountView.setOnClickListener(null);
        accountView = null;
    }
}
