/*
 * Shows hobby records one day at a time in a RecyclerView inside a SmartRefreshLayout, and fetches
 * each day through the presenter's _YC request. A refresh asks for today's date; refreshes include
 * the automatic one started by initView and the one made each time the fragment is shown again. A
 * load-more asks for the date held in time. onSuccessHobbyData_YC moves time back a day from the
 * oldest returned item, or from an empty requested day, so repeated load-mores walk backwards
 * through the days. The shared fields data and time_now decide whether a result replaces the list
 * or is appended to it.
 */
package com.ralsanex.app.mjui.mjfragment.hoppy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjmvp.contract.HobbyContract;
import com.ralsanex.app.mjmvp.model.HobbyModel;
import com.ralsanex.app.mjmvp.presenter.HobbyPresenter;
import com.ralsanex.app.mjui.adapter.HobbyListAdapter;
import com.ralsanex.app.mjui.bean.HobbyDataBean;
import com.ralsanex.app.mjutils.BasisTimesUtils;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新爱好数据列表
 */
public class Hobby03Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View{

    /**
     * Filled by Hobby03Fragment_ViewBinding from the inflated layout; these views are usable only
     * between binding and unbind.
     */
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;

    private HobbyListAdapter mAdapter;
    private View notDataView;
    private View view_dialog;
    private EditText et_dialog;
    private int Page=1;

    /**
     * Day in yyyy-MM-dd form that the next load-more requests; only onSuccessHobbyData_YC sets it,
     * so it stays null until a _YC result arrives.
     */
    private String time;
    private String time2;
    /**
     * Day of the request in flight; onSuccessHobbyData_YC compares it by reference with time_now
     * to tell a refresh result from a load-more result.
     */
    private String data;
    /**
     * Today's date string, stored by the refresh listener and onHiddenChanged.
     */
    private String time_now;
    private Date date;
    List<HobbyDataBean> mList;
    private List<View> popupViews = new ArrayList<>();
    private List<String> mList_Cricle = new ArrayList<>();

    private Activity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for initRecylerView, which loads the divider drawable from it, so attach must come
        // before initView.
        this.mActivity = activity;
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
    public void initPresenter() {
        // Links the presenter to this view and the model; without it no onSuccess callback or
        // showErrorTip would be reached.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void initView(){
        initData();
        initRecylerView();
        initListener();
        // Runs after initListener so that the automatic refresh fires the refresh listener and
        // sends the first request for today.
        mSmartRefresh.autoRefresh();

    }

    private void initListener(){
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // The same String object goes into time_now and data, which is what the reference
            // check in onSuccessHobbyData_YC needs to treat the result as a refresh.
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();//加载当前时间
            data = time_now;
            Log.v("时间=====刷新===", "==============="+time_now);
            initRequest(data);
        });
        // Load-more asks for the day before the oldest item returned so far, or before the last
        // empty day.
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            Log.v("时间=====加载更多=1==", "==============="+time_now);
            Log.v("时间=====加载更多=2==", "==============="+time);
            // This is a different object from time_now, so the result is appended rather than
            // replacing the list.
            data=time;
            initRequest(data);

        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads today each time the fragment becomes visible; the result replaces the list
        // because data is time_now.
        if (!hidden) {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            data = time_now;
            initRequest(data);
        }
    }

    public void initRefresh(){
        // Stops both indicators, since error and empty paths cannot tell which one is running.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    public void initRequest(String days) {
        HashMap<String, Object> map = new HashMap<>();
        // st and et carry the same day, so each request covers a single day.
        map.put("st",days);
        map.put("et",days);
        // The reply arrives in onSuccessHobbyData_YC, or in showErrorTip on failure.
        mPresenter.onHobbyDataPresenter_YC(map);
    }

    public void initUpdateRequest(String cart_id) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_id","" + cart_id);
    }

    public void initData() {

    }

    private void initRecylerView() {
        mAdapter = new HobbyListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider);
        itemDecoration.setDrawable(horizontalDivider);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no items, for example after a refresh returns an empty
        // day.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    public void showErrorTip(String msg){
        // The message stays for 2000 ms, and the spinners are stopped so the list can be pulled
        // again.
        ToastUitl.show(msg, 2000);
        initRefresh();
    }

    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean hobbyDataBean) {
        int size=hobbyDataBean.getData().size();
        if (size > 0) {
            // date_time is read as epoch milliseconds, and a non-numeric value throws
            // NumberFormatException. The last item sets the paging point, and it is turned to a
            // day string and parsed back to a Date only to subtract a day.
            time2 = BasisTimesUtils.getDateToString(Long.parseLong(hobbyDataBean.getData().get(size-1).getDate_time()), "yyyy-MM-dd"); //加载返回时间 获取长度最后一个数据即可
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf.parse(time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //time2 为服务器返回的日期需要减去一天获取下次刷新的日期
            Calendar c = Calendar.getInstance();
            c.setTime(date); //设置为返回的日期
            c.add(Calendar.DATE, - 1); //日期减1
            // If the last item falls on day D, time becomes D minus one, so the next load-more
            // asks for the previous day.
            time = sdf.format(c.getTime());
        }
        if (hobbyDataBean.getData().size()>0){
            // This is a reference comparison: it is true only while data still holds the exact
            // object assigned from time_now, and a load-more's time never is.
            if (data==time_now){
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(hobbyDataBean.getData());
            }else {
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(hobbyDataBean.getData());
            }

        }else {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            if (this.data == time_now) {
                mAdapter.setNewData(hobbyDataBean.getData());
            }
            // Stepping back from the requested day lets later load-mores skip over empty days one
            // at a time.
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean hobbyDataBean) {
        // Unlike _YC, these results replace the whole list and leave time and data unchanged.
        Log.v("进来啦=======", "=============");
        initRefresh();
        mAdapter.setNewData(hobbyDataBean.getData());
    }

    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean hobbyDataBean) {
        initRefresh();
        mAdapter.setNewData(hobbyDataBean.getData());
    }

    /**
     * Results of this and the other empty callbacks are ignored by this fragment.
     */
    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean hobbyDataBean) {

    }

    @Override
    public void onSuccessHobbyData_YJ(HobbyDataBean hobbyDataBean) {

    }

    @Override
    public void onSuccessHobbyData_FJ(HobbyDataBean hobbyDataBean) {

    }

    @Override
    public void onSuccessHobbyData_YG(HobbyDataBean hobbyDataBean) {

    }

    @Override
    public void onSuccessHobbyData_DJ(HobbyDataBean hobbyDataBean) {

    }

    @Override
    public void onSuccessHobbyData_XJ(HobbyDataBean hobbyDataBean) {
        initRefresh();
        mAdapter.setNewData(hobbyDataBean.getData());
    }

    @Override
    public void onSuccessHobbyData_OG(HobbyDataBean hobbyDataBean) {

    }

}
