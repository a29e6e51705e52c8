/*
 * Sets up process-wide state when the application starts. It stores itself in a static field and
 * records the screen size in H and W. It then initialises preferences, the map SDK, layout
 * adaptation, logging, the default pull-to-refresh header and footer, and the sharing SDK, in that
 * order. Other code can read these static fields once onCreate has run.
 */
package com.ralsanex.app.mjui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ralsanex.app.R;
import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.obbedex.common.base.BaseApplication;
import com.obbedex.common.utils.LogUtil;
import com.obbedex.common.utils.SharedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class MjApp extends BaseApplication {
    public static MjApp instance;
	public static int H; //设备高度
    public static int W; //设备宽度
    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before getScreen, which is passed this instance as its Context.
        instance = this;
        getScreen(instance); //获取屏幕信息
		SharedUtil.init(this); //初始化偏好配置管理器
        SDKInitializer.initialize(getApplicationContext()); //百度地图初始化
        AutoLayoutConifg.getInstance().useDeviceSize(); // 适配屏幕大小
        LogUtil.logInit(); //日志初始化
        SharedUtil.init(this); //初始化偏好配置管理器

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId( R.color.transparent, R.color.tab_color_false );//全局设置主题颜色
            return new ClassicsHeader( context ).setSpinnerStyle( SpinnerStyle.Translate );
            //指定为经典Header
        } );
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator( (context, layout) -> {
            return new ClassicsFooter( context ).setSpinnerStyle( SpinnerStyle.Translate );
            //指定为经典Footer
        } );

        MobSDK.init(this); //ShareSDK 集成


    }

    /**
     * 获取屏幕信息
     */
    public void getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // These are raw pixel sizes, not dp: a 1080×1920 display gives W = 1080 and H = 1920, and
        // the prints show 1920, 384, 1080 and 216.
        H = dm.heightPixels;
        System.out.println("_-----22-11---:" + H);
        System.out.println("_-----22-11---:" + H / 5);
        W = dm.widthPixels;
        System.out.println("_-----22-11---:" + W);
        System.out.println("_-----22-11---:" + W / 5);
    }
    public static synchronized MjApp getInstance() {
        if (instance == null) {
            instance = new MjApp();
        }
        return instance;
    }
}
