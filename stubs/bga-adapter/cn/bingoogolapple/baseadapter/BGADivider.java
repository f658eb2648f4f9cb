// Stand-in for the BGA base adapter library, which no registry serves: only what the app calls.
// A solid line of the set size and colour below every row but the last of a vertical list.
package cn.bingoogolapple.baseadapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BGADivider extends RecyclerView.ItemDecoration {
    private int mSizeDp = 1;
    private int mColor;
    private int mColorRes;
    private final Paint mPaint = new Paint();

    private BGADivider() {
    }

    /**
     * Both factories give the same solid line in this stub, whereas the library's bitmap divider
     * and shape divider draw different drawables.
     */
    public static BGADivider newBitmapDivider() {
        return new BGADivider();
    }

    public static BGADivider newShapeDivider() {
        return new BGADivider();
    }

    public BGADivider setSizeDp(int sizeDp) {
        mSizeDp = sizeDp;
        return this;
    }

    /** isSrcTop has no effect on a solid line. */
    public BGADivider setColor(int color, boolean isSrcTop) {
        mColor = color;
        mColorRes = 0;
        return this;
    }

    /** isSrcTop has no effect on a solid line. */
    public BGADivider setColorResource(int colorRes, boolean isSrcTop) {
        mColorRes = colorRes;
        return this;
    }

    private int sizePx(RecyclerView parent) {
        return Math.round(mSizeDp * parent.getResources().getDisplayMetrics().density);
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : sizePx(parent));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mPaint.setColor(mColorRes != 0 ? ContextCompat.getColor(parent.getContext(), mColorRes) : mColor);
        int size = sizePx(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, mPaint);
        }
    }
}
