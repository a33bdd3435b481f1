/*
 * Builds the picture selector's theme as a PictureParameterStyle: status, title and navigation bar
 * colors, album and bottom bar colors, numbered check marks and the drawables for arrows,
 * selection boxes and the original-image checkbox. Each call creates a new style, stores it in the
 * public static field and returns it. Color resources are read through the given Context, so it
 * must carry the app's resources.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.luck.picture.lib.style.PictureParameterStyle;

public class PictureStyleFactory {
    /**
     * Holds whichever style createStyle built last and is null until the first call; a later call
     * replaces it for every reader.
     */
    public static PictureParameterStyle style;

    // 微信主题
    public static PictureParameterStyle createStyle(Context context) {
        // 相册主题
        style = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        style.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        style.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        style.isOpenCheckNumStyle = true;
        // 状态栏背景色
        style.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册列表背景色
        style.pictureContainerBackgroundColor = ContextCompat.getColor(context,R.color.black);
        // 相册列表标题栏右侧上拉箭头
        style.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        style.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        style.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        style.pictureTitleTextColor = ContextCompat.getColor(context,R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        style.pictureCancelTextColor = ContextCompat.getColor(context,R.color.picture_color_53575e);
        // 相册右侧按钮字体颜色（默认/选中）
        style.pictureRightDefaultTextColor = ContextCompat.getColor(context,R.color.picture_color_53575e);
        // The right-hand button has separate colors for its default and selected states, set as a
        // pair.
        style.pictureRightSelectedTextColor = ContextCompat.getColor(context,R.color.picture_color_white);
        // 相册列表勾选图片样式
        style.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        style.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器
        style.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        style.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        style.pictureBottomBgColor = ContextCompat.getColor(context,R.color.picture_color_grey);
        // 微信数字样式
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册底部字体颜色
        style.picturePreviewTextColor = ContextCompat.getColor(context,R.color.picture_color_white);
        // Preview text has two colors set as a pair, one for each of its states.
        style.pictureUnPreviewTextColor = ContextCompat.getColor(context,R.color.picture_color_9b);
        // Completion text is set as a pair with the next line, again one color for each state.
        style.pictureCompleteTextColor = ContextCompat.getColor(context,R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(context,R.color.picture_color_9b);
        // 预览界面底部背景色
        style.picturePreviewBottomBgColor = ContextCompat.getColor(context,R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        style.pictureExternalPreviewDeleteStyle = R.drawable.transprant_rect;
        // 原图按钮勾选样式
        style.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        style.pictureOriginalFontColor = ContextCompat.getColor(context,R.color.white);
        // 外部预览界面是否显示删除按钮
        style.pictureExternalPreviewGonePreviewDelete = true;
        // The same color literal is used for the status bar and title bar above, so changing this
        // theme means editing all three.
        style.pictureNavBarColor = Color.parseColor("#393a3e");
         // The caller receives the same object now held in the static field.
         return style;
    }
}
