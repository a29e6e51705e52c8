/*
 * Shows a list fetched one day at a time, in a RecyclerView inside a SmartRefreshLayout, through
 * the presenter's CBA request and handled in the CBA callback. The first automatic refresh and
 * each pull-to-refresh request today's date. A load-more requests time, which each CBA response
 * sets to the day before its last item, or to the day before the requested day when the response
 * is empty. A response replaces the list when it answers a today request and appends to it
 * otherwise. The NBA, YC and XJ callbacks replace the whole list with whatever they receive.
 */
package com.ralsanex.app.mjui.mjfragment.hoppy;

import android.app.Activity;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * BaseFragment supplies mPresenter and mModel from the generic types; initPresenter registers this
 * view with the presenter so that its callbacks land here.
 */
public class Hobby02Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View {

    @BindView(R.id.id_stickynavlayout_innerscrollview) RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout) SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.home_refreshLayout_layout) LinearLayout homeRefreshLayoutLayout;
    private Activity mActivity;
    List<HobbyDataBean> mList;
    private HobbyListAdapter mAdapter;
    private int Page = 1;
    /**
     * Day sent by the latest request; the CBA response compares it with time_now by reference to
     * choose between replacing and appending.
     */
    private String data;
    /**
     * Next day a load-more requests; it is null until a CBA response sets it.
     */
    private String time;
    private String time2;
    /**
     * Today's device date as set by the latest refresh.
     */
    private String time_now;
    private Date date;
    private View notDataView;
    private View view_dialog;
    private EditText et_dialog;
    private List<View> popupViews = new ArrayList<>();

    private List<String> mList_Cricle = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The adapter and listeners are set up before autoRefresh fires the refresh listener,
        // whose response writes into mAdapter.
        initData();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();

    }


    private void initListener() {
        mSmartRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            // Assigning the same object as time_now lets the response's identity check recognise a
            // refresh.
            data = time_now;
            Log.v("时间=====刷新===","==============="+time_now);
            initRequest(data);
        });

        // Requests the day held in time, set by each CBA response to the day before it.
        mSmartRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {

            Log.v("时间=====加载更多=1==","==============="+time_now);
            Log.v("时间=====加载更多=2==","==============="+time);
            data = time;
            initRequest(data);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the superclass, so showing the fragment again keeps the current list
        // and issues no request.
        super.onHiddenChanged(hidden);
    }

    public void initRefresh() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    //数据请求
    public void initRequest(String data) {
        HashMap<String, Object> params = new HashMap<>();
        // st and et are both set to one day, so each request covers a single day.
        params.put("st", data);
        params.put("et", data);

        mPresenter.onHobbyDataPresenter_CBA(params);
    }

    public void initUpdateRequest(String cart_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_id", "" + cart_id);
    }

    public void initData() {
    }

    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean bean) {
        // Replaces the whole list and stops both indicators without touching data or time, so a
        // later load-more still follows the CBA day sequence.
        Log.v("进来啦=======","=============");
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());

    }

    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean bean) {
        // getData() is used without a null check; a size of zero takes the empty-day path.
        int i=bean.getData().size();
        if (i == 0) {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            // Identity comparison: this is true only when data is the very object time_now, as
            // assigned by the refresh listener.
            if (this.data == time_now) {
                mAdapter.setNewData(bean.getData());
            }
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            return;
        }
        // The next day comes from the last item only; date_time is parsed as a long, and a
        // non-numeric value throws NumberFormatException.
        String dateTime = bean.getData().get(i-1).getDate_time();
        time2 = BasisTimesUtils.getDateToString(Long.parseLong(dateTime), "yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = df.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Subtracting through Calendar rolls over month and year, so the first of a month steps
        // back to the previous month's last day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        time = df.format(calendar.getTime());//刷新 加载
        if (bean.getData().size() > 0) {
            // A today request replaces the list and stops the refresh indicator; otherwise the
            // list is appended to and load-more is stopped.
            if(this.data==time_now){
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(bean.getData());

            }else{
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(bean.getData());
            }
        } else {
            initRefresh();
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Left empty, like the other empty callbacks here; they do not change the list.
     */
    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean bean) {
    }

    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean bean) {
        // Like the NBA callback, this replaces the whole list and leaves time unchanged.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_OG(HobbyDataBean bean) {
    }

    @Override
    public void onSuccessHobbyData_YJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_DJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_XJ(HobbyDataBean bean) {
        // Also replaces the whole list and stops both indicators.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_YG(HobbyDataBean bean) {
    }

    @Override
    public void onSuccessHobbyData_FJ(HobbyDataBean bean) {
    }


    private void initRecylerView() {
        mAdapter = new HobbyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider drawable is loaded through mActivity, which onAttach sets.
        divider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    public void showErrorTip(String msg) {
        // time is not changed on failure, so a retry by load-more requests the same day.
        ToastUitl.show(msg, 2000);
        initRefresh();
    }
}
