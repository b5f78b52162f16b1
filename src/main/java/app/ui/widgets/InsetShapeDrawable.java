/*
 * Keeps an inset rectangle in insetRect. setInsetBounds updates it and asks for a redraw, and draw
 * clips that rectangle out of the canvas around the normal shape drawing.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

/**
 * A ShapeDrawable that has support for an inset bounds. When drawn, the inset bounds will be clipped out of the
 * ShapeDrawable.
 */
public final class InsetShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final RectF insetRect;

    public InsetShapeDrawable() {
        this((com.google.android.material.shape.ShapeAppearanceModel) null);
    }

    public InsetShapeDrawable(com.google.android.material.shape.ShapeAppearanceModel shapeState) {
        // A null model is replaced by a new default ShapeAppearanceModel.
        super(shapeState == null ? new com.google.android.material.shape.ShapeAppearanceModel() : shapeState);
        insetRect = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        // RectF.isEmpty is true when left >= right or top >= bottom, so the initial zero-size
        // rectangle draws the shape unclipped.
        if (insetRect.isEmpty()) {
            super.draw(canvas);
        } else {
            // save and restore keep the clip from affecting anything drawn on the canvas
            // afterward.
            canvas.save();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApiCompat.clipOutRect(canvas, insetRect);
            } else {
                canvas.clipRect(insetRect, Region.Op.DIFFERENCE);
            }
            super.draw(canvas);
            canvas.restore();
        }
    }

    public final void setInsetBounds(float left, float top, float right, float bottom) {
        // Invalidation happens only when a coordinate changes, so setting equal bounds again
        // causes no redraw.
        if (left != insetRect.left
                || top != insetRect.top
                || right != insetRect.right
                || bottom != insetRect.bottom) {
            insetRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
