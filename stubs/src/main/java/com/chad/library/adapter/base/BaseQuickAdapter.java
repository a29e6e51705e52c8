/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a small working
 * replacement written for this project; only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One row layout per item, bound through convert(). Shows the empty view as the only row while
 * there is no data, and a "没有更多数据了" row after the data once loadMoreEnd() was called.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_END = 2;

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();

    private final int mLayoutResId;
    private View mEmptyView;
    private boolean mLoadMoreEnd;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** Replaces the data (null gives an empty list) and clears the load-more end. */
    public void setNewData(List<T> data) {
        // Copies the list, so later changes to the caller's list do not reach the adapter, while
        // BaseRecyclerViewAdapterHelper 2.x keeps the passed list itself as its data.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Appends rows after the current data. */
    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** Inflates the layout into viewGroup's params; it is shown while the data is empty. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        mEmptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        // Kept but never called here, since no child view is ever wired to it; in
        // BaseRecyclerViewAdapterHelper the views registered through
        // BaseViewHolder.addOnClickListener call it.
        mOnItemChildClickListener = listener;
    }

    /** This page is in; more may follow, so the end row goes away. */
    public void loadMoreComplete() {
        if (mLoadMoreEnd) {
            mLoadMoreEnd = false;
            notifyDataSetChanged();
        }
    }

    /** No more pages: the end row shows after the data. */
    public void loadMoreEnd() {
        if (!mLoadMoreEnd) {
            mLoadMoreEnd = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return mEmptyView != null ? 1 : 0;
        }
        return mData.size() + (mLoadMoreEnd ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_ITEM : TYPE_END;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return (K) new BaseViewHolder(mEmptyView);
        }
        if (viewType == TYPE_END) {
            return (K) new BaseViewHolder(createEndView());
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && position < mData.size()) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    private View createEndView() {
        TextView view = new TextView(mContext);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setText("没有更多数据了");
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            convert(holder, mData.get(position));
        }
    }
}
