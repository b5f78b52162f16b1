/*
 * Builds and maintains a MaterialButton's background from the shape, tint, stroke, ripple and
 * inset fields. updateBackground assembles a fill layer and a surface-stroke layer, insets them,
 * wraps them in a ripple, sets the result on the button and keeps the outer drawable in layers.
 * getLayer and getShapeDrawable look back into that structure, so they return null until
 * updateBackground has run. setShapeAppearance, updateInsets and updateTints apply later changes,
 * either by rebuilding or by editing existing layers. Fields should be set before
 * updateBackground, which reads all of them.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import bratanix.info.detailappvahan.R;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and below. On those versions a shape change rebuilds the whole background
     * instead of editing layers.
     */
    public static final boolean isLegacy;
    /**
     * Always true, so updateBackground builds a RippleDrawable and getLayer unwraps the
     * InsetDrawable inside it.
     */
    public static final boolean supportsRipple;
    public boolean toggled;
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    public int cornerRadius;
    public int elevation;
    public Drawable maskDrawable;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public LayerDrawable layers;
    public ColorStateList rippleColor;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    /**
     * When true, the lower stroke layer uses the theme's colorSurface. Otherwise it is
     * transparent.
     */
    public boolean useSurfaceColor = false;
    public boolean ignoreStyle = false;
    public boolean insetDirty = false;
    public boolean visibleFill = true;

    static {
        int sdk = Build.VERSION.SDK_INT;
        supportsRipple = true;
        isLegacy = sdk <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    public final void setShapeAppearance(ShapeAppearanceModel material) {
        this.shapeAppearance = material;
        // Padding is saved before and restored after, because setBackground can apply the new
        // drawable's padding to the view.
        if (isLegacy && !this.ignoreStyle) {
            // Rebuild the background while keeping the current padding
            MaterialButton materialButton = this.button;
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // On newer APIs each existing drawable is reshaped in place: the fill layer, the
        // surface-stroke layer and the ripple mask. This keeps the ripple clipped to the same
        // outline.
        if (getLayer(false) != null) {
            getLayer(false).setShapeAppearanceModel(material);
        }
        if (getLayer(true) != null) {
            getLayer(true).setShapeAppearanceModel(material);
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(material);
        }
    }

    /**
     * Keeps the content at the same distance from the visible shape by shifting padding by the
     * change in inset. With an old top inset of 6, a new one of 10 and top padding of 20, the top
     * padding becomes 24.
     */
    public final void updateInsets(int top, int bottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int previousTop = this.insetTop;
        int previousBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.ignoreStyle) {
            // With ignoreStyle set, the background is not rebuilt, but the new insets are stored
            // for the next rebuild and the padding still shifts.
            updateBackground();
        }
        ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + top) - previousTop, paddingEnd, (paddingBottom + bottom) - previousBottom);
    }

    public final void updateBackground() {
        int surfaceColor;
        MaterialButton materialButton = this.button;
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        background.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        background.setStrokeWidth(width);
        background.invalidateSelf();
        // The comparison is by reference, so setStrokeColor runs whenever a different
        // ColorStateList object is given.
        if (background.getStrokeColor() != colorStateList) {
            background.setStrokeColor(colorStateList);
        }
        MaterialShapeDrawable surfaceStroke = new MaterialShapeDrawable(this.shapeAppearance);
        // Transparent fill, so only this layer's stroke shows. Without useSurfaceColor its color
        // is transparent too.
        surfaceStroke.setTint(Color.TRANSPARENT);
        float surfaceWidth = this.strokeWidth;
        if (this.useSurfaceColor) {
            surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
        } else {
            surfaceColor = Color.TRANSPARENT;
        }
        surfaceStroke.setStrokeWidth(surfaceWidth);
        surfaceStroke.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        if (surfaceStroke.getStrokeColor() != valueOf) {
            surfaceStroke.setStrokeColor(valueOf);
        }
        Drawable internalBackground;
        if (supportsRipple) {
            // An opaque white tint makes the mask cover the whole shape.
            DrawableCompat.setTint(this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance), Color.WHITE);
            ColorStateList ripple = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // The surface stroke is index 0 and the fill is index 1. getLayer relies on these
            // indices.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceStroke, background});
            // The insets shrink the drawn shape inside the button bounds. updateInsets compensates
            // for them in the padding.
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            // layers holds the RippleDrawable itself, whose layer 0 is this InsetDrawable and
            // whose layer 1 is the mask.
            RippleDrawable rippleDrawable = new RippleDrawable(ripple, insetDrawable, this.maskDrawable);
            internalBackground = rippleDrawable;
            this.layers = rippleDrawable;
        } else {
            DrawableCompat.setTintList(this.maskDrawable = new RippleDrawableCompat(this.shapeAppearance), RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            LayerDrawable layerDrawable = this.layers = new LayerDrawable(new Drawable[]{surfaceStroke, background, this.maskDrawable});
            internalBackground = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setBackground(internalBackground);
        // Elevation and the current drawable state are applied to the new fill layer. Without
        // this, shadow and state colours would reset until the next state change.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation(this.elevation);
            layer.setState(this.button.getDrawableState());
        }
    }

    /**
     * Updates only stroke width and stroke colours on the existing layers, without a rebuild. The
     * surface layer is touched only when the fill layer exists.
     */
    public final void updateTints() {
        int surfaceColor;
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            layer.setStrokeWidth(width);
            layer.invalidateSelf();
            if (layer.getStrokeColor() != colorStateList) {
                layer.setStrokeColor(colorStateList);
            }
            if (layer2 != null) {
                float surfaceWidth = this.strokeWidth;
                if (this.useSurfaceColor) {
                    surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = Color.TRANSPARENT;
                }
                layer2.setStrokeWidth(surfaceWidth);
                layer2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                if (layer2.getStrokeColor() != valueOf) {
                    layer2.setStrokeColor(valueOf);
                }
            }
        }
    }

    /**
     * With the ripple, layers has two entries, so this returns the mask at index 1. A three-layer
     * stack would return index 2. It returns null before updateBackground runs.
     */
    public final Shapeable getShapeDrawable() {
        LayerDrawable layerDrawable = this.layers;
        Shapeable shapeable = null;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layers.getNumberOfLayers() > 2) {
                shapeable = (Shapeable) this.layers.getDrawable(2);
            } else {
                shapeable = (Shapeable) this.layers.getDrawable(1);
            }
        }
        return shapeable;
    }

    /**
     * true selects the surface-stroke layer at index 0, and false selects the fill at index 1. It
     * returns null while layers is unset or empty.
     */
    public final MaterialShapeDrawable getLayer(boolean surfaceLayer) {
        int index;
        LayerDrawable layerDrawable = this.layers;
        MaterialShapeDrawable layer = null;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // With ripple support the layers are wrapped in an InsetDrawable inside the ripple
            if (supportsRipple) {
                layerDrawable = (LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable();
            }
            if (surfaceLayer) {
                index = 0;
            } else {
                index = 1;
            }
            layer = (MaterialShapeDrawable) layerDrawable.getDrawable(index);
        }
        return layer;
    }
}
