/*
 * Base subscriber for requests. onStart may show a progress dialog that outside touches do not
 * dismiss. Results go through onNext to _onNext, where a JSONException turns into a parse-error
 * message. Failures go through onError, which closes the dialog and maps the throwable to a
 * Chinese message for _onError. The dialog is closed on either onCompleted or onError.
 */
package com.obbedex.common.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求订阅者：可选显示加载框，把结果交给 _onNext，把错误转成可读的提示交给 _onError
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final boolean showDialog;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog needs an Activity that is not finishing; with an application context, or with
        // showDialog false, none is made and mDialog stays null.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        // A JSONException from the subclass is reported through _onError but does not end the
        // stream, so the dialog stays open until completion.
        try {
            _onNext(t);
        } catch (JSONException e) {
            e.printStackTrace();
            _onError("数据解析错误");
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        e.printStackTrace();
        _onError(errorMessage(e));
    }

    /** 把异常转成中文提示 */
    private String errorMessage(Throwable e) {
        // Connectivity is checked first, so with no network every error, even an HttpException,
        // reads 网络不可用; with a network, an HttpException with code 500 gives 服务器错误(500).
        if (!isNetConnected()) {
            return "网络不可用";
        } else if (e instanceof ConnectException) {
            return "连接服务器失败";
        } else if (e instanceof SocketTimeoutException) {
            return "请求超时";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return "请求失败";
    }

    private boolean isNetConnected() {
        // No context or no ConnectivityManager counts as connected, so the message then depends on
        // the exception type.
        if (mContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second call does nothing.
        mDialog = null;
    }

    protected abstract void _onNext(T t) throws JSONException;

    protected abstract void _onError(String message);
}
