/*
 * Binds HomeListBean.TData.TList entries into the item_listview_home row, using the same layout
 * and field mapping that DongaoListAdapter uses for SelectDataBean records. For each row, convert
 * sets the title, a source name chosen by form, a date from created_at and the title picture.
 * setShow and allPirck just rebind every row via notifyDataSetChanged.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjutils.BasisTimesUtils;
import com.ralsanex.app.mjutils.ShowImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbedex.common.utils.LogUtil;

public class HomeListAdapter extends BaseQuickAdapter<HomeListBean.TData.TList, BaseViewHolder> {

    private boolean isShow = false;

    public HomeListAdapter() {
        super(R.layout.item_listview_home);
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.TData.TList item) {
        LogUtil.loge("我是时间 = ----");
        helper.setText(R.id.tv_homelist_title, item.getTitle());

        // The "form" field selects the displayed source name
        if (Integer.parseInt(item.getForm()) == 1) {
            helper.setText(R.id.tv_homelist_name, "林子明");
        } else if (Integer.parseInt(item.getForm()) == 2) {
            helper.setText(R.id.tv_homelist_name, "王小丽");
        } else if (Integer.parseInt(item.getForm()) == 3) {
            helper.setText(R.id.tv_homelist_name, "陈宏");
        } else if (Integer.parseInt(item.getForm()) == 4) {
            helper.setText(R.id.tv_homelist_name, "李建国");
        } else if (Integer.parseInt(item.getForm()) == 5) {
            helper.setText(R.id.tv_homelist_name, "周文静");
        } else {
            helper.setText(R.id.tv_homelist_name, "周文静");
        }

        // created_at must parse as a long; BasisTimesUtils formats the value with the pattern
        // yyyy-MM-dd.
        helper.setText(R.id.tv_homelist_data, BasisTimesUtils.getDateToString(Long.parseLong(item.getCreated_at()), "yyyy-MM-dd"));

        ShowImageUtils.showImageView(mContext, item.getTitlepic(), helper.getView(R.id.iv_homelist_photo));
    }

    public void allPirck(boolean isCheck) {
        notifyDataSetChanged();
    }

    public boolean isCheckAll() {
        return true;
    }


}
