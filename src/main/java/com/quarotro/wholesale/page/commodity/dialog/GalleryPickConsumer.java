/*
 * Reacts to a boolean result by opening a multi-select image picker for UploadProductDialog. The
 * picker starts with the dialog's current selectedPhotos, so earlier picks stay marked; a false
 * value does nothing.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.content.pm.ActivityInfo;

import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

class GalleryPickConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final UploadProductDialog dialog;

    GalleryPickConsumer(UploadProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // Only a true value opens the picker; false falls through with no message to the user.
        if (aBoolean) {
            // Allows up to 9 images, shown 4 per row, with camera entry and preview enabled, and
            // compresses picks at quality 80. The result comes back under request code 188, so the
            // code handling the result must check for that same value.
            PictureSelector.create(dialog)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .isWeChatStyle(true)
                    .maxSelectNum(9)
                    .imageSpanCount(4)
                    .isReturnEmpty(true)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .selectionMedia(dialog.selectedPhotos)
                    .forResult(188);
        }
    }
}
