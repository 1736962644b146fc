/*
 * Stacks its first two children one height apart and lets a ViewDragHelper drag them as a pair
 * between page one and page two. A page can be grabbed only when its content cannot scroll further
 * in that direction, which canScroll checks down the whole child tree. firstTop carries the drag
 * offset into onLayout, and computeScroll runs the settle animation after release.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的容器：第一页拉到底再上拉进入第二页，第二页在顶部下拉回到第一页
 */
public class DragLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private View first, second;
    /**
     * Top of the first page: 0 shows page one, and minus the height shows page two. The second
     * page sits one height below it.
     */
    private int firstTop;
    private ShowNextPageNotifier nextPageListener;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // 内容还能滚动时交给内容自己滚
                return child == first ? !canScroll(first, 1) : !canScroll(second, -1);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps the first page between -h and 0 and the second between 0 and h. With h =
                // 800, a first-page top of -900 is clamped to -800.
                int min = child == first ? -getHeight() : 0;
                return Math.max(min, Math.min(min + getHeight(), top));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                (changedView == first ? second : first).offsetTopAndBottom(dy);
                // The other page was moved by the same dy just above, which keeps the two stacked.
                // firstTop is recorded so onLayout puts them back where the drag left them.
                firstTop = first.getTop();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int h = getHeight();
                int top;
                if (child == first) {
                    // 上拉超过五分之一进入第二页
                    top = first.getTop() < -h / 5 ? -h : 0;
                    if (top == -h && nextPageListener != null) {
                        nextPageListener.onDragNext();
                    }
                } else {
                    // Mirror test for the second page. With h = 1000 it must be pulled down past
                    // 200 to go back; at 150 it settles at 0 and stays on page two.
                    top = second.getTop() > h / 5 ? h : 0;
                }
                dragHelper.settleCapturedViewAt(0, top);
                invalidate();
            }
        });
    }

    /**
     * Returns true if the view or any descendant can scroll in the given direction, where 1 means
     * further down and -1 further up.
     */
    private static boolean canScroll(View v, int direction) {
        if (ViewCompat.canScrollVertically(v, direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children declared in XML: index 0 is page one and index 1 is page
        // two.
        first = getChildAt(0);
        second = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        if (firstTop != 0 && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // 停在第二页时高度变化也要保持在第二页
            firstTop = -h;
        }
        first.layout(0, firstTop, r - l, firstTop + h);
        second.layout(0, firstTop + h, r - l, firstTop + 2 * h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public interface ShowNextPageNotifier {
        void onDragNext();
    }
}
