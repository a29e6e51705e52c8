/*
 * Shows a paged, pull-to-refresh list that the presenter's Foot request fills twenty rows at a
 * time, and opens a web page for a tapped row. The refresh and load-more gestures set the shared
 * Page counter and call initRequest. The presenter answers through onSuccessSelectFootData or
 * showErrorTip, which read that same counter to decide whether to replace or append rows. They
 * also roll the counter back when a page fails or brings nothing. initView must finish the header,
 * list and listener setup before autoRefresh starts the first load.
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

public class FootActivity extends BaseActivity<SelectSearchPresenter, SelectSearchModel> implements SelectSearchContract.View{
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    @BindView(R.id.rl_head_title)
    RelativeLayout rlHeadTitle;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.btn_left_arrow)
    Button ivBackFinish;

    List<SelectDataBean> mList;

    /**
     * Number of the page most recently asked for, starting at 1. Both gesture listeners write it
     * and the result callbacks read it to choose between replacing and appending.
     */
    private int Page = 1;
    private DongaoListAdapter mAdapter;
    private View view_dialog;
    private EditText et_dialog;
    private View notDataView;
    private List<View> popupViews = new ArrayList<>();
    private List<String> mList_Cricle = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // initRecylerView creates the adapter that initListener attaches a click listener to, so
        // their order matters. autoRefresh comes last because it fires the refresh listener, which
        // must already be registered to send the first request.
        initHead();
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();

    }

    private void initHead(){
        rlHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("足球");
        ivBackFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData(int page){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page+"");
        params.put("pagesize","20");
        mPresenter.onSelectDataFootPresenter(params);
    }

    private void initListener(){
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the result callback replace the whole list instead of
            // appending.
            Page = 1;
            Log.v("dongao========","刷新");
            initRequest(Page);
        });
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the callback sees Page above 1 and appends;
            // showErrorTip or an empty result undoes the step.
            Page++;
            Log.v("dongao========","加载更多");
            initRequest(Page);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("-------点击----------");
                Bundle bundle = new Bundle();
                bundle.putString("webflag","tb");
                // position indexes the adapter's current data, so the id is the tapped row's; it
                // goes to BaseWebActivity together with webflag "tb".
                bundle.putString("id",mAdapter.getData().get(position).getId());
                startActivity(BaseWebActivity.class,bundle);
            }
        });
    }
    /**
     * A response or failure may end either gesture, so both the refresh and the load-more
     * indicators are stopped.
     */
    public void initRefresh(){
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }
    public void initRequest(int page){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page+"");
        // Page and page size are sent as strings.
        params.put("pagesize","20");
        mPresenter.onSelectDataFootPresenter(params);
    }

    public void initUpdateRequest(String cartId){
        HashMap<String, Object> params = new HashMap<>();
        // The concatenation turns a null cartId into the text "null"; the reply is shown as a
        // toast by onSuccessUpdateData.
        params.put("cart_id",cartId+"");
        mPresenter.onUpdateDataPresenter(params);
    }

    private void initRecylerView() {
        mAdapter = new DongaoListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(mDivider);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this layout while its data is empty, for example after a first page
        // with no rows.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
        initRefresh();
        // Rolls back a failed load-more so the next gesture asks for the same page: a failure at
        // Page 3 drops it to 2, and the next load-more raises it to 3 again. A failure at Page 1
        // leaves it at 1.
        if (Page > 1) {
            Page--;
        }
    }

    @Override
    public void onSuccessSelectFootData(SelectDataBean data) {
        // For a non-empty page, page 1 replaces all rows and ends the refresh indicator, while
        // later pages append and end the load-more indicator.
        if (data.getData().size()>0){
            Log.v("进来啦=======",data.getData().get(0).getForm());
            if (Page == 1){
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(data.getData());
            }else {
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(data.getData());
            }
        } else {
            initRefresh();
            // An empty first page clears the list so the empty view shows. An empty later page
            // rolls Page back, so after page 4 returns nothing Page is 3 and the next load-more
            // asks for 4 again.
            if (Page == 1) {
                mAdapter.setNewData(data.getData());
            } else {
                Page--;
            }
            mAdapter.loadMoreComplete();
            // Tells the adapter that loading more has ended with no further data.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccessUpdateData(BaseResult result) {
        ToastUitl.show(result.getMsg(), 2000);
    }

    /**
     * Only the Foot list and update requests are sent from this screen, so the contract's other
     * result callbacks do nothing.
     */
    @Override
    public void onSuccessSelectData(SelectDataBean data) {

    }

    @Override
    public void onSuccessSelectSwimData(SelectDataBean data) {

    }

    @Override
    public void onSuccessSelectBasletData(SelectDataBean data) {

    }

    @Override
    public void onSuccessSearchData(BaseResult<SelectDataBean> data) {

    }


}
