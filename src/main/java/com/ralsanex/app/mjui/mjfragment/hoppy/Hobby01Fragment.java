/*
 * Shows a list fetched one day at a time, in a RecyclerView inside a SmartRefreshLayout, through
 * the presenter's NBA request. The first automatic refresh, each pull-to-refresh and each time the
 * fragment is shown again request today's date. A load-more requests the day held in time. Each
 * NBA response sets time to the day before its last item, or to the day before the requested day
 * when the response is empty, so repeated load-mores walk backwards one day at a time. A response
 * replaces the list when it answers a today request and appends to it otherwise.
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
 * BaseFragment supplies mPresenter and mModel from the generic types; initPresenter hands this
 * view and the model to the presenter so that its callbacks arrive here.
 */
public class Hobby01Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View {

    @BindView(R.id.id_stickynavlayout_innerscrollview) RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout) SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.home_refreshLayout_layout) LinearLayout homeRefreshLayoutLayout;
    /**
     * Held from onAttach and used to load the divider drawable for the list.
     */
    private Activity mActivity;
    List<HobbyDataBean> mList;
    private HobbyListAdapter mAdapter;
    private int Page = 1;
    /**
     * Day sent by the latest request; the response compares it with time_now by reference to tell
     * a refresh from a load-more.
     */
    private String data;
    /**
     * Next day a load-more asks for, written by every NBA response; it is null until a response
     * sets it.
     */
    private String time;
    /**
     * Date of the last received item as yyyy-MM-dd, parsed back into date so that one day can be
     * subtracted.
     */
    private String time2;
    /**
     * Today's device date as set by the latest refresh or reshow.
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
        // Order matters: the adapter and listeners must exist before autoRefresh fires the refresh
        // listener, because that response writes into mAdapter.
        initData();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();

    }


    private void initListener() {
        mSmartRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            // data receives the very same String object as time_now, so the response's identity
            // check treats the result as a refresh.
            data = time_now;
            Log.v("时间=====刷新===","==============="+time_now);
            initRequest(data);
        });

        // Requests the day held in time, the day before the last item or the last empty day.
        mSmartRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            Log.v("时间=====加载更多=1==","==============="+time_now);
            Log.v("时间=====加载更多=2==","==============="+time);
            data = time;
            initRequest(data);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 重新显示时刷新当天数据
        if (!hidden) {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            // Because data and time_now become one object, the response replaces the list rather
            // than appending to it.
            data = time_now;
            initRequest(data);
        }
    }

    public void initRefresh() {
        // Stops both indicators, so whichever of refresh or load-more is running is ended.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    //数据请求
    public void initRequest(String data) {
        // st and et carry the same day, so each request covers exactly one day.
        HashMap<String, Object> params = new HashMap<>();
        params.put("st", data);
        params.put("et", data);
        Log.v("时间=====加载更多=3==","====="+"data"+"=========="+data);
        mPresenter.onHobbyDataPresenter_NBA(params);
    }

    public void initUpdateRequest(String cart_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_id", "" + cart_id);
    }

    public void initData() {
    }

    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean bean) {
        // getData() is used without a null check; its size selects between the empty-day path and
        // the normal path.
        int i=bean.getData().size();
        Log.v("时间=======","====2=i========"+i);
        if (i == 0) {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            // Identity, not equals: this is true only when data is the same object as time_now,
            // which only the refresh and reshow paths assign.
            if (this.data == time_now) {
                mAdapter.setNewData(bean.getData());
            }
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            return;
        }
        // Only the last item's date sets the next load-more day; date_time is read as a long, and
        // a non-numeric value throws NumberFormatException.
        String dateTime = bean.getData().get(i-1).getDate_time();
        time2 = BasisTimesUtils.getDateToString(Long.parseLong(dateTime), "yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Log.v("时间====aaaa===","====2=i========"+time2);
        try {
            date = df.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.v("时间====aaaa===","====2=i========"+date);
        // Calendar handles month and year rollover, so a last item on the first of a month yields
        // the last day of the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        Log.v("时间====bbbb===","====2=i========"+df.format(calendar.getTime()));
        BasisTimesUtils.getStringToDate(time_now,"yyyy-MM-dd");
        // Overwritten on both refresh and load-more responses, so the next load-more always
        // continues from the latest result.
        time = df.format(calendar.getTime());//刷新 加载
        Log.v("时间=======","====2========="+time);
        Log.v("时间=======","=====3========"+(this.data==time_now));
        if (bean.getData().size() > 0) {
            // A today request replaces the list and stops the refresh indicator; any other request
            // appends to the list and stops the load-more indicator.
            if(this.data==time_now){
                Log.v("时间=======","=====4========"+this.data);
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(bean.getData());
            }else {
                Log.v("时间=======","=====5========"+bean.getData().size());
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
     * This fragment only issues the NBA request, and it leaves this callback and the ones below
     * empty.
     */
    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean bean) {
    }

    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean bean) {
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
        // The divider uses mActivity, which is set in onAttach.
        divider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    public void showErrorTip(String msg) {
        // time is left unchanged on failure, so the next load-more asks for the same day again.
        ToastUitl.show(msg, 2000);
        initRefresh();
    }
}
