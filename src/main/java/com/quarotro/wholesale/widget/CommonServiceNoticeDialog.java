/*
 * A dialog that tells the user when their account expires and shows the support WeChat ID and
 * hotline. showNotice loads the given layout, looks up its views through initViews, and sets from
 * the bean's term type whether the dialog can be cancelled. It then fills the texts, shows the
 * dialog and attaches three click listeners, each given this dialog.
 */
package com.quarotro.wholesale.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ServiceNoticeBean;

public class CommonServiceNoticeDialog extends Dialog {
    private Window window = null;
    TextView btnCancel;
    TextView expireDateText;
    TextView phoneText;
    TextView callPhoneView;
    TextView wechatText;
    TextView wechatCopyView;
    NoticeListener listener;

    public CommonServiceNoticeDialog(Context context, NoticeListener listener) {
        super(context);
        this.listener = listener;
    }

    public void close() {
        dismiss();
    }

    public void showNotice(int layoutResID, ServiceNoticeBean noticeBean) {
        // Term type "2" makes the dialog cancellable by back or an outside touch, and any other
        // value makes it modal; getTermType must not return null because equals is called on it.
        boolean cancelButtonVisible = !noticeBean.getTermType().equals("2");
        // setContentView has to run before initViews, whose lookups search the content view set
        // here.
        setContentView(layoutResID);
        initViews();
        setCanceledOnTouchOutside(!cancelButtonVisible);
        setCancelable(!cancelButtonVisible);

        // The due date sits between font tags, and Html.fromHtml turns them into coloured spans:
        // the date in its own colour between two runs of #333333 text.
        String outString = "<font color=\"#333333\">您的账户于</font><font color=\"#FF74B0\">" + noticeBean.getDueDate() +
                "</font><font color=\"#333333\">到期，为了不影响使用,请及时联系客服续费</font>";
        String expireDate = String.format("您的账户于<font color=\"#333333\">")
                + String.format(noticeBean.getDueDate()+"<font color=\"#FF74B0\">")
                + String.format("到期，为了不影响使用,请及时联系客服续费。<font color=\"#333333\">");
        expireDateText.setText(Html.fromHtml(outString));
        wechatText.setText("客服微信:" + noticeBean.getWx());
        phoneText.setText("客服手机:" + noticeBean.getHotline());
        show();

        // Listeners are attached after show(); each receives this dialog so it can act on it.
        btnCancel.setOnClickListener(new ServiceNoticeFirstButtonListener(this));
        callPhoneView.setOnClickListener(new ServiceNoticeSecondButtonListener(this));
        wechatCopyView.setOnClickListener(new ServiceNoticeThirdButtonListener(this));

    }

    public interface NoticeListener{
        void onCancel();
        void onCall();
        void onCopyWechat();
    }
    /**
     * The layout must contain all six ids; a missing one leaves its field null, and showNotice
     * then fails when it sets text or a listener on it.
     */
    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        window.setBackgroundDrawableResource(R.color.transparent);
        btnCancel =  window.findViewById(R.id.btn_cancle);
        expireDateText = window.findViewById(R.id.tv_expire_date);
        phoneText = window.findViewById(R.id.tv_phone);
        callPhoneView = window.findViewById(R.id.tv_call_phone);
        wechatText = window.findViewById(R.id.tv_wechart);
        wechatCopyView = window.findViewById(R.id.tv_wechart_copy);

    }
}
