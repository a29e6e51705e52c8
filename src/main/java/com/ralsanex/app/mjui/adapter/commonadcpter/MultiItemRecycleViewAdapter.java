/*
 * Extends CommonRecycleViewAdapter so a RecyclerView can show several row layouts. For each
 * position, getItemViewType asks the MultiItemTypeSupport for a type based on the item.
 * onCreateViewHolder then asks it for that type's layout, builds the holder and passes it to
 * setListener. Both constructors reject a null support object.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> mMultiItemTypeSupport) {
        // The base layout id is -1 because each layout comes from the support object per view
        // type.
        super(context, -1, datas);
        this.mMultiItemTypeSupport = mMultiItemTypeSupport;

        if (mMultiItemTypeSupport == null)
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
    }

    public MultiItemRecycleViewAdapter(Context context, MultiItemTypeSupport<T> mMultiItemTypeSupport) {
        super(context, -1);
        this.mMultiItemTypeSupport = mMultiItemTypeSupport;

        if (mMultiItemTypeSupport == null)
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null)
            return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mMultiItemTypeSupport == null) return super.onCreateViewHolder(parent, viewType);

        // viewType is the value getItemViewType returned, so the support object must map every
        // type it produces to a layout.
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolderHelper holder = ViewHolderHelper.get(mContext, null, parent, layoutId, -1);
        setListener(parent, holder, viewType);
        return holder;
    }
}
