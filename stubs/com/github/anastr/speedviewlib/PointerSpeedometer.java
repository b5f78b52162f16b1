/*
 * Stand-in for PointerSpeedometer of speedviewlib (com.github.anastr:speedviewlib), which no
 * registry this build can use serves. A small gauge View with the members SpeedometerActivity
 * calls: it draws a 270-degree dial from 0 to 100 with a tick every 10 and a needle, and
 * speedTo(float) moves the needle to the given speed (held within the dial) over two seconds.
 */
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {

    private static final float MIN_SPEED = 0f;
    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final long MOVE_DURATION = 2000L;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dialBounds = new RectF();

    /** The speed the needle is moving to. */
    private float speed = MIN_SPEED;
    /** The speed the needle shows now. */
    private float currentSpeed = MIN_SPEED;
    private ValueAnimator speedAnimator;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.LTGRAY);
        tickPaint.setColor(Color.DKGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Moves the needle to speed, held within 0..100, over two seconds. */
    public void speedTo(float speed) {
        this.speed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }
        speedAnimator = ValueAnimator.ofFloat(currentSpeed, this.speed);
        speedAnimator.setDuration(MOVE_DURATION);
        speedAnimator.addUpdateListener(animation -> {
            currentSpeed = (float) animation.getAnimatedValue();
            invalidate();
        });
        speedAnimator.start();
    }

    /** The speed last given to speedTo, within the dial. */
    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 20f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke;

        dialPaint.setStrokeWidth(stroke);
        dialBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(dialBounds, START_ANGLE, SWEEP_ANGLE, false, dialPaint);

        tickPaint.setStrokeWidth(stroke / 4f);
        for (float s = MIN_SPEED; s <= MAX_SPEED; s += 10f) {
            double angle = Math.toRadians(angleOf(s));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * (radius - stroke * 2f), cy + sin * (radius - stroke * 2f),
                    cx + cos * radius, cy + sin * radius, tickPaint);
        }

        needlePaint.setStrokeWidth(stroke / 2f);
        double needleAngle = Math.toRadians(angleOf(currentSpeed));
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needleAngle) * (radius - stroke * 3f),
                cy + (float) Math.sin(needleAngle) * (radius - stroke * 3f), needlePaint);
        canvas.drawCircle(cx, cy, stroke, needlePaint);
    }

    private float angleOf(float s) {
        return START_ANGLE + SWEEP_ANGLE * (s - MIN_SPEED) / (MAX_SPEED - MIN_SPEED);
    }
}
