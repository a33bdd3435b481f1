/*
 * Shows the app's modal dialogs and anchored popups on a FragmentActivity, and can enlarge a
 * view's touch area. Each dialog method builds a centered TDialog through the same builder chain
 * and stores the result in the shared static dialogFragment. Every dialog method except
 * replaceDialog returns at once while that dialog is showing, so only one dialog from this class
 * is on screen at a time; replaceDialog dismisses the current one instead. Texts are set when the
 * layout is bound, and clicks on the registered ids go to the caller's ViewButtonListener with the
 * clicked view and the dialog. The two popup methods share the static popup field under the same
 * one-at-a-time rule, and dismissDialog and isDialogShowing act only on the dialog stored last.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zyyoona7.popup.EasyPopup;

/**
 * All members are static and there is no instance state. The two fields below are shared by every
 * caller in the process, so any show, dismiss or check call affects what other screens see.
 */
public class DialogHelper {
    /**
     * Holds the dialog opened last by any show method here, or null. Several dismiss callbacks
     * reset it to null and others leave the old reference in place. The showing-guard copes with a
     * stale reference because it also checks getDialog() and isShowing().
     */
    public static TDialog dialogFragment;
    /**
     * Holds the popup built last by showOffsetPopup or showAnchoredPopup. Nothing resets it to
     * null, so after a dismissal it stays set, and only isShowing() decides whether a new popup
     * may be built.
     */
    public static EasyPopup popup;

    /**
     * Used by the dialog methods that take a caller-chosen layout. onBind runs from the builder's
     * bind callback after any title text this class sets, so the caller can fill in or overwrite
     * the other views. Of the methods shown, only showSizedDialog calls onDismiss.
     */
    public interface ButtonListener {
        /**
         * 对Dialog中的view操作
         */
        void onBind(BindViewHolder viewHolder);

        /**
         * Dialog消失的时候监听
         */
        void onDismiss();
    }

    /**
     * Receives each click on the ids a method registers with addOnClickListener. cid is the
     * clicked view, so an implementation tells buttons apart by cid's id, and tDialog lets it
     * close the dialog itself. Every dialog method takes one as its last argument. A null listener
     * is accepted, and clicks then get no handling from this class.
     */
    public interface ViewButtonListener {
        /**
         * 对Dialog中的view操作
         */
        void onBindView(BindViewHolder viewHolder, View cid, TDialog dialog);
    }

    public interface ResultListener {
        /**
         * Only showNonCancelableDialog uses this. It is called during view binding with the holder
         * and with the static dialogFragment as it stands at that moment, not with the dialog that
         * click callbacks receive.
         */
        void onResult(BindViewHolder viewHolder,TDialog dialog);
    }


    /**
     * Only showTitledDialogWithDismiss uses this, passing on the DialogInterface from the
     * builder's dismiss callback. That method does not clear dialogFragment on dismiss.
     */
    public interface DismissListener {
        /**
         * Dialog消失的时候监听
         */
        void onDismiss(DialogInterface dialogInterface);
    }

    /**
     * popup show Listener
     */
    public interface PopupListener {

        /**
         * popup显示后调用
         */
        void onShow(EasyPopup easyPopup);

        /**
         * popup dismiss 时调用；默认不做任何事
         */
        default void onDismiss() {
        }
    }


