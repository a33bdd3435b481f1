/*
 * Shows download QR codes. onCreateView inflates the layout and creates a SalePresenter.
 * onActivityCreated finds the image and label views, then asks the presenter for the codes. The
 * presenter's result, request code 223 with resCode 0, carries a list of QRBean. Type 3 is drawn
 * into ivAndroidCode and type 4 into ivIosCode, which also makes the iOS views visible.
 */
package com.quarotro.wholesale.page.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.QRBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.zxing.ZXingUtils;

import java.util.List;

public class SoftwareDownloadFragment extends BaseFragment implements UserView {


    private ImageView ivAndroidCode,ivIosCode;
    private TextView tvIosCode;

    private SalePresenter presenter;

    private void loadQRCode(String content,ImageView imageView) {
        //生成二维码图片
        Bitmap qrBitmap = ZXingUtils.createQRImage(content, 400, 400);
        Glide.with(this).load(qrBitmap).placeholder(R.mipmap.ic_default_store).into(imageView);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up before the fetch, because the result handler writes into them.
        ivAndroidCode = rootView.findViewById(R.id.iv_android_code);
        ivIosCode = rootView.findViewById(R.id.iv_ios_code);
        tvIosCode = rootView.findViewById(R.id.tv_ios_code);
        presenter.fetchQrCodes(context);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_software_download, container, false);
        // Created in onCreateView, which runs before onActivityCreated calls fetchQrCodes on it.
        presenter = new SalePresenter(this);
        return rootView;
    }

    @Override
    public void onPresenterResult(int reqCode, int resCode, Bundle data) {
        super.onPresenterResult(reqCode, resCode, data);
        // Any non-zero resCode only shows the "msg" string as a toast, and only when the bundle
        // carries it.
        if(resCode != 0){
            if(data != null && data.containsKey("msg")){
                showCustomToast(data.getString("msg"));
            }
        } else {
            if (reqCode == 223) {
                if(data != null) {
                    // The response is stored in the bundle under SalePresenter.TAG. A missing
                    // bundle, response or list ends the handling without any change.
                    CommonRespBean response = (CommonRespBean) data.getSerializable(SalePresenter.TAG);
                    if(response != null){
                        List<QRBean> list = (List<QRBean>) response.getData();
                        if(list != null) {
                            // Each entry overwrites its view, so when two entries share a type the
                            // later one is shown. Types other than 3 and 4 are ignored.
                            for (QRBean qrBean : list) {
                                if (qrBean.getAppType() == 3) {
                                    loadQRCode(qrBean.getUpdatePath(),ivAndroidCode);
                                } else if(qrBean.getAppType() == 4){
                                    ivIosCode.setVisibility(View.VISIBLE);
                                    tvIosCode.setVisibility(View.VISIBLE);
                                    loadQRCode(qrBean.getUpdatePath(),ivIosCode);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
