package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

public interface ReviewPresenter extends BasePresenter {
    /**
     * time is a long here and in createReviewWithImage, but a String in updateReview.
     */
    void createReview(Context mContext, int ordernum, int page, String reason, String code, long time);

    void createReviewWithImage(Context mContext, int ordernum, int page, String reason, String code, String image, long time);

    void updateReview(Context mContext, int ordernum, int page, String reason, String code, String image, String title, String time);

    void replyReview(Context mContext, String id, boolean status, String code);

    /**
     * is_pay is a boolean here, unlike the String is_pay in PaymentPresenter.
     */
    void filterReviews(Context mContext, boolean is_pay, String type, String status);

    void likeReview(Context mContext, String id, String shopid);

    void reportReview(Context mContext, String id, String exptime);

    void submitReview(Context mContext, Map<String, Object> formData);

    void editReview(Context mContext, Map<String, Object> formData);

    void removeReviewForm(Context mContext, Map<String, Object> formData);

    void loadReviews(Context mContext);

    void deleteReview(Context mContext, String id);
}
