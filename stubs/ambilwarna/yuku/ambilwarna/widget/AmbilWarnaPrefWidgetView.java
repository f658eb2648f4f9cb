// Stand-in for the colour swatch of the AmbilWarna colour picker library: the served 2.0.1 lacks
// showCross(boolean). The view shows its background colour; with the cross on, two diagonals are
// drawn over it (meaning "no colour").
package yuku.ambilwarna.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaPrefWidgetView extends View {
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cross;

    public AmbilWarnaPrefWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossPaint.setColor(Color.RED);
        crossPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void showCross(boolean show) {
        cross = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cross) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawLine(0, 0, w, h, crossPaint);
            canvas.drawLine(w, 0, 0, h, crossPaint);
        }
    }
}
