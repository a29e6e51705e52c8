/*
 * Drives a home screen fragment with an image banner, four shortcut icons whose captions come from
 * the server, and a paged list with pull-to-refresh and load-more. initView sets things up in a
 * fixed order. Requests go out through the presenter, and replies come back in onSuccessHomeList,
 * onSuccessUpdateApp or showErrorTip. The Page field ties these together: refresh and re-showing
 * reset it to 1, load-more raises it, and an empty or failed load-more page lowers it again. A
 * page 1 reply replaces the list, while later pages append to it. An update check compares the
 * server's version with the installed one and opens the download link when the server's is newer.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjmvp.contract.HomeContract;
import com.ralsanex.app.mjmvp.model.HomeModel;
import com.ralsanex.app.mjmvp.presenter.HomePresenter;
import com.ralsanex.app.mjui.adapter.commonadcpter.HomeListAdapter;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.ralsanex.app.mjui.mjactivity.BaseWebActivity;
import com.ralsanex.app.mjui.mjactivity.home.BasletActivity;
import com.ralsanex.app.mjui.mjactivity.home.DongaoActivity;
import com.ralsanex.app.mjui.mjactivity.home.FootActivity;
import com.ralsanex.app.mjui.mjactivity.home.SwimActivity;
import com.ralsanex.app.mjutils.DeviceUtils;
import com.ralsanex.app.mjutils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.LogUtil;
import com.obbedex.common.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the home contract's view side, so every server reply for this screen lands in one of
 * the callback methods below.
 */
public class Home_F extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {


