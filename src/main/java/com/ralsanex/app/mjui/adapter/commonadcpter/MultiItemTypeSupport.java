/*
 * Maps each item at a position to a view type, and each view type to a layout resource.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
