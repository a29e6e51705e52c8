/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Pull down at the top starts a refresh, pull up at the end starts a
 * load-more; the header/footer sit at the top/bottom (GONE when idle) and the content is shifted
 * by their height while they show.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private int mState = STATE_NONE;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownX;
    private float mDownY;
    private int mDrag = DRAG_NONE;
    /** One refresh or load-more per gesture. */
    private boolean mTriggered;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = mTouchSlop + (int) (40 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderFooter();
    }

    /** Creates header and footer from the static creators (or the classic ones) once. */
    private void ensureHeaderFooter() {
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            View view = mHeader.getView();
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            if (mPrimaryColors != null) {
                mHeader.setPrimaryColors(mPrimaryColors);
            }
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            View view = mFooter.getView();
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView())
                    && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getContent();
        if (content == null) {
            return;
        }
        float shift = 0;
        if (mHeader != null && mHeader.getView().getVisibility() == VISIBLE) {
            shift = mHeader.getView().getHeight();
        } else if (mFooter != null && mFooter.getView().getVisibility() == VISIBLE) {
            shift = -mFooter.getView().getHeight();
        }
        content.setTranslationY(shift);
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        ensureHeaderFooter();
        mState = STATE_REFRESHING;
        mFooter.getView().setVisibility(GONE);
        mHeader.setRefreshing(true);
        mHeader.getView().setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * Only a pull-up gesture reaches this; SmartRefreshLayout also starts a load-more by itself
     * when the content is scrolled to its end, as its auto load-more is on by default.
     */
    private void startLoadMore() {
        ensureHeaderFooter();
        mState = STATE_LOADING;
        mHeader.getView().setVisibility(GONE);
        mFooter.setLoading(true);
        mFooter.getView().setVisibility(VISIBLE);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            // The header goes away at once, with no closing animation, unlike SmartRefreshLayout,
            // which animates the header back up.
            mHeader.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooter.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // Only the header takes the colours, while SmartRefreshLayout passes the primary colours
        // to both header and footer.
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        return this;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return onMove(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onEnd();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onEnd();
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDrag = DRAG_NONE;
        mTriggered = false;
    }

    /** Tracks a drag; returns true while this layout owns the gesture. */
    private boolean onMove(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mDrag == DRAG_NONE) {
            if (mState != STATE_NONE || mTriggered
                    || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
                return false;
            }
            View content = getContent();
            if (dy > 0 && (content == null || !content.canScrollVertically(-1))) {
                mDrag = DRAG_DOWN;
                ensureHeaderFooter();
                mHeader.setRefreshing(false);
                mHeader.getView().setVisibility(VISIBLE);
            } else if (dy < 0 && (content == null || !content.canScrollVertically(1))) {
                mDrag = DRAG_UP;
                ensureHeaderFooter();
                mFooter.setLoading(false);
                mFooter.getView().setVisibility(VISIBLE);
            } else {
                return false;
            }
        }
        if (!mTriggered && mState == STATE_NONE) {
            // The refresh or load-more starts during the move, as soon as the drag passes the
            // distance, unlike SmartRefreshLayout, which starts it only when the finger is
            // released past the header or footer height.
            if (mDrag == DRAG_DOWN && dy > mTriggerDistance) {
                mTriggered = true;
                startRefresh();
            } else if (mDrag == DRAG_UP && -dy > mTriggerDistance) {
                mTriggered = true;
                startLoadMore();
            }
        }
        return true;
    }

    /** Releasing before the trigger distance just hides the pulled view. */
    private void onEnd() {
        if (mDrag != DRAG_NONE && !mTriggered && mState == STATE_NONE) {
            mHeader.getView().setVisibility(GONE);
            mFooter.getView().setVisibility(GONE);
        }
        mDrag = DRAG_NONE;
    }
}
