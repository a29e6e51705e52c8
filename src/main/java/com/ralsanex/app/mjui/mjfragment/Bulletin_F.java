/*
 * Shows a header title and four swipeable tab pages, each a separate fragment. initView sets the
 * header text, then initData builds three parallel lists (page fragments, titles, zero badge
 * counts), gives them to a TabAdapter on the ViewPager and links the TabLayout to that pager. A
 * page-change listener reruns the selected page's initView on every tab change. The fragment list,
 * badge list and adapter are static, so all instances share them and each initData call replaces
 * them.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.adapter.TabAdapter;
import com.ralsanex.app.mjui.mjfragment.bulletin.BasletFragment;
import com.ralsanex.app.mjui.mjfragment.bulletin.DongaoFragment;
import com.ralsanex.app.mjui.mjfragment.bulletin.FootFragment;
import com.ralsanex.app.mjui.mjfragment.bulletin.SwimFragment;
import com.obbedex.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Bulletin_F  extends BaseFragment {

    private static final String TAG = Bulletin_F.class.getSimpleName();

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    private Activity mActivity;
    private View viewContent;
    private DongaoFragment mDongaoFragment;
    private BasletFragment mBasletFragment;
    private FootFragment mFootFragment;
    private SwimFragment mSwimFragment;

    @BindView(R.id.tab)
    TabLayout tab_bulletin;

    @BindView(R.id.viewpager)
    ViewPager vp_bulletin;

    /**
     * Static, so shared by every Bulletin_F instance; null until the first initData call and
     * replaced by a new list on each call.
     */
    public static List<Fragment> list_fragment ;
    /**
     * Starts as an empty list rather than null, so code reading it before initData sees size 0;
     * initData swaps in four zeros, one per tab.
     */
    public static List<Integer> mBadgeCountList = new ArrayList<>();
    private List<String> list_title;
    public static TabAdapter bulletin_Adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }





    @Override
    protected void initView() throws Exception {
        // The header goes first; initData needs the bound tab_bulletin and vp_bulletin views, so
        // bindings must already be in place.
        initHead();
        initData();
    }

    @Override
    public void initPresenter() {

    }

    private void initHead(){
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("快报");
    }

    /**
     * All three lists are filled in the same order, index 0 to 3, so the fragment, title and badge
     * at one index belong to the same tab. The println calls only print progress markers.
     */
    public void initData(){
        System.out.println("------------------0-----------------");
        mDongaoFragment=new DongaoFragment();
        mBasletFragment=new BasletFragment();
        mFootFragment=new FootFragment();
        mSwimFragment=new SwimFragment();
        list_fragment = new ArrayList<>();
        list_fragment.add(mDongaoFragment);
        list_fragment.add(mBasletFragment);
        list_fragment.add(mFootFragment);
        list_fragment.add(mSwimFragment);
        list_title = new ArrayList<>();
        list_title.add("冬奥");
        list_title.add("篮球");
        list_title.add("足球");
        list_title.add("游泳/跳水");
        mBadgeCountList = new ArrayList<>();
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        System.out.println("------------------0.5-----------------");
        // With four pages the largest distance is 3 (index 0 to 3), so a limit of 3 keeps every
        // page alive once created.
        tab_bulletin.setTabMode(TabLayout.MODE_FIXED);
        vp_bulletin.setOffscreenPageLimit(3);
        // setupWithViewPager below clears these tabs and rebuilds the strip from the adapter.
        tab_bulletin.addTab(tab_bulletin.newTab().setText(list_title.get(0)));
        tab_bulletin.addTab(tab_bulletin.newTab().setText(list_title.get(1)));
        tab_bulletin.addTab(tab_bulletin.newTab().setText(list_title.get(2)));
        tab_bulletin.addTab(tab_bulletin.newTab().setText(list_title.get(3)));
        System.out.println("------------------1-----------------");
         bulletin_Adapter = new TabAdapter(mActivity, getActivity().getSupportFragmentManager(), list_fragment, list_title, mBadgeCountList);
        vp_bulletin.setAdapter(bulletin_Adapter);
        System.out.println("------------------4-----------------");
        // Must follow setAdapter so the TabLayout has pages to mirror; tab clicks and swipes then
        // stay in sync.
        tab_bulletin.setupWithViewPager(vp_bulletin);
        vp_bulletin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Reload the content of the page that became visible
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the second tab gives position 1 and reruns
                // mBasletFragment.initView(); positions outside 0 to 3 do nothing.
                if (position==0){
                    mDongaoFragment.initView();
                }else if(position==1){
                    mBasletFragment.initView();
                }else if(position==2){
                    mFootFragment.initView();
                }else if(position==3){
                    mSwimFragment.initView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    protected int getLayoutResource() {
        // This layout must contain iv_back_finish, tv_head_title, tab and viewpager, or view
        // binding fails.
        return R.layout.mj_fragment_bulletin;
    }
}
