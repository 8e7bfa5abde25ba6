/*
 * Implements a pull-to-refresh container around its first child. dispatchTouchEvent watches
 * vertical drags: once a drag passes the touch slop toward an edge the content cannot scroll past,
 * it cancels the content's touch and moves the header or footer by half the finger distance.
 * Releasing past the handler's height starts loading and calls onRefresh or onLoadMore; shorter
 * releases snap back. The caller must end loading with onFinishFreshAndLoad, because no new drag
 * starts while mLoading is set.
 */
package com.jalravex.common.common.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SpringView extends FrameLayout {
    /**
     * These values index each DragHandler's texts array, so a handler needs at least three texts.
     */
    private static final int PULL = 0, RELEASE = 1, LOADING = 2;
    private View mContent;
    private DragHandler mHeader, mFooter;
    private OnFreshListener mListener;
    private Type mType = Type.OVERLAP;
    private boolean mEnable = true, mEnableFooter = true, mLoading;
    private float mDownY, mOffset;
    /**
     * 1 while dragging the header down, -1 while dragging the footer up, and 0 otherwise.
     */
    private int mDragging;
    private final int mTouchSlop;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child in the layout; header and footer views are added
        // after it.
        mContent = getChildAt(0);
    }

    public void setHeader(DragHandler header) {
        mHeader = replace(mHeader, header, Gravity.TOP);
    }

    public void setFooter(DragHandler footer) {
        mFooter = replace(mFooter, footer, Gravity.BOTTOM);
    }

    private DragHandler replace(DragHandler old, DragHandler handler, int gravity) {
        if (old != null) removeView(old.view);
        // Handlers start hidden and are sized to their own height at the top or bottom edge.
        handler.view.setVisibility(GONE);
        addView(handler.view, new LayoutParams(LayoutParams.MATCH_PARENT, handler.height, gravity));
        return handler;
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setEnableFooter(boolean enableFooter) {
        mEnableFooter = enableFooter;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A direction is chosen once per gesture, and only while enabled, not loading and
                // with content present.
                if (mDragging == 0 && mEnable && !mLoading && mContent != null) {
                    // The header is chosen for a downward move past the slop when the content is
                    // already at its top. The footer is chosen for an upward move at the bottom,
                    // but only when it is enabled.
                    if (dy > mTouchSlop && mHeader != null && !mContent.canScrollVertically(-1)) mDragging = 1;
                    else if (dy < -mTouchSlop && mFooter != null && mEnableFooter && !mContent.canScrollVertically(1)) mDragging = -1;
                    if (mDragging != 0) {
                        // A cancel copy of the event is sent to the children so the list stops its
                        // own scrolling or click.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging != 0) {
                    // Half the finger travel is used, clamped so a header drag never turns
                    // negative. With a 60dp handler, a finger moved 130dp gives 65dp, which is
                    // enough to release and load.
                    move(mDragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void move(float offset) {
        mOffset = offset;
        DragHandler handler = offset >= 0 ? mHeader : mFooter;
        if (handler == null) return;
        handler.view.setVisibility(offset == 0 ? GONE : VISIBLE);
        // The handler is translated from just beyond its edge: at offset 0 the header sits at
        // -height, and at offset height it is fully shown.
        handler.view.setTranslationY(offset >= 0 ? offset - handler.height : offset + handler.height);
        // In FOLLOW mode the content moves with the drag; OVERLAP leaves it in place under the
        // handler.
        if (mType == Type.FOLLOW) mContent.setTranslationY(offset);
        // The text switches to the release state once the offset reaches the handler height, but
        // not while a load is running.
        if (!mLoading) handler.setState(Math.abs(offset) >= handler.height ? RELEASE : PULL);
    }

    private void release() {
        DragHandler handler = mOffset >= 0 ? mHeader : mFooter;
        // Loading needs a handler, a drag distance of at least its height and a listener. The
        // handler is then pinned at exactly its height while the load runs.
        if (handler != null && Math.abs(mOffset) >= handler.height && mListener != null) {
            mLoading = true;
            handler.setState(LOADING);
            move(mOffset > 0 ? handler.height : -handler.height);
            // After move, mOffset holds the pinned value, so its sign still picks refresh or load
            // more.
            if (mOffset > 0) mListener.onRefresh();
            else mListener.onLoadMore();
        } else {
            onFinishFreshAndLoad();
        }
    }

    /**
     * Resets the loading and drag state and hides both handlers; this is the call that lets a new
     * drag start.
     */
    public void onFinishFreshAndLoad() {
        mLoading = false;
        mDragging = 0;
        move(0);
        if (mFooter != null) mFooter.view.setVisibility(GONE);
        if (mContent != null) mContent.setTranslationY(0);
    }

    /**
     * Performs the same reset after 300 ms, posted on this view.
     */
    public void onFinishFreshAndLoadDelay() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onFinishFreshAndLoad();
            }
        }, 300);
    }

    public enum Type {OVERLAP, FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public abstract static class DragHandler {
        final TextView view;
        final int height;
        private final String[] texts;

        protected DragHandler(Context context, String... texts) {
            this.texts = texts;
            // The height is 60dp converted to pixels with the screen density.
            height = (int) (60 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xFF999999);
            setState(PULL);
        }

        void setState(int state) {
            // state indexes the texts passed to the constructor: 0 for pull, 1 for release and 2
            // for loading.
            view.setText(texts[state]);
        }
    }
}
