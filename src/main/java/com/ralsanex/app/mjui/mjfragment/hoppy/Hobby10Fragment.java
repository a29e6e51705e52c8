/*
 * Shows a day-by-day list of HobbyDataBean items in a RecyclerView inside a SmartRefreshLayout,
 * requesting one date at a time through the presenter's FJ call. The first automatic refresh,
 * pull-to-refresh and each re-show ask for today's date, and load-more asks for the date held in
 * time. onSuccessHobbyData_FJ sets time to the day before the last returned item, or to the day
 * before the requested day when nothing came back. It then either replaces or appends the adapter
 * data. The fields data, time_now and time carry this state between the listeners and that
 * callback.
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

/**
 * mPresenter and mModel are not declared in this class; they come from BaseFragment and are typed
 * by its HobbyPresenter and HobbyModel parameters.
 */
public class Hobby10Fragment extends BaseFragment<HobbyPresenter, HobbyModel> implements HobbyContract.View {

    /**
     * Stored in onAttach and read in initRecylerView for the divider drawable, so the fragment
     * must be attached before initView runs.
     */
    private Activity mActivity;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;

    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;

    private HobbyListAdapter mAdapter;
    List<HobbyDataBean> mList;
    private int Page = 1;
    private View view_dialog;
    /**
     * Date of the latest request. The refresh paths assign it the same object held in time_now,
     * which lets onSuccessHobbyData_FJ tell a refresh from a load-more by reference comparison.
     */
    private String data;
    /**
     * Next load-more date, set by each FJ response to the day before it.
     */
    private String time;
    private String time2;
    private View notDataView;
    private EditText et_dialog;
    private List<View> popupViews = new ArrayList<View>();
    private List<String> mList_Cricle = new ArrayList<>();
    /**
     * Kept as a field, so when parsing fails the Calendar step reuses the date left by an earlier
     * response.
     */
    private Date date;
    /**
     * Today's date from BasisTimesUtils, read again on every refresh and every re-show.
     */
    private String time_now;

    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;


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
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view together with the model, so results can
        // come back to the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        initData();
        initRecylerView();

        initListener();
        // The listeners are registered first because autoRefresh runs the refresh listener, and
        // the adapter must already exist to receive the response.
        mSmartRefresh.autoRefresh();   //自动刷新

    }


    private void initListener() {

        mSmartRefresh.setOnRefreshListener(refreshLayout -> {

            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            // data now shares time_now's reference, which marks the coming response as a refresh.
            data = time_now;
            Log.v("时间=====刷新===", "===============" + time_now);
            initRequest(data);


        });
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            Log.v("时间=====加载更多=1==", "===============" + time_now);
            Log.v("时间=====加载更多=2==", "===============" + time);
            // Reuses the date derived from the last response.
            data = time;
            initRequest(data);
        });


    }

    /**
     * 在hide和show方法调用的时候回调，显示时重新请求当前日期的数据
     */

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the show transition reloads, and it always starts again from today; hiding sends
        // nothing.
        if (!hidden) {
            time_now = BasisTimesUtils.getDeviceTimeOfYMD();
            data = time_now;
            initRequest(data);
        }
    }


    public void initRefresh() {
        // Both indicators are stopped because the error and empty-response paths do not know
        // whether a refresh or a load-more started the request.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    public void initRequest(String data) {
        HashMap<String, Object> map = new HashMap<>();
        // st and et carry the same date, so each request covers a single day.
        map.put("st", data);
        map.put("et", data);
        mPresenter.onHobbyDataPresenter_FJ(map);
    }


    public void initUpdateRequest(String cart_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cart_id", "" + cart_id);
    }

    public void initData() {
    }

    private void initRecylerView() {
        mAdapter = new HobbyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is attached after the adapter is set on the RecyclerView and appears when
        // the adapter holds no items.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }


    @Override
    public void showErrorTip(String msg) {
        // Passes the message to ToastUitl with 2000 as its duration, then ends whichever indicator
        // is active.
        ToastUitl.show(msg, 2000);
        initRefresh();
    }

    @Override
    public void onSuccessHobbyData_DJ(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_FJ(HobbyDataBean bean) {
        int size = bean.getData().size();
        // 下一页的查询日期：最后一条数据的前一天
        if (size > 0) {
            // The last item's date_time is parsed as a long and formatted by BasisTimesUtils; a
            // non-numeric value makes Long.parseLong throw NumberFormatException.
            time2 = BasisTimesUtils.getDateToString(Long.parseLong(bean.getData().get(size - 1).getDate_time()), "yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf.parse(time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Example: if the last item falls on the 1st of a month, time becomes the last day of
            // the previous month, because Calendar.add rolls the month and the year.
            calendar.add(Calendar.DATE, -1);
            time = sdf.format(calendar.getTime());
        }
        if (bean.getData().size() > 0) {

            // True only when data was assigned from time_now by a refresh or a re-show; load-more
            // gives data the separate object in time, so it lands in the else branch.
            if (data == time_now) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(bean.getData());

            } else {
                mSmartRefresh.finishLoadMore();
                // Load-more appends the earlier day below the rows already shown.
                mAdapter.addData(bean.getData());
            }
        } else {
            // An empty day ends the adapter's load-more, empties the list on a refresh, and moves time
            // to the day before it.
            initRefresh();
            if (this.data == time_now) {
                // On a refresh, setNewData with the empty list removes the previous rows so the
                // empty view can appear.
                mAdapter.setNewData(bean.getData());
            }
            // Example: an empty answer for today still moves time to yesterday, so the next
            // load-more does not ask for today again.
            time = BasisTimesUtils.getDayBefore(this.data);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccessHobbyData_YJ(HobbyDataBean bean) {

    }

    /**
     * 欧冠数据
     */
    @Override
    public void onSuccessHobbyData_OG(HobbyDataBean bean) {

    }

    /**
     * 亚冠数据
     */
    @Override
    public void onSuccessHobbyData_YG(HobbyDataBean bean) {

    }

    @Override
    public void onSuccessHobbyData_XJ(HobbyDataBean bean) {

    }

    /**
     * NBA数据
     */
    @Override
    public void onSuccessHobbyData_NBA(HobbyDataBean bean) {
        Log.v("进来啦=======", "=============" + bean.getData().get(0).getDate_time());

        // Unlike the FJ path, this replaces the whole list and leaves time unchanged, so a later
        // load-more continues from the last FJ date.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());

    }

    /**
     * CBA数据
     */
    @Override
    public void onSuccessHobbyData_CBA(HobbyDataBean bean) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    /**
     * 英超数据
     */
    @Override
    public void onSuccessHobbyData_YC(HobbyDataBean bean) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.setNewData(bean.getData());
    }

    @Override
    public void onSuccessHobbyData_ZC(HobbyDataBean bean) {

    }
}
