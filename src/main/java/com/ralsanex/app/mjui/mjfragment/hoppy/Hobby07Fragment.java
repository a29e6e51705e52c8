/*
 * Shows hobby entries one day at a time in a RecyclerView inside a SmartRefreshLayout, starting
 * from today and paging backward. A refresh, or the fragment becoming visible again, sets time_now
 * to the device's current day and asks the presenter's YG call for that day, while load-more asks
 * for the day held in time. onSuccessHobbyData_YG replaces the list when data is the time_now
 * object and appends otherwise, then moves time to one day before the oldest item received.
 * initView builds the adapter before autoRefresh sends the first request, since every success
 * handler writes into mAdapter.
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

public class Hobby07Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View {

    /**
     * Created in initRecylerView, and every success handler writes its result into it.
     */
    private HobbyListAdapter mAdapter;

    private int Page = 1;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    private EditText et_dialog;
    private View view_dialog;
    private View notDataView;
    private List<View> popupViews = new ArrayList<>();
    List<HobbyDataBean> mList;
    private List<String> mList_Cricle = new ArrayList<>();

    private Activity mActivity;

    /**
     * Day sent with the last request; onSuccessHobbyData_YG compares it by reference with time_now
     * to tell a refresh reply from a load-more reply.
     */
    private String data;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept for initRecylerView, which loads the divider drawable from it.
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
        // Gives the presenter this fragment as its view and mModel as its model, so replies reach
        // the HobbyContract.View callbacks below.
        mPresenter.setVM(this, mModel);

    }


    @Override
    public void initView() {

        initData();
        initRecylerView();
        initListener();

        // Triggers the refresh listener set in initListener, which makes the first request for
        // today.
        mSmartRefresh.autoRefresh();

    }

    /**
     * time_now is the day of the latest refresh and time is the day the next load-more asks for;
     * time2 and date are scratch values of the YG handler.
     */
    private String time_now;
    private String time;
    private String time2;
    private Date date;

    private void initListener() {
        //刷新
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh listener and onHiddenChanged set time_now. The refresh check in
            // onSuccessHobbyData_YG depends on it.
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            data = time_now;
            Log.v("时间=====刷新===", "===============" + time_now);
            initRequest(data);
        });
        // Load-more reuses a day rather than a page number, so each scroll to the end fetches
        // exactly one earlier day.
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            Log.v("时间=====加载更多=1==", "===============" + time_now);
            Log.v("时间=====加载更多=2==", "===============" + time);
            // time is set in onSuccessHobbyData_YG, so it names the day before the last item
            // received, or before the day asked when it was empty.
            data = time;
            initRequest(data);
        });
    }


    public void initData(){

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads today whenever the fragment is shown again, and because data is set to time_now
        // the reply replaces the list instead of appending.
        if (!hidden) {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            data = time_now;
            initRequest(data);
        }

    }

    public void initRefresh() {
        // Stops both indicators, since the callers do not know whether a refresh or a load-more
        // was running.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    public void initRequest(String data) {
        HashMap<String, Object> map = new HashMap<>();
        // st and et carry the same day, so each request covers a single day.
        map.put("st", data);
        map.put("et", data);
        mPresenter.onHobbyDataPresenter_YG(map);
    }

    public void initUpdateRequest(String id) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("cart_id", "" + id);
    }

    private void initRecylerView() {
        mAdapter = new HobbyListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Uses mActivity from onAttach to load the drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(mAdapter);
        // The empty layout appears whenever the adapter holds no items, as after a refresh that
        // returns an empty day.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);


    }

    /**
     * @param msg 加载失败
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
        // data and time are left unchanged, so the next load-more asks for the same day again.
        initRefresh();
    }

    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean bean) {
        Log.v("进来啦=======", "=============" + bean.getData().get(0).getDate_time());

        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean bean) {
        // Replaces the whole list and stops both indicators without touching the paging day in
        // time.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_OG(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_YG(HobbyDataBean bean) {
        int size = bean.getData().size();
        if (size > 0) {
            // Taken as the oldest item, so the reply is expected to be ordered newest first.
            String date_time = bean.getData().get(size - 1).getDate_time();

            // the day before the oldest loaded item is requested on the next load-more
            time2 = BasisTimesUtils.getDateToString(Long.parseLong(date_time), "yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The day string is parsed back into a Date because Calendar works on Date values.
                date = sdf.parse(time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: if the oldest item falls on the 10th, time becomes the 9th; Calendar
            // carries across month and year ends, so the 1st gives the last day of the previous
            // month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE,-1);
            time = sdf.format(calendar.getTime());
        }

        if (bean.getData().size() > 0) {
            // A reference check, true only when data is the very String in time_now, as the
            // refresh listener and onHiddenChanged set it; load-more sets data from time, a
            // separate object, so its replies are appended.
            if(this.data == time_now) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(bean.getData());
            }else{
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(bean.getData());
            }
        } else {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            // On a refresh the empty list replaces the old items, which brings up the empty view.
            if (this.data == time_now) {
                mAdapter.setNewData(bean.getData());
            }
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean bean) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_XJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_YJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_FJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_DJ(HobbyDataBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain all three ids bound in the ViewBinding class, since each is
        // looked up as required.
        return R.layout.mj_fragment_dongao;
    }


}
