// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper), which no Maven
// registry serves. A plain View that shows the bitmap fitted inside it with a crop rectangle over it:
// dragging a corner or an edge resizes the rectangle, dragging inside moves it, and getCroppedImage()
// returns the pixels inside it. Only the members the crop screens call.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's CropImageView is a FrameLayout holding its own ImageView and crop overlay; this
 * one is a plain View, so only the members defined here exist: there is no aspect ratio, rotation
 * or guideline setting.
 */
public class CropImageView extends View {
    private static final int EDGE_LEFT = 1, EDGE_TOP = 2, EDGE_RIGHT = 4, EDGE_BOTTOM = 8, MOVE = 16;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float minCropSize;

    private Bitmap bitmap;
    /** Crop rectangle in bitmap pixels. */
    private final RectF cropRect = new RectF();
    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    private float scale = 1f;
    private int dragEdges;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minCropSize = 32 * density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** Shows the bitmap with the crop rectangle over the whole of it; null clears the view. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // The crop rectangle starts over the whole bitmap here, whereas the library by default
            // insets its first crop window from the image edges by a padding ratio.
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            cropRect.setEmpty();
        }
        layoutImage();
        invalidate();
    }

    /** The part of the bitmap inside the crop rectangle, or null when no bitmap is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        cropRect.round(r);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || width <= 0 || height <= 0) {
            imageRect.setEmpty();
            return;
        }
        scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (width - w) / 2f;
        float top = getPaddingTop() + (height - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
    }

    private RectF cropOnScreen() {
        return new RectF(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF crop = cropOnScreen();
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, shadePaint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, borderPaint);
        float handle = touchRadius / 2f;
        for (float x : new float[]{crop.left, crop.right}) {
            for (float y : new float[]{crop.top, crop.bottom}) {
                canvas.drawRect(x - handle / 2f, y - handle / 2f, x + handle / 2f, y + handle / 2f, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesAt(x, y);
                lastX = x;
                lastY = y;
                if (dragEdges != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragEdges == 0) {
                    return false;
                }
                drag((x - lastX) / scale, (y - lastY) / scale);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragEdges = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Which edges a touch at (x, y) grabs: corners grab two, an edge one, the inside moves the rectangle. */
    private int edgesAt(float x, float y) {
        RectF crop = cropOnScreen();
        if (x < crop.left - touchRadius || x > crop.right + touchRadius
                || y < crop.top - touchRadius || y > crop.bottom + touchRadius) {
            return 0;
        }
        int edges = 0;
        if (Math.abs(x - crop.left) <= touchRadius) {
            edges |= EDGE_LEFT;
        } else if (Math.abs(x - crop.right) <= touchRadius) {
            edges |= EDGE_RIGHT;
        }
        if (Math.abs(y - crop.top) <= touchRadius) {
            edges |= EDGE_TOP;
        } else if (Math.abs(y - crop.bottom) <= touchRadius) {
            edges |= EDGE_BOTTOM;
        }
        if (edges == 0 && crop.contains(x, y)) {
            edges = MOVE;
        }
        return edges;
    }

    /** Moves the grabbed edges by (dx, dy) bitmap pixels, keeping the rectangle inside the bitmap and above the minimum size. */
    private void drag(float dx, float dy) {
        float maxX = bitmap.getWidth();
        float maxY = bitmap.getHeight();
        float min = Math.min(minCropSize / scale, Math.min(maxX, maxY));
        if (dragEdges == MOVE) {
            dx = Math.max(-cropRect.left, Math.min(dx, maxX - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, maxY - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        if ((dragEdges & EDGE_LEFT) != 0) {
            cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - min));
        }
        if ((dragEdges & EDGE_RIGHT) != 0) {
            cropRect.right = Math.min(maxX, Math.max(cropRect.right + dx, cropRect.left + min));
        }
        if ((dragEdges & EDGE_TOP) != 0) {
            cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - min));
        }
        if ((dragEdges & EDGE_BOTTOM) != 0) {
            cropRect.bottom = Math.min(maxY, Math.max(cropRect.bottom + dy, cropRect.top + min));
        }
    }
}
