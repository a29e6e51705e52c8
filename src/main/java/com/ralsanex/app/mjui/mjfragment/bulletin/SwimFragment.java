/*
 * Shows a pull-to-refresh, load-more list of entries requested 20 per page through the presenter's
 * swim query; tapping an entry opens BaseWebActivity with its id. initView creates the adapter,
 * registers listeners, then calls autoRefresh so the refresh listener loads page 1. The Page field
 * is shared by the listeners, showErrorTip and onSuccessSelectSwimData. Each of these reads or
 * adjusts Page, which decides whether an answer replaces or extends the list.
 */
package com.ralsanex.app.mjui.mjfragment.bulletin;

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
import com.ralsanex.app.mjmvp.contract.SelectSearchContract;
import com.ralsanex.app.mjmvp.model.SelectSearchModel;
import com.ralsanex.app.mjmvp.presenter.SelectSearchPresenter;
import com.ralsanex.app.mjui.adapter.DongaoListAdapter;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.SelectDataBean;
import com.ralsanex.app.mjui.mjactivity.BaseWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwimFragment extends BaseFragment<SelectSearchPresenter, SelectSearchModel> implements SelectSearchContract.View {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    private View notDataView;
    List<SelectDataBean> mList;
    private DongaoListAdapter mAdapter;
    /**
     * Stored in onAttach and needed by initRecylerView for the divider drawable, so attachment
     * must come before initView.
     */
    private Activity mActivity;

    /**
     * Page number sent with the latest request. It is reset to 1 by refresh or when the fragment
     * is shown again, and raised by load-more. It is lowered when that page errors or returns no
     * rows.
     */
    private int Page = 1;
    private EditText et_dialog;
    private View view_dialog;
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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // initRecylerView creates mAdapter, which initListener needs for the click listener.
        // autoRefresh comes last because it triggers the refresh listener registered there.
        initData();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();

    }

    public void initData() {

    }


    private void initListener() {

        // Restarting at page 1 makes the response handler replace the list instead of appending.
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            Log.v("dongao========", "刷新");
            initRequest(Page);
        });

        // Incremented before the request so the handler appends; showErrorTip or an empty answer
        // takes the increment back.
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            Page++;
            Log.v("dongao========", "加载更多");
            initRequest(Page);
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                System.out.println("-------点击----------");

                Bundle bundle = new Bundle();
                bundle.putString("webflag", "tb");
                // position refers to the adapter's current data, so the tapped row's id is sent
                // together with the flag "tb".
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startActivity(BaseWebActivity.class, bundle);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, reloads page 1 without the refresh animation; the answer
        // replaces the list.
        if (!hidden) {
            Page = 1;
            initRequest(Page);
        }
    }

    public void initRefresh() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }


    /**
     * Query parameters are strings: page 2 yields page "2" and pagesize "20", and the size is
     * always 20.
     */
    public void initRequest(int page) {
        Log.v("map===pcw3========", "lat");
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pagesize", "20");

        mPresenter.onSelectDataSwimPresenter(map);

    }

    public void initUpdateRequest(String cart_id) {
        HashMap<String, Object> map = new HashMap<>();
        // String concatenation turns a null cart_id into the text "null".
        map.put("cart_id", "" + cart_id);
        mPresenter.onUpdateDataPresenter(map);
    }


    private void initRecylerView() {


        mAdapter = new DongaoListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider)); //添加分隔线
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout shows whenever the adapter has no rows, for example when page 1 comes
        // back empty.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
        initRefresh();
        // Takes back the load-more increment so the same page is asked for again. If page 2 fails,
        // Page returns to 1, and the next pull-up requests 2 again. A failed page-1 request leaves
        // Page at 1.
        if (Page > 1) {
            Page--;
        }
    }

    @Override
    public void onSuccessSearchData(BaseResult<SelectDataBean> result) {

    }

    @Override
    public void onSuccessSelectData(SelectDataBean result) {


        // Replaces all rows with any non-empty result, regardless of Page. An empty result only
        // stops the spinners and keeps what is shown.
        if (result.getData().size() > 0) {
            mAdapter.setNewData(result.getData());
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        } else {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onSuccessSelectFootData(SelectDataBean result) {

    }

    @Override
    public void onSuccessSelectBasletData(SelectDataBean result) {

    }

    @Override
    public void onSuccessSelectSwimData(SelectDataBean result) {
        // Page 1 replaces the rows and ends the refresh spinner; any later page is appended and
        // ends the load-more spinner.
        if (result.getData().size() > 0) {
            if (Page == 1) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(result.getData());
            } else {
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        } else {
            // No rows: page 1 clears the list to show the empty layout. For a later page, Page
            // goes back to the last page with data, so an empty page 5 leaves Page at 4.
            initRefresh();
            if (Page == 1) {
                mAdapter.setNewData(result.getData());
            } else {
                Page--;
            }
            // Reports the adapter's own load-more as done, with no more data to come.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onSuccessUpdateData(BaseResult result) {
        ToastUitl.show(result.getMsg(), 2000);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }
}
