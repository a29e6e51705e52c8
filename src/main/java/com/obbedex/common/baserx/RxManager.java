/*
 * Wraps one CompositeSubscription per screen; clear unsubscribes everything added so far but
 * leaves the composite usable for later adds.
 */
package com.obbedex.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面的所有订阅，页面销毁时统一取消
 */
public class RxManager {

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 加入一个订阅
     */
    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * 取消并移除所有订阅（之后仍可继续 add）
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
