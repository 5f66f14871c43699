/*
 * Computes each item's offsets from its column so that the right share of one item and the left
 * share of the next add up to space.
 */
package com.hh.baselibrary.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between items of a grid of spanCount columns; includeEdge also spaces the outer
 * edges.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int space, boolean includeEdge) {
        this.spanCount = spanCount;
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo spanCount, so items have to fill rows left to
        // right in order.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, the left share shrinks and the right share grows across a row: spanCount
            // 3 and space 30 give 30/10, 20/20, 10/30 for columns 0..2, so inner gaps and outer
            // edges are all 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top offset, while every item gets a bottom one, so rows
            // are separated by space.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges the same example gives 0/20, 10/10, 20/0, so the outer edges are 0 and
            // each inner gap is 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Every row except the first gets a top offset, which spaces the rows apart without a
            // gap above the first.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
