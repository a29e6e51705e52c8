/*
 * Supplies a ViewPager with fragments and tab titles from lists the caller passes in, keeping the
 * list references. The page count comes from the title list while pages come from the fragment
 * list, so both lists must be the same length. getTabItemView builds a custom tab view showing a
 * title, and formatBadgeNumber turns a count into badge text.
 */
package com.ralsanex.app.mjui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsanex.app.R;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_Title;

    private List<Integer> mBadgeCountList;

    private Context mContext;

    public TabAdapter(Context context, FragmentManager fragmentManager, List<Fragment> list_fragment, List<String> list_Title, List<Integer> badgeCountList) {
        super(fragmentManager);
        System.out.println("------------------2-----------------");
        mContext = context;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        mBadgeCountList = badgeCountList;
        System.out.println("------------------3-----------------");
    }


    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_Title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position % list_Title.size());
    }

    public View getTabItemView(int position) {
        // With a null parent, the layout parameters on the XML root are dropped, so the tab host
        // decides the view's size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mj_tab_layout_item, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(list_Title.get(position));
        view.findViewById(R.id.badgeview_target);
        return view;
    }

    /**
     * Counts of 0 or less give null and 1 to 99 give their digits, so 42 gives "42". A count of
     * 100 or more gives "99+".
     */
    public static String formatBadgeNumber(int num) {
        if (num <= 0) {
            return null;
        } else if (num < 100) {
            return Integer.toString(num);
        } else {
            return "99+";
        }
    }
}
