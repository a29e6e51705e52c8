/*
 * Generic RecyclerView adapter. It keeps a list and a row layout id, and creates each row's
 * ViewHolderHelper by inflating that layout. Click listeners are attached once per holder, and on
 * bind the item at the position goes to the subclass's convert. mDatas is the caller's list
 * itself, not a copy, so after changing it the caller has to notify the adapter for the rows to
 * redraw.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one row layout; subclasses fill a row in convert().
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * Kept by reference; a null list fails at the first getItemCount.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public CommonRecycleViewAdapter(Context context, int layoutId) {
        // Starts with an empty ArrayList, so getItemCount is 0 until items are added.
        this(context, layoutId, new ArrayList<T>());
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // No convert view is passed, so the layout is always inflated fresh against parent without
        // attaching; the -1 position is not used.
        ViewHolderHelper holder = ViewHolderHelper.get(mContext, null, parent, mLayoutId, -1);
        // Listeners are set once at creation, not on each bind; they read the position at click
        // time, so a recycled row reports its current item.
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 填充一行
     */
    public abstract void convert(ViewHolderHelper helper, T t);

    /**
     * Wires the row's click and long click to mOnItemClickListener with the row's current item.
     */
    @SuppressWarnings("unchecked")
    protected void setListener(final ViewGroup parent, final ViewHolderHelper viewHolder, int viewType) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is NO_POSITION while an adapter change is pending layout;
                    // a click then is ignored and a long click is not consumed.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return false;
                    // The listener's result decides whether the long click is consumed.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
    }

    /**
     * Existing rows read this field on every click, so replacing the listener also applies to rows
     * already created.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
