/*
 * Adapts RxJava's Observer to four abstract hooks and centralizes failure handling. onError maps
 * the Throwable to user-facing text with getErrorMessage and shows it as a toast on the main
 * thread unless isHideToast returns true. Only then does it call doOnError with the same text. The
 * toast needs the Application stored by RxHttpUtils.init; without it nothing is shown, but
 * doOnError still runs.
 */
package com.ixdevo.android.retrofit.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.ixdevo.android.retrofit.RxHttpUtils;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.drakeet.support.toast.ToastCompat;
import retrofit2.HttpException;

/**
 * 请求回调基类：把 Observer 的四个回调转给 doOnSubscribe / doOnNext / doOnError / doOnCompleted，
 * 请求失败时把异常转换成提示文字，先弹出提示（isHideToast 为 false 时），再回调 doOnError。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void doOnSubscribe(Disposable d);

    public abstract void doOnError(String errorMsg);

    public abstract void doOnNext(T t);

    public abstract void doOnCompleted();

    /**
     * 失败时是否不弹出提示，默认弹出
     */
    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = getErrorMessage(e);
        if (!isHideToast()) {
            showToast(errorMsg);
        }
        doOnError(errorMsg);
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /**
     * 异常对应的提示文字
     */
    static String getErrorMessage(Throwable e) {
        // Checks run in order and the first match wins. For example, an HTTP 404 response gives
        // the network-error text with 404 in parentheses.
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        }
        // SocketTimeoutException extends InterruptedIOException, and both map to the same timeout
        // text.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请检查您的网络状态";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查您的网络状态";
        }
        // Any other interrupted I/O is reported as a timeout as well.
        if (e instanceof InterruptedIOException) {
            return "网络连接超时，请检查您的网络状态";
        }
        // Gson, org.json and java.text parse failures all get the same parse-error text.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        if (e instanceof SSLException) {
            return "证书验证失败";
        }
        // Fallback: the exception's own message is appended when there is one; a null or empty
        // message gives just the unknown-error text.
        return TextUtils.isEmpty(e.getMessage()) ? "未知错误" : "未知错误：" + e.getMessage();
    }

    private static void showToast(final String msg) {
        final Context context = RxHttpUtils.getContext();
        // No toast is shown before RxHttpUtils.init, or for an empty message.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Toasts must be shown from the main looper, so from any other thread the show is posted
        // there. It may then appear after doOnError has already run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
