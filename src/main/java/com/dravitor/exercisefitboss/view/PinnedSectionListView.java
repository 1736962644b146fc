/*
 * Keeps the header row of the section being scrolled visible at the top of the list by drawing a
 * copy of it over the children after they are drawn. The header is the nearest item at or before
 * the first visible position whose view type the adapter reports as pinned. Its view is built
 * through the adapter and cached with its position, so it is rebuilt only when the section
 * changes, and setAdapter clears that cache. When the next header row rises into the copy's area,
 * the copy is drawn shifted up by the overlap.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的ListView：当前分组的标题项一直画在列表顶部，下一个标题到来时把它顶上去
 */
public class PinnedSectionListView extends ListView {

    /**
     * Header view cached between frames; it is handed back to getView as the convertView when the
     * section changes.
     */
    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Positions of a new adapter don't match the cached view, so the cache is dropped before
        // the adapter is set.
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the header copy lands on top of them.
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        int first = getFirstVisiblePosition();
        // 往前找当前分组的标题
        int section = first;
        // For example, first 7 with headers at 0 and 5 gives 5; with no header at or before first,
        // section ends at -1.
        while (section >= 0 && !adapter.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        // Nothing is drawn when no header exists above, or when the header is itself the first
        // visible row and still lies at or below the top padding, since the real row is then in
        // view.
        if (section < 0 || section == first && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        if (section != pinnedPosition) {
            pinnedView = adapter.getView(section, pinnedView, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Width is forced to the list's inner width and height is left unspecified, so the row
            // takes its natural height.
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        // 下一个标题靠近时把吸顶标题往上推
        int offset = 0;
        // Child i shows position first + i; the loop stops at the first visible header after the
        // top row, or at the adapter's end.
        for (int i = 1; i < getChildCount() && first + i < adapter.getCount(); i++) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(first + i))) {
                // With a copy 40 high and the next header 25px below the padding, min(0, -15) =
                // -15 pushes the copy up 15px; at 60px the offset is 0.
                offset = Math.min(0, getChildAt(i).getTop() - getPaddingTop() - pinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        // Drawn from the padded top-left corner and moved by the push-up offset; save/restore
        // keeps the translation off the rest of the canvas.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
