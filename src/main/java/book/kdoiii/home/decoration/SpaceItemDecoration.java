/*
 * Adds grid gaps in a RecyclerView, taking each item's column as its adapter position modulo
 * spanCount.
 */
package book.kdoiii.home.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int rowSpacing;
    private int spanCount;

    public SpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.spacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        final int column = itemPosition % spanCount;
        // 将列间距均匀分配到每一列的左右两侧
        outRect.left = column * spacing / spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0, so each item gives up 20 and each gap between neighbours sums to 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount form the first row, which gets no top offset.
        if (itemPosition >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
