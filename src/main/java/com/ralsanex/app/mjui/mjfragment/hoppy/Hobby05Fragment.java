/*
 * Shows one day of hobby records at a time in a pull-to-refresh list, and each load-more steps one
 * day further back. A refresh, or the fragment being shown again, sends today's date through
 * mPresenter. onSuccessHobbyData_YJ then works out the next day from the last returned record and
 * either replaces or extends the adapter's list. The fields time_now, data and time carry this
 * state from the listeners to the callback, so data has to be set before each initRequest.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Hobby05Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View {
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    List<HobbyDataBean> mList;
    private int Page = 1;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    private Activity mActivity;
    private View notDataView;
    private HobbyListAdapter mAdapter;
    private EditText et_dialog;
    private View view_dialog;
    private List<View> popupViews = new ArrayList<>();
    private List<String> mList_Cricle = new ArrayList<>();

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
    public void initPresenter() {
        // Joins the presenter to this view and the model; every initRequest relies on this having
        // run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The adapter and listeners must exist before autoRefresh, because its refresh listener
        // sends the first request and the response is put into mAdapter.
        initData();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();
    }

    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    private String time_now;
    private String time;


    private void initListener() {
        mSmartRefresh.setOnRefreshListener((refreshlayout) -> {
            //获取实时时间
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            // data receives the very String object held in time_now, and the == test in
            // onSuccessHobbyData_YJ relies on that to tell a refresh from a load-more.
            data = time_now;
            //刷新的时候传递当前时间
            Log.v("时间=====刷新===", "===============" + time_now);
            initRequest(data);
        });
        // Load-more asks for the day held in time, the day before the last item of the latest
        // response, or before the day asked when it was empty.
        mSmartRefresh.setOnLoadMoreListener((refreshlayout) -> {
            Log.v("时间=====加载更多=1==", "===============" + time_now);
            Log.v("时间=====加载更多=2==", "===============" + time);
            //请求接口传递上次返回的最后日期的前一天
            data = time;
            initRequest(data);
        });
    }

    /**
     * On becoming visible again, takes today's date again and reloads that day, so the response
     * replaces the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            data = time_now;
            initRequest(data);
        }
    }

    /**
     * Used for failures and empty days, when either spinner may be running.
     */
    public void initRefresh() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    public void initData() {
    }

    private String data;

    /**
     * The same day string goes in as start and end, so each request names a single day.
     */
    public void initRequest(String day) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("st", day);
        params.put("et", day);
        mPresenter.onHobbyDataPresenter_YJ(params);
    }

    public void initUpdateRequest(String cart_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_id", "" + cart_id);
    }

    /**
     * Builds a vertical list with a wide divider, and the adapter shows the empty layout while it
     * holds no items.
     */
    private void initRecylerView() {
        mAdapter = new HobbyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        //设置空view
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the message is shown with a duration of 2000 and both spinners stop, leaving
        // the listed items as they are.
        ToastUitl.show(msg, 2000);
        initRefresh();
    }

    private Date date;

    /**
     * Replaces the whole list with each response and stops both spinners, without touching
     * time_now, data or time.
     */
    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean bean) {
        Log.v("进来啦=======", "=============" + bean.getData().get(0).getDate_time());
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean bean) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    /**
     * Responses of this kind, like those of the other empty handlers below, leave the fragment
     * unchanged.
     */
    @Override
    public void onSuccessHobbyData_XJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_YJ(HobbyDataBean bean) {
        // With at least one record, the last record's date_time sets time, the day the next
        // load-more asks for.
        int i = bean.getData().size();
        if (i > 0) {
            String dateTime = bean.getData().get(i - 1).getDate_time();
            // date_time must hold a decimal long, otherwise Long.parseLong throws
            // NumberFormatException.
            long timestamp = Long.parseLong(dateTime);
            time2 = BasisTimesUtils.getDateToString(timestamp, "yyyy-MM-dd");
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so one day is
            // subtracted from the start of that day in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                this.date = sdf.parse(time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls over months and years, so the first of a month becomes the last
            // day of the month before.
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -1);//把日期往前减少一天
            time = sdf.format(calendar.getTime());
        }
        // The data == time_now test below compares references. It holds only when data was
        // assigned from time_now by the refresh listener or onHiddenChanged, and fails after a
        // load-more, which assigns data from time.
        if (bean.getData().size() > 0) {
            //时间是最近时间的刷新,不是的话进行分页加载
            if (data == time_now) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(bean.getData());
            } else {
                mSmartRefresh.finishLoadMore();
                // A load-more appends the older day below the items already shown.
                mAdapter.addData(bean.getData());
            }
        } else {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            if (this.data == time_now) {
                mAdapter.setNewData(bean.getData());
            }
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Day string of the last record, held between formatting and parsing in onSuccessHobbyData_YJ.
     */
    private String time2;

    @Override
    public void onSuccessHobbyData_YG(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_DJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean bean) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_OG(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_FJ(HobbyDataBean bean) {

    }
}
