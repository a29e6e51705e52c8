/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): a small working replacement written for this
 * project; only the members the app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * A row of equal-width tabs (icon over title). Each tab owns one fragment in a container;
 * only the current tab's fragment is shown.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Fixed colours, unlike FlycoTabLayout, which takes the title colours from its
     * tl_textSelectColor and tl_textUnselectColor attributes.
     */
    private static final int TEXT_SELECTED = Color.parseColor("#2B7CE9");
    private static final int TEXT_UNSELECTED = Color.parseColor("#888888");

    private final ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one tab per entity and, in one transaction, adds every fragment to the container,
     * hiding all but the current one.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mTabs.clear();
        // An empty list just leaves no tabs here, while FlycoTabLayout throws
        // IllegalStateException for a null or empty tab list.
        mTabs.addAll(tabs);
        mFragments.clear();
        mFragments.addAll(fragments);
        mFragmentManager = fa.getSupportFragmentManager();

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            ft.add(containerViewId, fragment);
            if (i != mCurrentTab) {
                ft.hide(fragment);
            }
        }
        ft.commit();

        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mTabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (4 * density);
            tab.setPadding(0, pad, 0, pad);

            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            tab.addView(icon, new LayoutParams(size, size));

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(mTabs.get(i).getTabTitle());
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            final int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabViews();
    }

    /** Selects a tab; a new index shows its fragment and hides the others in one transaction. */
    public void setCurrentTab(int currentTab) {
        if (currentTab != mCurrentTab) {
            mCurrentTab = currentTab;
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (int i = 0; i < mFragments.size(); i++) {
                    Fragment fragment = mFragments.get(i);
                    if (i == currentTab) {
                        ft.show(fragment);
                    } else {
                        ft.hide(fragment);
                    }
                }
                ft.commit();
            }
        }
        updateTabViews();
    }

    private void updateTabViews() {
        for (int i = 0; i < getChildCount() && i < mTabs.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? TEXT_SELECTED : TEXT_UNSELECTED);
        }
    }
}
