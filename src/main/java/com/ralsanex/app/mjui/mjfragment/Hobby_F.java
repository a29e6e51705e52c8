/*
 * Shows a header title and ten tab pages, each its own fragment, in a scrollable tab strip.
 * initView sets the header, then initData creates the ten fragments, ten titles and ten zero badge
 * counts. It gives them to a TabAdapter on the ViewPager and ties the TabLayout to the pager. A
 * page-change listener reruns the selected fragment's initView on each tab change. The fragment
 * list, badge list and adapter are static: every Hobby_F instance shares them, separately from
 * Bulletin_F's fields of the same names, and each initData call replaces them.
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
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby01Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby02Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby03Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby04Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby05Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby06Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby07Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby08Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby09Fragment;
import com.ralsanex.app.mjui.mjfragment.hoppy.Hobby10Fragment;
import com.obbedex.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Hobby_F  extends BaseFragment {

    private static final String TAG = Bulletin_F.class.getSimpleName();

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    /**
     * One field per page, kept so onPageSelected can reach each fragment by position without going
     * through list_fragment.
     */
    private Hobby01Fragment mHobby01Fragment;
    private Hobby02Fragment mHobby02Fragment;
    private Hobby03Fragment mHobby03Fragment;
    private Hobby04Fragment mHobby04Fragment;
    private Hobby05Fragment mHobby05Fragment;
    private Hobby06Fragment mHobby06Fragment;
    private Hobby07Fragment mHobby07Fragment;
    private Hobby08Fragment mHobby08Fragment;
    private Hobby09Fragment mHobby09Fragment;
    private Hobby10Fragment mHobby10Fragment;


    private Activity mActivity;
    private View viewContent;

    @BindView(R.id.hobby_tab)
    TabLayout tab_hoppy;

    @BindView(R.id.hobby_viewpager)
    ViewPager vp_hoppy;

    /**
     * Null until initData first runs; afterwards it holds ten fragments, in the same order as
     * list_title and mBadgeCountList.
     */
    public static List<Fragment> list_fragment ;
    /**
     * Empty rather than null before initData; then ten zeros, one per tab, in tab order.
     */
    public static List<Integer> mBadgeCountList = new ArrayList<>();
    private List<String> list_title;
    public static TabAdapter hoppy_Adapter;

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
        // The title is set before the tabs; both steps need the views already bound.
        initHead();
        initData();
    }

    @Override
    public void initPresenter() {

    }

    private void initHead(){
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("赛程");
    }

    /**
     * The three lists are filled in matching order, index 0 to 9, and their sizes must stay equal,
     * because the adapter gets them together. Adding a page means adding a fragment, a title, a
     * badge entry, a tab and a branch in onPageSelected.
     */
    public void initData(){
        System.out.println("------------------0-----------------");
        mHobby01Fragment=new Hobby01Fragment();
        mHobby02Fragment=new Hobby02Fragment();
        mHobby03Fragment=new Hobby03Fragment();
        mHobby04Fragment=new Hobby04Fragment();
        mHobby05Fragment=new Hobby05Fragment();
        mHobby06Fragment=new Hobby06Fragment();
        mHobby07Fragment=new Hobby07Fragment();
        mHobby08Fragment=new Hobby08Fragment();
        mHobby09Fragment=new Hobby09Fragment();
        mHobby10Fragment=new Hobby10Fragment();
        // Insertion order sets the page index: mHobby01Fragment is page 0 and mHobby10Fragment is
        // page 9.
        list_fragment = new ArrayList<>();
        list_fragment.add(mHobby01Fragment);
        list_fragment.add(mHobby02Fragment);
        list_fragment.add(mHobby03Fragment);
        list_fragment.add(mHobby04Fragment);
        list_fragment.add(mHobby05Fragment);
        list_fragment.add(mHobby06Fragment);
        list_fragment.add(mHobby07Fragment);
        list_fragment.add(mHobby08Fragment);
        list_fragment.add(mHobby09Fragment);
        list_fragment.add(mHobby10Fragment);
        list_title = new ArrayList<>();
        list_title.add("NBA");
        list_title.add("CBA");
        list_title.add("英超");
        list_title.add("西甲");
        list_title.add("意甲");
        list_title.add("欧冠");
        list_title.add("亚冠");
        list_title.add("德甲");
        list_title.add("中超");
        list_title.add("法甲");
        // Ten entries, one per page; a shorter list would leave some indexes without a badge
        // count.
        mBadgeCountList = new ArrayList<>();
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        System.out.println("------------------0.5-----------------");
        // Ten tabs need MODE_SCROLLABLE. No offscreen limit is set, so the pager's default of one
        // page on each side applies: on index 4 only indexes 3 to 5 stay instantiated.
        tab_hoppy.setTabMode(TabLayout.MODE_SCROLLABLE);
        // These tabs are temporary: setupWithViewPager below clears them and rebuilds the strip
        // from the adapter.
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(0)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(1)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(2)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(3)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(4)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(5)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(6)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(7)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(8)));
        tab_hoppy.addTab(tab_hoppy.newTab().setText(list_title.get(9)));
        System.out.println("------------------1-----------------");
        // The pages are managed by the host activity's fragment manager, obtained through
        // getActivity().
        hoppy_Adapter = new TabAdapter(mActivity, getActivity().getSupportFragmentManager(), list_fragment, list_title, mBadgeCountList);
        vp_hoppy.setAdapter(hoppy_Adapter);
        System.out.println("------------------4-----------------");
        // Called after setAdapter, so the tab strip mirrors the adapter's ten pages and stays in
        // step with swipes.
        tab_hoppy.setupWithViewPager(vp_hoppy);
        vp_hoppy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Reload the content of the page that became visible
            @Override
            public void onPageSelected(int position) {
                // Each index maps to one fragment. For example, selecting the seventh tab gives
                // position 6 and reruns mHobby07Fragment.initView(). Any position outside 0 to 9
                // falls through with no effect.
                if (position==0){
                    mHobby01Fragment.initView();
                }else if(position==1){
                    mHobby02Fragment.initView();
                }else if(position==2){
                    mHobby03Fragment.initView();
                }else if(position==3){
                    mHobby04Fragment.initView();
                }else if(position==4){
                    mHobby05Fragment.initView();
                }else if(position==5){
                    mHobby06Fragment.initView();
                }else if(position==6){
                    mHobby07Fragment.initView();
                }else if(position==7){
                    mHobby08Fragment.initView();
                }else if(position==8){
                    mHobby09Fragment.initView();
                }else if(position==9){
                    mHobby10Fragment.initView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    protected int getLayoutResource() {
        // The layout must contain iv_back_finish, tv_head_title, hobby_tab and hobby_viewpager, or
        // binding fails.
        return R.layout.mj_fragment_hobby;
    }
}
