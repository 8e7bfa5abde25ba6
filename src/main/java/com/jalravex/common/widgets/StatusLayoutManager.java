/*
 * Replaces a content view in place with a FrameLayout that stacks it with loading, empty and error
 * layouts and shows one of them at a time. Clicking the empty or error layout switches to loading
 * and runs the retry callback; the constructor ends by showing the content.
 */
package com.jalravex.common.widgets;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalravex.common.R;

public class StatusLayoutManager {
    private final FrameLayout mRoot;
    private final View mContent, mLoading, mEmpty, mError;
    private final ImageView mEmptyIv;
    private final TextView mEmptyTv, mErrorTv;

    public StatusLayoutManager(View content, final Runnable retry) {
        mContent = content;
        mRoot = new FrameLayout(content.getContext());
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            // The wrapper takes the content's index and layout params, so siblings keep their
            // order: content at index 1 of three children leaves the wrapper at index 1.
            parent.addView(mRoot, index, lp);
        } else if (lp != null) {
            mRoot.setLayoutParams(lp);
        }
        // Inside the wrapper the content fills all the space, and its old params now belong to the
        // wrapper.
        mRoot.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLoading = add(R.layout.fast_layout_status_loading);
        mEmpty = add(R.layout.fast_layout_status_empty);
        mError = add(R.layout.fast_layout_status_error);
        // Those layouts must contain these ids, because the setters use the found views without
        // null checks.
        mEmptyIv = mEmpty.findViewById(R.id.status_empty_iv);
        mEmptyTv = mEmpty.findViewById(R.id.status_empty_tv);
        mErrorTv = mError.findViewById(R.id.status_error_tv);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                // retry must not be null; it runs after the loading layout is already visible.
                retry.run();
            }
        };
        mEmpty.setOnClickListener(click);
        mError.setOnClickListener(click);
        show(mContent);
    }

    private View add(int layout) {
        View view = LayoutInflater.from(mRoot.getContext()).inflate(layout, mRoot, false);
        mRoot.addView(view);
        return view;
    }

    private void show(View view) {
        for (int i = 0; i < mRoot.getChildCount(); i++) {
            View child = mRoot.getChildAt(i);
            // Every child except the target becomes GONE, including any view added to the wrapper
            // later.
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }

    public StatusLayoutManager setDefaultEmptyImage(@DrawableRes int resId) {
        mEmptyIv.setImageResource(resId);
        mEmptyIv.setVisibility(View.VISIBLE);
        return this;
    }

    public StatusLayoutManager setDefaultEmptyText(String text) {
        mEmptyTv.setText(text);
        return this;
    }

    public void showLoadingLayout() {
        show(mLoading);
    }

    public void showSuccessLayout() {
        show(mContent);
    }

    public void showEmptyLayout() {
        show(mEmpty);
    }

    public void showErrorLayout() {
        showErrorLayout(mRoot.getContext().getString(R.string.fast_load_error));
    }

    public void showErrorLayout(String msg) {
        mErrorTv.setText(msg);
        show(mError);
    }
}
