/*
 * A custom View whose onDraw paints a white filled circle, a light grey full rim, a blue progress
 * arc and centred black text, all sized from the view's content area. setText and setProgress
 * store their value and invalidate, so the next draw uses it.
 */
package bratanix.info.detailappvahan.Progresswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around a white disc with a text in its middle: the exam's countdown. The arc runs clockwise from the top and
 * sweeps `progress` degrees, so 360 or more draws the whole ring.
 */
public class ProgressWheel extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private String text = "";
    private int progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are 6 dp converted to pixels and the text size is 18 sp, so the ring keeps
        // its look across screen densities and the text follows the user's font scale.
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the text shown in the middle of the ring, e.g. the seconds left. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** Sets how far the arc sweeps, in degrees; 360 or more fills the ring. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width is inset so the stroke, which is centred on the oval's edge, stays
        // inside the square.
        float inset = barPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Example: a 200 by 300 view with no padding at density 2 has a 12 px stroke, size 200,
        // left 0 and top 50, which gives bounds from (6, 56) to (194, 244).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        circleBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(circleBounds, circlePaint);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        // Start angle -90 is the top, and the sweep is clamped to 0..360, so a negative progress
        // draws no arc.
        canvas.drawArc(circleBounds, -90, Math.max(0, Math.min(progress, 360)), false, barPaint);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically.
        float baseline = circleBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, circleBounds.centerX(), baseline, textPaint);
    }
}
