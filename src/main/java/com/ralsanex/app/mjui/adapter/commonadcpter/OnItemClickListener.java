/*
 * Callback that receives the parent, the touched view, the item and its position for clicks and
 * long clicks on list rows.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
