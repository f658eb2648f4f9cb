// Stand-in for the BGA base adapter library, which no registry serves: only what the app calls.
// Even spacing for a grid: half the space on every side of each cell, so neighbouring cells are
// one space apart.
package cn.bingoogolapple.baseadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BGAGridDivider extends RecyclerView.ItemDecoration {
    private final int mSpaceDp;

    private BGAGridDivider(int spaceDp) {
        mSpaceDp = spaceDp;
    }

    public static BGAGridDivider newInstanceWithSpaceDp(int spaceDp) {
        return new BGAGridDivider(spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = Math.round(mSpaceDp * parent.getResources().getDisplayMetrics().density / 2f);
        outRect.set(half, half, half, half);
    }
}
