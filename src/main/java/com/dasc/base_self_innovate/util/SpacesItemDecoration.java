package com.dasc.base_self_innovate.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps rows apart: a side margin left and right of each row and a space above each row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int side;
    private final int top;

    public SpacesItemDecoration(int side, int top) {
        this.side = side;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = side;
        outRect.right = side;
        outRect.top = top;
    }
}
