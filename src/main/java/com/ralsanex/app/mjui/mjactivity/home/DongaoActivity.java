/*
 * Shows a paged, pull-to-refresh list under a fixed header, with a back button that closes the
 * screen. initView wires the header, the adapter and the refresh and load-more listeners, then
 * triggers an automatic refresh. Each request carries the page number and a page size of 20 and
 * goes through onSelectDataPresenter. Only onSuccessSelectData acts on list results here: it
 * replaces the rows for page 1 and appends later pages. The Page field is shared state that the
 * listeners, showErrorTip and onSuccessSelectData all read or change. A tapped row opens
 * BaseWebActivity with its id.
 */
package com.ralsanex.app.mjui.mjactivity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//冬奥界面

public class DongaoActivity extends BaseActivity<SelectSearchPresenter, SelectSearchModel> implements SelectSearchContract.View {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_head_title)
    RelativeLayout rlHeadTitle;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    @BindView(R.id.btn_left_arrow)
    Button ivBackFinish;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;

    private DongaoListAdapter mAdapter;
    private View notDataView;
    /**
     * 1-based page of the last request; refresh sets it to 1 and load-more increments it before
     * requesting.
     */
    private int Page = 1;

    private EditText et_dialog;
    private View view_dialog;
    private List<View> popupViews = new ArrayList<>();
    private List<String> mList_Cricle = new ArrayList<>();
    List<SelectDataBean> mList;

    @Override
    public int getLayoutId() {
        // Same layout as BasletActivity, so the bound ids above must all be present in it.
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        // initRecylerView must run before initListener, which uses mAdapter; autoRefresh comes
        // last because it calls the refresh listener.
        initHead();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();
    }

    private void initHead() {
        rlHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("冬奥");
        ivBackFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        mPresenter.onSelectDataPresenter(map);
    }


    //刷新回调
    private void initListener() {
        mSmartRefresh.setOnRefreshListener(refreshlayout -> {
            Page = 1;
            Log.v("dongao========", "刷新");
            initRequest(Page);//刷新逻辑
        });
        mSmartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The increment is undone on failure or an empty page, so 3 goes to 4 and back to 3.
            Page++;
            Log.v("dongao========", "加载更多");
            initRequest(Page);
        });

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("-------点击----------");
                Bundle bundle = new Bundle();
                bundle.putString("webflag", "tb");
                // position refers to the adapter's accumulated data across all loaded pages.
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startActivity(BaseWebActivity.class, bundle);
            }
        });
    }

    /**
     * 刷新数据回调
     */
    public void initRefresh() {
        // Finishes both indicators since no flag records which kind of load is active.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }


    public void initRequest(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        // The page number is sent as a string, e.g. "2", and each request asks for 20 rows.
        mPresenter.onSelectDataPresenter(map);
    }


    public void initUpdateRequest(String cartId) {
        HashMap<String, Object> map = new HashMap<>();
        // A null cartId becomes the text "null" through string concatenation rather than an
        // exception.
        map.put("cart_id", "" + cartId);
        mPresenter.onUpdateDataPresenter(map);
    }


    private void initRecylerView() {
        mAdapter = new DongaoListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(decor);
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout is shown by the adapter whenever its list is empty.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }


    @Override
    public void showErrorTip(String msgStr) {
        ToastUitl.show(msgStr, 2000);
        initRefresh();
        // A failed load-more steps back so it is retried: failing on page 5 leaves Page at 4, and
        // the next load-more asks for 5 again.
        if (Page > 1) {
            Page--;
        }
    }


    @Override
    public void onSuccessSearchData(BaseResult<SelectDataBean> selectDataBeanBaseResult) {

    }

    @Override
    public void onSuccessSelectData(SelectDataBean selectDataBeanBaseResult) {
        // get(0) is only reached when the list has rows; the value is just logged.
        if (!selectDataBeanBaseResult.getData().isEmpty()) {
            Log.v("进来啦=======", selectDataBeanBaseResult.getData().get(0).getForm());
        }

        if (selectDataBeanBaseResult.getData().size() > 0) {
            // Page 1 swaps in the new rows, e.g. 20 rows on refresh; page 2 with 8 rows appends
            // them for 28 in all.
            if (Page == 1) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(selectDataBeanBaseResult.getData());//设置新数据
            } else {
                mSmartRefresh.finishLoadMore();//加在更多
                mAdapter.addData(selectDataBeanBaseResult.getData());
            }
        } else {
            // An empty page marks the end of the list; a later load-more asks for the same page again.
            initRefresh();
            // An empty first page still calls setNewData, clearing old rows so the empty view
            // appears.
            if (Page == 1) {
                mAdapter.setNewData(selectDataBeanBaseResult.getData());
            } else {
                Page--;
            }
            // The adapter is told loading finished and that the list has no more rows.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onSuccessSelectBasletData(SelectDataBean selectDataBeanBaseResult) {

    }

    @Override
    public void onSuccessSelectSwimData(SelectDataBean selectDataBeanBaseResult) {

    }


    @Override
    public void onSuccessSelectFootData(SelectDataBean selectDataBeanBaseResult) {

    }

    @Override
    public void onSuccessUpdateData(BaseResult result) {
        ToastUitl.show(result.getMsg(), 2000);
    }
}
