/*
 * Row holder for CommonRecycleViewAdapter: wraps the row view and caches each child found by id,
 * so convert can fetch views on every bind without walking the tree again.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that caches the views looked up by id.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolderHelper(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * Inflates layoutId into parent (not attached) when there is no convertView; position is unused.
     */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A given convertView is wrapped as is, and layoutId is then ignored.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolderHelper(itemView);
        }
        return new ViewHolderHelper(convertView);
    }

    /**
     * 通过id取控件, looked up once then cached
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found caches null, which reads as missing again, so that lookup
        // repeats every time; a found view is kept for the holder's life.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }
}