    /**
     * 显示popup
     * 依附于view偏移显示
     */
    public static void showOffsetPopup(FragmentActivity mContext, @LayoutRes int layoutId
            , PopupListener vistener,View view,int place,int point,int x,int y) {
        // A new popup is built only when none exists or popup.isShowing() returns false. Otherwise the
        // call does nothing, and neither onShow nor onDismiss of this vistener fires. The dismiss
        // listener captures this call's vistener, so a later caller's listener is not told when
        // this popup goes away.
        if (null==popup||!popup.isShowing()){
             // A fresh EasyPopup is created each time, and the old instance in the field, which is
             // not showing, is simply replaced.
             popup = EasyPopup.create();
            // The layout is inflated with the activity as context, so its views can be reached
            // through the EasyPopup that onShow receives.
            popup.setContentView(mContext, layoutId);
            // The popup is made focusable and touchable outside, the window behind it is dimmed to
            // 0.4, and it is marked as not needing the soft keyboard. All of these settings take
            // effect through the apply() call at the end of the chain.
            popup.setAnimationStyle(R.style.RightPopAnim)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // A null listener is allowed, and dismissal then has no callback.
                            if (vistener != null) {
                                vistener.onDismiss();
                            }
                        }
                    })
                    .apply();
            // place and point are passed to EasyPopup unchanged, together with the x and y pixel
            // offsets, and they position the popup relative to the anchor view.
            popup.showAtAnchorView(view, place,point,x,y);
            // onShow runs only after showAtAnchorView has displayed the popup, so the listener can
            // look up and fill views inside it.
            if (vistener != null) {
                vistener.onShow(popup);
            }
        }

    }



    /**
     * 显示指定宽高的popup
     * 依附于view偏移显示
     */
    public static void showAnchoredPopup(FragmentActivity mContext, @LayoutRes int layoutId, int w, int h
            , PopupListener vistener,View view,int place,int point,int x,int y) {
        // Follows the same one-popup rule as showOffsetPopup. While the shared popup is showing,
        // this call does nothing: it calls no onShow and registers no dismiss listener of its own.
        if (null==popup||!popup.isShowing()){
            popup = EasyPopup.create();
            popup.setContentView(mContext, layoutId);
            // Matches showOffsetPopup's setup except for setWidth(w) and setHeight(h), which set
            // the popup's size from the caller's values.
            popup.setAnimationStyle(R.style.RightPopAnim)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                     .setDimValue(0.4f)
                     .setWidth(w)
                     .setHeight(h)
                     .setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // This dismiss callback belongs to the popup built by this call, so
                            // only this call's listener hears about that popup closing.
                            if (vistener != null) {
                                vistener.onDismiss();
                            }
                        }
                    })
                    .apply();
            // Shown after apply(), so the size and dim settings are in effect on the first frame.
            popup.showAtAnchorView(view, place,point,x,y);
            // onShow is skipped for a null listener, but the popup is still shown.
            if (vistener != null) {
                vistener.onShow(popup);
            }
        }

    }


    /**
     * 显示简单Dialog
     */
    public static void showSimpleDialog(FragmentActivity mContext, int layoutId, int height, int width
            , ViewButtonListener vistener) {
        // Every dialog method but replaceDialog uses this guard. All three checks are needed: the
        // field may be null, its Dialog may not exist yet or may already be gone, and a dismissed
        // dialog can still be referenced. While one is up, the new request is dropped, not queued.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            // The caller is not told that its dialog was refused, so its vistener never fires for
            // this request.
            return;
        }
        // The builder works on the activity's support FragmentManager, so the dialog is a fragment
        // owned by that manager. Width and height are used exactly as given, in pixels.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //dialog高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the field on dismiss makes isDialogShowing and the guard see no
                        // dialog, and drops the reference to the closed fragment.
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button,R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // Clicks on the cancel, confirm and title views arrive here. Because the bind
                    // callback above is empty, the layout's own contents are all the user sees.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes the back key, both on press and on release, so
                        // back never closes this dialog. An outside tap, the caller's click
                        // handling or dismissDialog still can.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        // All other keys go on to the default handling.
                        return false;
                    }
                });
        // show() attaches the dialog, and the TDialog it returns becomes the shared reference that
        // later guards check.
        dialogFragment = builder.create().show();

    }



    /**
     * 可以自定义dialog内容
     */
    public static void showSizedDialog(FragmentActivity mContext, int layoutId, int width, int height
            , ButtonListener listener, ViewButtonListener vistener) {
        // Dropped without notice while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // Unlike showSimpleDialog, this dims the background to 0.5 and registers only the confirm
        // button for clicks.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setDimAmount(0.5f)            //背景颜色深度
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Passes the dismissal to the caller but does not clear dialogFragment, so
                        // the field keeps the closed dialog until the next show replaces it.
                        if (listener != null) {
                            listener.onDismiss();
                        }

                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // onBind is the caller's only chance to fill the layout, since this method
                    // sets no texts of its own.
                    if (listener != null) {
                        listener.onBind(viewHolder);
                    }
                })
                .addOnClickListener(new int[]{R.id.beta_confirm_button})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // Only taps on the confirm button reach here.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);

                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is swallowed here as in the other dialogs, so closing depends on an
                        // outside tap or caller code.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // The dialog stored here is the one the guard at the top of every method checks next.
        dialogFragment = builder.create().show();

    }

    /**
     * 显示小票信息
     */
    public static void showPrintNoticeDialog(FragmentActivity mContext, String timer
            , String text, String money, final ViewButtonListener vistener) {
        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // The size comes from two dimension resources. getDimension returns pixels as a float, and
        // the int cast truncates, so 787.5 becomes 787.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_print)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp300))                   //dialog宽度
                .setHeight((int) mContext.getResources().getDimension(R.dimen.dp150))                   //高度
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // The dismiss callback is empty, so dialogFragment is not cleared when this
                    // dialog closes.
                    @Override
                    //监听dismiss
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // All three texts are set on each bind, so the caller only supplies strings
                    // and click handling. A null string is passed straight to the holder.
                    viewHolder.setText(R.id.tv_title, timer);
                    viewHolder.setText(R.id.tv_notice_member, text);
                    viewHolder.setText(R.id.tv_tip1, money);
                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The cancel, confirm and title views are clickable, and the caller's vistener
                    // decides what each one does.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed, so the receipt notice stays up until an outside tap or
                        // the caller closes it.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // The stored reference stays set after dismissal, because the dismiss callback above does
        // nothing.
        dialogFragment = builder.create().show();
    }




    /**
     * 显示提示
     */
    public static void showNoticeDialog(FragmentActivity mContext, final String text
            , final ViewButtonListener vistener) {

        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // Uses a fixed layout and a size from two dimension resources, converted to whole pixels
        // by the casts.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp285))                   //dialog宽度
                .setHeight((int) mContext.getResources().getDimension(R.dimen.dp175))                   //高度
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the shared reference so later guards see no dialog.
                        dialogFragment = null;

                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // text fills tv_title, so the caller supplies only the message and the click
                    // handler.
                    viewHolder.setText(R.id.tv_title, text);
                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // A null vistener leaves the buttons without an effect from this class.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed, so the dialog stays until an outside tap or the caller
                        // dismisses it.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // This becomes the dialog that dismissDialog and isDialogShowing act on.
        dialogFragment = builder.create().show();
    }




    /**
     * 可以自定义dialog内容
     * 有取消按钮
     */
    public static void showTitledDialog(FragmentActivity mContext, int layoutId, int width, int height
            , String title, ButtonListener listener, ViewButtonListener vistener) {
        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // The layout and the pixel size come from the caller. The dim of 0.5 matches
        // showSizedDialog.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setDimAmount(0.5f)            //背景颜色深度
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing here lets the next show call pass the guard without relying on
                        // isShowing().
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // The title is set before onBind runs, so a ButtonListener can overwrite
                    // tv_title if needed. The caller's layout must contain tv_title for this call
                    // to find it.
                    viewHolder.setText(R.id.tv_title, title);
                    if (listener != null) {
                        listener.onBind(viewHolder);
                    }

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The caller handles the cancel, confirm and title clicks and may dismiss
                    // through tDialog.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed here.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // The new dialog replaces whatever dialogFragment held before.
        dialogFragment = builder.create().show();

    }


    /**
     * 显示日志提示
     */
    public static void showLogDialog(FragmentActivity mContext, final String title
            , final ViewButtonListener vistener) {
        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }

        // Uses a fixed layout and a size from dimension resources, like showNoticeDialog.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_log)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp285))                   //dialog宽度
                .setHeight((int) mContext.getResources().getDimension(R.dimen.dp175))                   //高度
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    // The dismiss callback is empty, so dialogFragment keeps this dialog after it
                    // closes.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // Only the title is filled here. The three rb_bill_size views keep whatever
                    // state the layout gives them.
                    viewHolder.setText(R.id.tv_title,title);
                })
                .addOnClickListener(new int[]{R.id.rb_bill_size_two,R.id.rb_bill_size_one,R.id.rb_bill_size,R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // Besides cancel, confirm and title, taps on each of the three rb_bill_size
                    // views arrive here, so the vistener must tell them apart by cid's id.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                }) .setOnKeyListener(new DialogInterface.OnKeyListener() {
            //监听返回按钮
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed, so the choice must be settled through the registered views or
                // an outside tap.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;//拦截事件
                }
                return false;
            }
        });


        // The stored reference stays set after dismissal, because the dismiss callback above does
        // nothing.
        dialogFragment=builder.create().show();
    }

    /**
     * 显示标题、简介和内容
     */
    public static void showThreeFieldNoticeDialog(FragmentActivity mContext, final String title
            , final String synopsis, final String text, final ViewButtonListener vistener) {

        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }

        // Uses a fixed layout and a size from dimension resources.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_new)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp285))                   //dialog宽度
                .setHeight((int) mContext.getResources().getDimension(R.dimen.dp175))                   //高度
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    // The dismiss callback is empty, so dialogFragment is not cleared.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // The title, synopsis and text strings each go to their own id in the layout
                    // on every bind.
                    viewHolder.setText(R.id.tv_notice_title, title);
                    viewHolder.setText(R.id.tv_notice_synopsis, synopsis);
                    viewHolder.setText(R.id.tv_notice_synopsis_oath, text);
                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The cancel, confirm and title views are handed to the caller on click.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                }) .setOnKeyListener(new DialogInterface.OnKeyListener() {
            //监听返回按钮
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;//拦截事件
                }
                return false;
            }
        });


        // The stored reference outlives the dialog, because nothing clears it on dismiss.
        dialogFragment=builder.create().show();
    }




    /**
     * 可以自定义dialog内容，带dismiss监听
     * 有取消按钮
     */
    public static void showTitledDialogWithDismiss(FragmentActivity mContext, int layoutId, int width, int height
            , String title, ButtonListener listener, ViewButtonListener vistener,DismissListener dismissListener) {
        // Dropped while another dialog from this class is showing, and the DismissListener is then
        // never called for this request.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // Same layout handling, pixel size and 0.5 dim as showTitledDialog, but with the caller's
        // dismiss hook instead of clearing the field.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setDimAmount(0.5f)            //背景颜色深度
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only the caller's listener runs on dismiss, and dialogFragment is not
                        // cleared. With a null listener nothing happens.
                        if (dismissListener!=null)
                        dismissListener.onDismiss(dialog);

                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // The title is set before onBind, so the ButtonListener sees it already in
                    // place and can overwrite it.
                    viewHolder.setText(R.id.tv_title, title);
                    if (listener != null) {
                        listener.onBind(viewHolder);
                    }

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // Clicks go to the caller exactly as in showTitledDialog.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // This becomes the shared reference that later guards check.
        dialogFragment = builder.create().show();

    }


    /**
     * 关闭正在显示的dialog后显示新的dialog
     * 有取消按钮
     */
    public static void replaceDialog(FragmentActivity mContext, int layoutId, int width, int height
            , String title, ButtonListener listener, ViewButtonListener vistener) {
        // Unlike the other methods, a dialog that is showing is closed instead of blocking the new
        // one. The close goes through the Dialog object rather than the fragment.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            // If no dialog is showing, the new one simply opens, as in showTitledDialog.
            dialogFragment.getDialog().dismiss();
        }
        // The animation here is R.style.RightPopAnim, the style the popups use, instead of the
        // dialog animation used elsewhere.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setDimAmount(0.5f)            //背景颜色深度
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.RightPopAnim)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                         // Clears the shared reference when this dialog closes.
                         dialogFragment = null;

                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // The title is set before the caller's onBind, as in showTitledDialog.
                    viewHolder.setText(R.id.tv_title, title);
                    if (listener != null) {
                        listener.onBind(viewHolder);
                    }

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The caller handles the cancel, confirm and title clicks.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // The new dialog becomes the shared reference in place of the one closed above.
        dialogFragment = builder.create().show();

    }


    /**
     * 可以自定义dialog内容，点击外部不消失
     * 有取消按钮
     */
    public static void showNonCancelableDialog(FragmentActivity mContext, int layoutId, int width, int height
            , String title, ResultListener listener, final ViewButtonListener vistener) {
        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // setCancelableOutside(false) keeps outside taps from closing it, and the key listener
        // below swallows back. Closing is therefore left to caller code, such as its click
        // handling or dismissDialog.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth(width)                   //dialog宽度
                .setHeight(height)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setDimAmount(0.5f)            //背景颜色深度
                .setCancelableOutside(false)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the shared reference once the dialog closes.
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    viewHolder.setText(R.id.tv_title, title);
                    if (listener != null) {
                        // The dialog passed on is the static field read at bind time. That field
                        // is assigned only after show() returns at the end of this method.
                        listener.onResult(viewHolder,dialogFragment);
                    }

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // Through the cancel, confirm and title clicks, the caller has the way to
                    // close this dialog, by calling tDialog.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed, which together with the outside setting above keeps
                        // the dialog modal.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // This becomes the reference that dismissDialog closes.
        dialogFragment = builder.create().show();

    }



    /**
     * Shows a one-line text in a fixed layout with a width from a dimension resource and a height
     * that wraps its content. No key listener is set, so unlike most methods here the back key
     * keeps its default handling.
     */
    public static void showTextDialog(FragmentActivity mContext, final String text
            ,  final ViewButtonListener vistener) {
        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // WRAP_CONTENT lets the height follow the length of the text.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_attr_del)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp250))                   //dialog宽度
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)                   //高度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This callback clears dialogFragment when the dialog closes.
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // text goes into tv_notice_title.
                    viewHolder.setText(R.id.tv_notice_title, text);

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The cancel, confirm and title views are handed to the caller on click.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })   ;

        // The built dialog becomes the shared reference.
        dialogFragment=builder.create().show();
    }






    /**
     * 显示消息
     */
    public static void showNewsDialog(FragmentActivity mContext, final String clickDate
            , final String title, final ViewButtonListener vistener) {

        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // No height is set, so the builder's default applies. tv_close is registered for clicks in
        // place of tv_title, and no key listener is set.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_news)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp350))                   //dialog宽度
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This callback clears dialogFragment when the dialog closes.
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // clickDate and title fill the two text views of the news layout.
                    viewHolder.setText(R.id.tv_expend_month, clickDate);
                    viewHolder.setText(R.id.tv_news_title, title);

                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_close})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The cancel, confirm and close views are handed to the caller, who decides
                    // whether each one closes the dialog.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })   ;

        // The built dialog becomes the shared reference.
        dialogFragment=builder.create().show();
    }






    /**
     * 可以自定义dialog内容
     */
    public static void showMessageDialog(FragmentActivity mContext, int layoutId
            , final String text, ButtonListener listener, final ViewButtonListener vistener) {

        // Dropped while another dialog from this class is showing.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            return;
        }
        // The layout comes from the caller, the width comes from a dimension resource, and no
        // height is set, so the builder's default applies.
        TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(layoutId)                    //dialog布局
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp472))                   //dialog宽度
                .setGravity(Gravity.CENTER)             //Dialog gravity
                .setTag("DialogTest")     //Dialog tag
                .setCancelableOutside(true)         //点击本身消失
                .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing FLAG_NOT_TOUCHABLE on the activity's window gives touch input
                        // back to the activity if a caller set the flag while the dialog was up.
                        // Clearing a flag that is not set changes nothing.
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);//解除按钮阻塞
                        dialogFragment = null;
                    }
                })
                .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                    // The text is set before the caller's onBind, so the listener may replace it.
                    viewHolder.setText(R.id.tv_title, text);
                    if (listener != null) {
                        listener.onBind(viewHolder);
                    }

                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);//解除按钮阻塞
                        dialogFragment = null;
                           }
                })
                .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                    // The cancel, confirm and title clicks are handed to the caller.
                    if (vistener != null) {
                        vistener.onBindView(viewHolder, cid, tDialog);
                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    //监听返回按钮
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed, so the touch flag above is cleared only when something
                        // else closes the dialog.
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            return true;//拦截事件
                        }
                        return false;
                    }
                });
        // The built dialog becomes the shared reference.
        dialogFragment=builder.create().show();
    }




    /**
     * 显示不可取消的提示
     */
    public static void showOneDialog(FragmentActivity mContext
            , final String text,   final ViewButtonListener vistener) {
        // The try catches only Resources.NotFoundException, for example from getDimension on a
        // missing dimension. In that case nothing is shown and the stack trace is printed.
        try {
            // Dropped while another dialog from this class is showing.
            if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
                return;
            }
            // The dialog is not closed by outside taps, and the key listener below swallows back.
            TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_notice_one)                    //dialog布局
                    .setWidth((int) mContext.getResources().getDimension(R.dimen.dp285))                   //dialog宽度
                    .setHeight((int) mContext.getResources().getDimension(R.dimen.dp175))                   //高度
                    .setGravity(Gravity.CENTER)
                    .setTag("DialogTest")     //Dialog tag
                    .setCancelableOutside(false)         //点击本身消失
                    .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clears the shared reference when the dialog closes.
                            dialogFragment = null;
                        }
                    })
                    .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                        // text fills tv_title.
                        viewHolder.setText(R.id.tv_title, text);

                    })
                    .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                    .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                        // The caller's click handling is the way to close this dialog.
                        if (vistener != null) {
                            vistener.onBindView(viewHolder, cid, tDialog);
                        }

                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        //监听返回按钮
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back is consumed.
                            if(keyCode == KeyEvent.KEYCODE_BACK){
                                return true;//拦截事件
                            }
                            return false;
                        }
                    });

            // Stored before the cancelable step below, which reads the field.
            dialogFragment=builder.create().show();
            // setCancelable(false) on the Dialog turns off cancelling at the Dialog level as well.
            // If getDialog() is still null right after show(), this step is skipped and only the
            // builder settings apply.
            if (dialogFragment!=null&&dialogFragment.getDialog()!=null){
                dialogFragment.getDialog().setCancelable(false);
            }
        } catch (Resources.NotFoundException e) {
            // The exception is printed and not rethrown, so the caller cannot tell that no dialog
            // appeared.
            e.printStackTrace();
        }

    }




    /**
     * 显示登录过期提示
     */
    public static void showLoginExpiredDialog(FragmentActivity mContext,
                                              String title,
                                              final ViewButtonListener vistener) {
        // The same structure as showOneDialog, with its own layout, and the caller's text goes
        // into tv_store.
        try {
            // Dropped while another dialog from this class is showing, so this notice does not
            // appear over another dialog.
            if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
                return;
            }
            // The dialog is not closed by outside taps, and the key listener below swallows back.
            TDialog.Builder builder = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_notice_login_expire)                    //dialog布局
                    .setWidth((int) mContext.getResources().getDimension(R.dimen.dp285))                   //dialog宽度
                    .setHeight((int) mContext.getResources().getDimension(R.dimen.dp175))                   //高度
                    .setGravity(Gravity.CENTER)
                    .setTag("DialogTest")     //Dialog tag
                    .setCancelableOutside(false)         //点击本身消失
                    .setDialogAnimationRes(R.style.animate_dialog)           //Dialog动画
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {          //监听dismiss
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clears the shared reference when the dialog closes.
                            dialogFragment = null;

                        }
                    })
                    .setOnBindViewListener((BindViewHolder viewHolder) -> {          //binding view
                        // title is written into tv_store of the login-expiry layout.
                        viewHolder.setText(R.id.tv_store,title);
                    })
                    .addOnClickListener(new int[]{R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title})
                    .setOnViewClickListener((BindViewHolder viewHolder, View cid, TDialog tDialog) -> {
                        // The caller's click handling is the way to close this dialog.
                        if (vistener != null) {
                            vistener.onBindView(viewHolder, cid, tDialog);
                        }

                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        //监听返回按钮
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back is consumed.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            return false;
                        }
                    });
            // Stored before the cancelable step below reads it.
            dialogFragment = builder.create().show();
            // Skipped when getDialog() is still null right after show(), as in showOneDialog.
            if (dialogFragment!=null&&dialogFragment.getDialog()!=null){
                dialogFragment.getDialog().setCancelable(false);
            }
        } catch (Resources.NotFoundException e) {
            // The exception is printed and not rethrown.
            e.printStackTrace();
        }

    }


    /**
     * 关闭dailog
     */
    public static void dismissDialog() {
        // Only the dialog stored last is closed, and it is closed through the fragment's
        // dismiss(). With no dialog showing the call has no effect, so repeated calls do nothing
        // extra.
        if (dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * 是否正在展示dialog
     */
    public static boolean isDialogShowing() {
        // Uses the same three-part check as the show guards. It knows only the dialog stored last,
        // so a dialog shown by other code counts as not showing.
        return dialogFragment != null && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing();
    }



    /**
     * 扩大view的点击区域
     */
    public static void postOnParent(final View view, final int xyOffset){
        // The view must already have a parent that is a View. The cast and the post both depend on
        // that.
        final View parent = (View) view.getParent();
        // Posting defers the work until after the pending layout pass, because getHitRect gives
        // the view's frame in parent coordinates and that frame is empty before layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                //获取view矩形
                view.getHitRect(bounds);
                // Each edge moves outward by xyOffset pixels, so a hit rect of (10, 20, 60, 70)
                // with offset 15 becomes (-5, 5, 75, 85). A negative offset shrinks the area
                // instead.
                bounds.top -= xyOffset;
                bounds.bottom += xyOffset;
                bounds.left -= xyOffset;
                bounds.right += xyOffset;
                // A parent holds a single TouchDelegate, so calling this for two children of the
                // same parent leaves only the later one enlarged. Touches inside the rect are
                // passed on to view.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }


}