    private static final String TAG = "Home_F";

    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.iv_home_1)
    ImageView ivHome_1;
    @BindView(R.id.tv_home_1)
    TextView tvHome_1;
    @BindView(R.id.iv_home_2)
    ImageView ivHome_2;
    @BindView(R.id.tv_home_2)
    TextView tvHome_2;
    @BindView(R.id.iv_home_3)
    ImageView ivHome_3;
    @BindView(R.id.tv_home_3)
    TextView tvHome_3;
    @BindView(R.id.iv_home_4)
    ImageView ivHome_4;
    @BindView(R.id.tv_home_4)
    TextView tvHome_4;

    @BindView(R.id.home_list_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.home_list_recycler)
    RecyclerView mRecyclerView;


    /**
     * Rebuilt from the reply's banner pictures on every list response, load-more pages included.
     */
    private ArrayList bannerImages;
    private Activity mActivity;
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    private HomeListAdapter mAdapter;
    List<HomeListBean> mList;

    private View notDataView;
    /**
     * Page number of the list request, counted from 1. It is changed by the listeners, by
     * onHiddenChanged, by onSuccessHomeList and by showErrorTip, and read when a reply arrives to
     * decide between replacing and appending.
     */
    private int Page=1;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so initRecylerView can load the divider drawable from the attached activity.
        this.mActivity=activity;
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
        // Hands this view and the model to the presenter, which is what lets the contract
        // callbacks below be called.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_home;
    }

    @Override
    protected void initView() throws Exception {
        // initRecylerView must run before initListener, because the listener code registers click
        // handlers on mAdapter, which is only created there. autoRefresh comes last, once the
        // refresh listener exists to issue the first page request.
        initHead();
        initData();
        initRecylerView();
        initListener();
        refreshLayout.autoRefresh();

    }

    public void initData(){


        // The update check is sent with no parameters, and its reply arrives in
        // onSuccessUpdateApp.
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.onUpdateAppPresenter(params);

        // Each icon opens a fixed screen. Only the captions next to the icons change with server
        // data, in onSuccessHomeList.
        ivHome_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DongaoActivity.class);
            }
        });
        ivHome_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BasletActivity.class);
            }
        });
        ivHome_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FootActivity.class);
            }
        });
        ivHome_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SwimActivity.class);
            }
        });

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {//fragment显示时，重新加载数据
            // Going back to page 1 makes the reply replace the list rather than append to it.
            Page=1;
            initRequest(Page);
        }
    }
    /**
     * Ends both the refresh and the load-more animations, since the caller may not know which one
     * is running. It is used for empty pages and for errors.
     */
    public void initRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    private void initListener() {
        System.out.println("--------0---initRequest----------" );
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 is what makes onSuccessHomeList call setNewData instead of addData.
            Page = 1;
            System.out.println("--------1---initRequest----------" );
            initRequest(Page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Page is raised before the request. If that page comes back empty or fails, it is
            // lowered again, so from page 3 a load-more asks for 4, and an empty reply puts Page
            // back to 3 for the next try.
            Page = (Page + 1);
            System.out.println("-------1-2---initRequest----------" + Page);
            initRequest(Page);
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("-------点击----------");
                Bundle bundle = new Bundle();
                bundle.putString("webflag", "tb");
                // The position indexes the adapter's current data, so the id belongs to the tapped
                // row.
                bundle.putString("id",mAdapter.getData().get(position).getId());
                startActivity(BaseWebActivity.class, bundle);
            }
        });

        mAdapter.setOnItemChildClickListener( (adapter, view, i) -> {});
    }

    /**
     * Sends the page number as an integer and the page size as the fixed string "20". The reply
     * goes to onSuccessHomeList, or to showErrorTip on failure.
     */
    private void initRequest(int page) {
        System.out.println("--------2---initRequest----------" );
        refreshLayout.autoRefresh();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", "20");
        mPresenter.onHomeListPresenter(params);
    }


    private void initRecylerView() {
        mAdapter = new HomeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Uses mActivity from onAttach, so this must run after the fragment is attached.
        divider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.mj_shape_wide_divider));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        // The empty layout shows whenever the adapter holds no rows, for example after page 1
        // comes back with an empty list.
        mAdapter.setEmptyView(R.layout.mj_view_empty, mRecyclerView);

    }


    private void initHead() {
    }


    @Override
    public void onSuccessUpdatePhoto(PhotoBean object) {}

    @Override
    public void onSuccessHomeList(HomeListBean object) {

        LogUtil.loge("我是entity1 = " + object.getData().getBanner() );
        LogUtil.loge("我是entity2 = " + object.getCode() );
        bannerImages = new ArrayList<>();
        // Collects only each banner entry's picture value, in server order, for the banner to load
        // through GlideImageLoader.
        for (int i = 0; i <object.getData().getBanner().size() ; i++) {
            bannerImages.add(object.getData().getBanner().get(i).getPic());
        }
        banner.setImages(bannerImages);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.start();


        tvHome_1.setText(object.getData().getIcon().get(0).getName());
        tvHome_2.setText(object.getData().getIcon().get(1).getName());
        tvHome_3.setText(object.getData().getIcon().get(2).getName());
        tvHome_4.setText(object.getData().getIcon().get(3).getName());

        LogUtil.loge("我是entity5 = " + object.getData().getList());
        // A non-empty page ends the matching animation, then replaces the data on page 1 or
        // appends on later pages.
        if (object.getData().getList().size() > 0) {
            if (Page == 1) {
                refreshLayout.finishRefresh();//传入false表示刷新失败
                mAdapter.setNewData(object.getData().getList());
            } else {
                refreshLayout.finishLoadMore();//传入false表示加载失败
                mAdapter.addData(object.getData().getList());
            }
        } else {
            // Empty reply: both animations are stopped. On page 1 the list is cleared so the empty
            // view shows. On later pages Page is stepped back, so the number stays on the last
            // page that had data.
            initRefresh();
            if (Page == 1) {
                mAdapter.setNewData(object.getData().getList());
            } else {
                Page--;
            }
            // Marks the adapter's own load-more state as finished with no further data.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccessUpdateApp(UpdateAppBean entity) {
        System.out.println("--------0---initRequest----------" +entity.getData().getVersion()  );
        LogUtil.logd("网上版本 =a " + entity.getData().getVersion());
        LogUtil.logd("现版本 =a " + DeviceUtils.getVersionCode(getActivity()));
        if (entity.getCode() == 0 && !TextUtils.isEmpty(entity.getData().getUrl())) {

            LogUtil.logd("网上版本 =a " + entity.getData().getVersion());
            LogUtil.logd("现版本 =a " + DeviceUtils.getVersionCode(getActivity()));
            final int serverCode = entity.getData().getVersion();
            int currentCode = DeviceUtils.getVersionCode(getActivity());
            System.out.println("--------1---initRequest----------" +serverCode  );
            System.out.println("--------2---initRequest----------" +currentCode  );
            if (serverCode > currentCode) {
                System.out.println("--------3---initRequest----------" +entity.getData().getUrl()  );
                Uri uri = Uri.parse(entity.getData().getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg,  2000);
        initRefresh();
        if (Page > 1) {
            Page--;
        }
    }
}
