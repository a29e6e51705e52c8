/*
 * Binds each HobbyDataBean.TData match record into the item_listview_hobby row: a description,
 * both side names, a score line and both badge images. convert also formats the record's date_time
 * into the time field, which getTime later returns.
 */
package com.ralsanex.app.mjui.adapter;

import android.util.Log;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.bean.HobbyDataBean;
import com.ralsanex.app.mjutils.BasisTimesUtils;
import com.ralsanex.app.mjutils.ShowImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbedex.common.utils.LogUtil;

public class HobbyListAdapter extends BaseQuickAdapter<HobbyDataBean.TData, BaseViewHolder> {

    private boolean isShow = false;
    private String time;

    public HobbyListAdapter() {
        super(R.layout.item_listview_hobby);
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HobbyDataBean.TData item) {
        LogUtil.loge("我是时间 = ----" + item.getMatch_desc());
        // setText returns the same holder, so the four writes chain; goals of 2 and 1 end the
        // score line with "2 : 1".
        helper.setText(R.id.tv_hobbylist_title, item.getMatch_desc())
                .setText(R.id.tv_hobbylist_name, item.getLeft_name())
                .setText(R.id.tv_hobbylist_name2, item.getRight_name())
                .setText(R.id.tv_homelist_title2, "比分结果 : " + item.getLeft_goal() + " : " + item.getRight_goal());
        // date_time must parse as a long, or binding fails. time is overwritten on every convert,
        // so getTime reports the row bound most recently rather than any chosen position, and it
        // is null before the first bind.
        time = BasisTimesUtils.getDateToString(Long.parseLong(item.getDate_time()), "yyyy-MM-dd");
        Log.v("时间=======", "====2=2========" + time);
        ShowImageUtils.showImageView(mContext, item.getLeft_badge(), helper.getView(R.id.iv_hobbylist_photo));
        ShowImageUtils.showImageView(mContext, item.getRight_badge(), helper.getView(R.id.iv_hobbylist_photo2));
    }

    public String getTime() {
        Log.v("时间=======", "====2=3========" + time);
        return time;
    }

    public void allPirck(boolean isCheck) {
        notifyDataSetChanged();
    }

    public boolean isCheckAll() {
        return true;
    }

}
