/*
 * Main screen that hosts five fragments behind a bottom CommonTabLayout and asks for a second back
 * press before exiting. initView runs init, which creates the fragments and pairs each title with
 * its selected and unselected icons as tab entities. It then hands both lists to the tab layout,
 * with R.id.center_layout as the container, and opens the first tab. onKeyDown keeps a two-second
 * exit window in mIsExit.
 */
package com.ralsanex.app.mjui;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.bean.TabEntity;
import com.ralsanex.app.mjui.mjfragment.Bulletin_F;
import com.ralsanex.app.mjui.mjfragment.Db_F;
import com.ralsanex.app.mjui.mjfragment.Hobby_F;
import com.ralsanex.app.mjui.mjfragment.Home_F;
import com.ralsanex.app.mjui.mjfragment.User_F;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obbedex.common.utils.AppActivityManager;
import com.obbedex.common.widget.StatusBarCompat;

import java.util.ArrayList;

/**
 * 主界面main
 */
public class MjMainActivity extends MjBaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * True only during the two seconds after a back press; a second press while it is true exits
     * the app.
     */
    private boolean mIsExit;

    private Home_F mHome_F;

    private Db_F mDb_F;

    private Hobby_F mHobby_F;
    private Bulletin_F mBulletin_F;
    private User_F user_F;
    private CommonTabLayout mTabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>(); //主界面的fragment
    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are read by the same index, so all three must
     * keep the same order.
     */
    private String[] mTitles = {"首页","快报","赛程","知识库","个人中心"}; //tabLayout的文本
    private int[] mIconUnselectIds = { //tabLayout的图标未选中效果
            R.mipmap.tabbar_home_normal, R.mipmap.tabbar_news_normal,
            R.mipmap.tabbar_interest_normal, R.mipmap.tabbar_knowledge_normal,
            R.mipmap.tabbar_mine_normal
    };
    private int[] mIconSelectIds = {//tabLayout的图标选中效果
            R.mipmap.tabbar_home_select, R.mipmap.tabbar_news_select,
            R.mipmap.tabbar_interest_select, R.mipmap.tabbar_knowledge_select,
            R.mipmap.tabbar_mine_select
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this); //沉浸式状态栏

        System.out.println("------------------00-----------------");
        init();
    }

    /**
     * 实例化对象
     */
    private void init() {
        //fragment实例化集合
        if (mHome_F == null) {
            // Each fragment is created and added only while its field is null, so the list order
            // is Home_F, Bulletin_F, Hobby_F, Db_F, User_F, matching the five titles index for
            // index.
            mFragments.add(mHome_F = new Home_F());
        }
        if (mBulletin_F == null) {
            mFragments.add(mBulletin_F = new Bulletin_F());
        }
        if (mHobby_F == null) {
            mFragments.add(mHobby_F = new Hobby_F());
        }
        if (mDb_F == null) {
            mFragments.add(mDb_F = new Db_F());
        }
        if (user_F == null) {
            mFragments.add(user_F = new User_F());
        }

        //tabLayout实例化集合
        for (int i = 0; i < mTitles.length; i++) {
            // The loop length comes from mTitles, so both icon arrays need at least as many
            // entries.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //获取tabLayout
        mTabLayout = findViewById(R.id.tl_common);
        //设置结构
        mTabLayout.setTabData(mTabEntities, this, R.id.center_layout, mFragments);
        //当前显示第一个fragment
        mTabLayout.setCurrentTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mIsExit) {
                AppActivityManager.getAppManager().appExit(this);
            } else {
                Toast.makeText(this,"再按一次退出",Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The Handler is created on the main thread, so the reset runs there too: a press
                // at 0 s and another at 1.5 s exits, while a press at 2.5 s only shows the toast
                // again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // Returning true consumes the back key, so super's default handling never closes the
            // activity; other keys fall through below.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentView() {
        return R.layout.mj_main_fa;
    }



}
