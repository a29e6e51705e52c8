/*
 * Shows a paged list of SelectDataBean rows in a RecyclerView inside a SmartRefreshLayout,
 * requesting pages through the presenter's onSelectDataPresenter. Pull-to-refresh and the fragment
 * becoming visible reset Page to 1, load-more raises it, and each request asks for 20 rows.
 * onSuccessSelectData replaces the rows for page 1, appends them for later pages, and rolls Page
 * back when a later page is empty; showErrorTip rolls it back on failure. Tapping a row opens
 * BaseWebActivity with that row's id.
 */
package com.ralsanex.app.mjui.mjfragment.bulletin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class DongaoFragment extends BaseFragment<SelectSearchPresenter, SelectSearchModel> implements SelectSearchContract.View {

    @BindView(R.id.home_refreshLayout_layout)
    LinearLayout homeRefreshLayoutLayout;
    /**
     * Page is the last page requested, starting at 1; the listeners, initRequest and the result
     * callbacks share it, and onSuccessSelectData reads it to choose between replacing and
     * appending.
     */
    private int Page = 1;
    private List<View> popupViews = new ArrayList<>();
    private EditText et_dialog;
    private List<String> mList_Cricle = new ArrayList<>();
    private Activity mActivity;
    private View view_dialog;
    private DongaoListAdapter mAdapter;
    List<SelectDataBean> mList;
    private View notDataView;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mSmartRefresh;

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_dongao;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for initRecylerView, which loads the divider drawable through this activity.
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initPresenter() {
        // Hands this fragment and the model to the presenter that initRequest and
        // initUpdateRequest call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The adapter must exist before initListener registers its item click. autoRefresh comes
        // last so the refresh listener is already set when it fires and loads page 1.
        initRecylerView();
        initListener();
        mSmartRefresh.autoRefresh();
    }

    /**
     * Builds the same request as initRequest: the page number and a page size of 20, both as
     * strings.
     */
    public void initData(int page) {
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        mPresenter.onSelectDataPresenter(map);
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            Log.v("dongao========", "刷新");
            initRequest(Page);
        });
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Page moves forward before the request; if that page fails or comes back empty, the
            // callbacks step it back so the next load-more asks for the same page again.
            ++Page;
            Log.v("dongao========", "加载更多");
            initRequest(Page);
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("-------点击----------");
                Bundle bundle = new Bundle();
                bundle.putString("webflag", "tb");
                // position indexes the adapter's current data, so the id belongs to the tapped row.
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startActivity(BaseWebActivity.class, bundle);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads from page 1, so the result replaces the rows instead of
        // appending.
        if (!hidden) {
            Page = 1;
            initRequest(Page);
        }
    }

    /**
     * Stops both indicators, because callers on error or empty results do not track whether a
     * refresh or a load-more started the request.
     */
    public void initRefresh() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    public void initRequest(int page) {
        // For page 3 the map holds page = "3" and pagesize = "20"; numbers are sent as strings.
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        mPresenter.onSelectDataPresenter(map);
    }

    public void initUpdateRequest(String cart_id) {
        // Sends only cart_id; the reply message is shown as a toast in onSuccessUpdateData.
        HashMap map = new HashMap<>();
        map.put("cart_id", cart_id + "");
        mPresenter.onUpdateDataPresenter(map);
    }

    private void initRecylerView() {
        mAdapter = new DongaoListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view appears whenever the adapter holds no rows, including after an empty
        // page-1 result clears them.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
        initRefresh();
        // Undoes the load-more increment: if page 4 fails, Page returns to 3 and the next
        // load-more retries page 4; a failed page 1 leaves Page at 1.
        if (Page > 1) {
            Page--;
        }
    }

    @Override
    public void onSuccessSelectData(SelectDataBean selectDataBean) {
        if (selectDataBean.getData().size() > 0) {
            Log.v("进来啦=======", selectDataBean.getData().get(0).getForm());
        }
        // An empty page 1 clears the rows; any empty page ends the adapter's load-more.
        if (selectDataBean.getData().size() > 0) {
            // finishRefresh pairs with a page-1 request and finishLoadMore with a later page, so
            // only the indicator that started is stopped.
            if (Page == 1) {
                mSmartRefresh.finishRefresh();
                mAdapter.setNewData(selectDataBean.getData());
            } else {
                mSmartRefresh.finishLoadMore();
                mAdapter.addData(selectDataBean.getData());
            }
        } else {
            initRefresh();
            if (Page == 1) {
                mAdapter.setNewData(selectDataBean.getData());
            } else {
                // Example: an empty page 5 returns Page to 4, the last page that had rows.
                Page--;
            }
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccessUpdateData(BaseResult baseResult) {
        ToastUitl.show(baseResult.getMsg(), 2000);

    }

    @Override
    public void onSuccessSearchData(BaseResult<SelectDataBean> baseResult) {
    }

    @Override
    public void onSuccessSelectBasletData(SelectDataBean selectDataBean) {

    }

    @Override
    public void onSuccessSelectFootData(SelectDataBean selectDataBean) {

    }

    @Override
    public void onSuccessSelectSwimData(SelectDataBean selectDataBean) {

    }
}
