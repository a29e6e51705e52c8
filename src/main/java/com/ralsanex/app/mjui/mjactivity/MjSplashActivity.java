/*
 * Runs the launch screen: initView makes the status bar translucent and calls enterHome at once,
 * which waits for the window's decor view to run a posted task, pauses one second, opens
 * MjMainActivity and closes this screen. A version-check path also exists: GetVersion reads the
 * auto-update preference and either asks UpdateAppPresenter about the local version or posts
 * NO_UPDATE to mHandler. mHandler turns message codes into actions: error codes log and enter
 * home, NO_UPDATE enters home only when all permissions in perms are held, and SHOW_UPDATE_DIALOG
 * opens the update prompt. Permission requests use request code 100.
 */
package com.ralsanex.app.mjui.mjactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralsanex.app.R;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjmvp.contract.UpdateAppContract;
import com.ralsanex.app.mjmvp.model.UpdateAppModel;
import com.ralsanex.app.mjmvp.presenter.UpdateAppPresenter;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.ralsanex.app.mjutils.CheckNull;
import com.ralsanex.app.mjutils.PrefUtils;
import com.ralsanex.app.mjutils.SharedPreferencesUtils;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.SharedUtil;
import com.obbedex.common.utils.ToastUitl;
import com.obbedex.common.widget.StatusBarCompat;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
public class MjSplashActivity extends BaseActivity<UpdateAppPresenter, UpdateAppModel> implements UpdateAppContract.View, EasyPermissions.PermissionCallbacks {
    public static final String TAG = "MjSplashActivity";
    /**
     * Message code for no update; kept apart from the dialog and error codes 0–4 so mHandler's
     * switch can tell them apart.
     */
    protected static final int NO_UPDATE = 5;
    /**
     * 更新对话框
     */
    private static final int SHOW_UPDATE_DIALOG = 0;
    /**
     * 服务器异常
     */
    private static final int SERVER_ERROR = 1;
    /**
     * url异常
     */
    private static final int URL_ERROR = 2;
    /**
     * 网络异常
     */
    private static final int IO_ERROR = 3;
    /**
     * json解析异常
     */
    private static final int JSON_ERROR = 4;
    private String flag = "1";
    /**
     * 服务器版本名称与版本号
     */
    private String mServerVersionName, mServerVersionCode;
    /**
     * 本地版本名称
     */
    private String mversionName;
    /**
     * 本地版本号
     */
    private String mversionCode;
    private long startTime;
    /**
     * Preference key read by GetVersion; when it is absent, auto update counts as on.
     */
    String SETTING_AUTO_UPDATE = "auto_update";
    private PackageInfo mpackageInfo;
    private String mDownloadUrl;
    private Activity mActivity;
    private Message msg;
    /**
     * 权限相关requestCode  请求码
     */
    private static final int REQUEST_CODE_INSTALL = 100;
    /**
     * EasyPermissions.hasPermissions is true only when every one of these five is granted, so a
     * single missing permission leads to a request instead of home.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * 用于接受子线程发送的消息,并且在handler中更新主线程消息.
     */
    private Handler mHandler = new Handler() {
        // A Handler from the no-argument constructor is tied to the looper of the thread that
        // builds the activity, so these cases run on that thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_UPDATE_DIALOG:
                    showUpdateDialog();
                    break;
                // Codes 1 to 4 each log an empty message under a tag naming the failure and then
                // enter home, so a failed check does not block launch.
                case SERVER_ERROR:
                    Log.v("服务器异常", "");
                    enterHome();
                    break;
                case URL_ERROR:
                    Log.v("网址异常", "");
                    enterHome();
                    break;
                case IO_ERROR:
                    Log.v("网络异常", "");
                    enterHome();
                    break;
                case JSON_ERROR:
                    Log.v("json数据异常", "");
                    enterHome();
                    break;
                case NO_UPDATE:
                    // With every permission held the app goes home; otherwise the rationale text
                    // and system prompt are shown under request code 100.
                    if (EasyPermissions.hasPermissions(MjSplashActivity.this, perms)) {
                        enterHome();
                    } else {
                        EasyPermissions.requestPermissions(MjSplashActivity.this, "因为功能需要，需要使用相关权限，请允许", REQUEST_CODE_INSTALL, perms);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //透明状态栏(原理：充斥整个屏幕。类似于沉浸式)
        StatusBarCompat.translucentStatusBar(this);
        // Goes home straight away, so launch does not wait on the version check.
        enterHome();
    }

    /**
     * 获取版本信息,如果自动更新的开关没打开,则直接进入下一步,否则连接服务器获取新版本信息
     */
    private void GetVersion() {
        PackageManager manager = this.getPackageManager();
        try {
            // mversionCode and mversionName are set only if this lookup succeeds, and they are
            // fixed strings rather than values read from mpackageInfo.
            mpackageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            mversionCode = "1";
            mversionName = "1.0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Defaults to true, so a missing preference still triggers the server check.
        boolean res = SharedPreferencesUtils.getBoolean(getApplicationContext(), SETTING_AUTO_UPDATE, true);//默认开启自动更新
        if (res) {
            checkVersion(mversionName, flag);
        } else {
            // A zero delay still queues the message, so NO_UPDATE is handled on a later pass of
            // the message loop, not inside this call.
            mHandler.sendEmptyMessageDelayed(NO_UPDATE, 0);
        }
    }

    /**
     * 请求服务器检查版本
     */
    private void checkVersion(String version, String flag) {
        startTime = System.currentTimeMillis();
        msg = Message.obtain();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("version", version);
        builder.addFormDataPart("flag", flag);
        // The presenter gets version and flag as a map; with GetVersion's values it holds version
        // "1.0" and flag "1".
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("flag", flag);
        mPresenter.onUpdateAppPresenter(map);
    }

    /**
     * 比较2个字符串版本号的大小，兼容1.10比1.9大
     *
     * @param versionA
     * @param versionB
     * @return 大于0：A比B大，等于0：相等，小于0：A比B小
     */
    public static int compareVersion(String versionA, String versionB) {
        // Equal strings return 0 at once; a null versionA throws NullPointerException here.
        if (versionA.equals(versionB)) {
            return 0;
        }
        // Splits on literal dots; each part must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        String[] arr0 = versionA.split("\\.");
        String[] arr1 = versionB.split("\\.");
        int i = 0;
        int res = 0;
        int len = Math.min(arr0.length, arr1.length);
        for (; i < len; i++) { // 0.6.6.2   0.6.7
            res = Integer.parseInt(arr0[i]) - Integer.parseInt(arr1[i]);
            if (res != 0) {
                break;
            }
        }

        // When the shared parts match, the longer version wins only if a remaining part is above
        // zero: "1.0.1" vs "1.0" returns 1, while "1.0.0" vs "1.0" returns 0.
        if (res == 0) {
            for (int j = i; j < arr0.length; j++) {
                if (Integer.parseInt(arr0[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < arr1.length; j++) {
                if (Integer.parseInt(arr1[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }

        // Differences are reduced to 1 or -1, so callers get only the sign.
        return res > 0 ? 1 : -1;
    }

    /**
     * 进入应用程序主界面
     */
    private void enterHome() {
        //视图树绘制完成后，再延迟1秒进入主界面
        getWindow().getDecorView().post(new Runnable() { // View的post【等待】视图树绘制完成
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isGuideShow separates first launch from later ones; every branch, with
                        // or without a stored token, starts MjMainActivity, and only the
                        // first-launch branch writes the flag.
                        if (!PrefUtils.getBoolean(getApplicationContext(), "isGuideShow", false)) {
                            // 1. 首次进入, 进入主页面并记录已展示
                            if (CheckNull.getBody(SharedUtil.getString(Constants.TOKEN))) {
                                startActivity(new Intent(getApplicationContext(), MjMainActivity.class));
                            } else {
                                startActivity(new Intent(getApplicationContext(), MjMainActivity.class));
                            }
                            PrefUtils.putBoolean(getApplicationContext(), "isGuideShow", true);
                        } else {
                            // 2. 已经展示引导, 进入应用程序的主页面
                            if (CheckNull.getBody(SharedUtil.getString(Constants.TOKEN))) {
                                startActivity(new Intent(getApplicationContext(), MjMainActivity.class));
                            } else {
                                startActivity(new Intent(getApplicationContext(), MjMainActivity.class));
                            }
                        }
                        // Finishing removes the splash from the back stack, so Back from the main
                        // screen does not return here.
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 更新弹窗
     */
    protected void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside taps cannot dismiss the dialog, so the user must pick a button.
        builder.setCancelable(false);
        builder.setTitle("检测到最新版本,请及时更新!");
        String info = "版本号:1.0.1"
                + "\n" + "1.部分页面优化" + "\n";
        builder.setMessage(info);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("MjSplashActivity", "立即更新");
                if (EasyPermissions.hasPermissions(MjSplashActivity.this, perms)) {
                    // 已经申请过权限，做想做的事
                } else {
                    EasyPermissions.requestPermissions(MjSplashActivity.this, "因为功能需要，需要使用相关权限，请允许", REQUEST_CODE_INSTALL, perms);
                }
            }
        });

        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("MjSplashActivity", "暂不更新");
                // Declining the update behaves like NO_UPDATE: home when every permission is held,
                // otherwise a permission request.
                if (EasyPermissions.hasPermissions(MjSplashActivity.this, perms)) {
                    enterHome();
                } else {
                    EasyPermissions.requestPermissions(MjSplashActivity.this, "因为功能需要，需要使用相关权限，请允许", REQUEST_CODE_INSTALL, perms);
                }
            }
        });

        // 监听系统取消按钮的监听事件
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Because the builder is non-cancelable, this runs only if cancel() is called on
                // the dialog in code.
                enterHome();
            }
        });

        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_INSTALL:
                Log.d(TAG, "intent-2--1-----:");
                enterHome();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast here; it neither enters home nor asks again.
        ToastUitl.show("您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }


    @Override
    public void onSuccessUpdateApp(UpdateAppBean value) {

    }

    @Override
    public void onSuccessFeedBack(BaseResult bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
