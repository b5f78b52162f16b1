package app.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import f6.b_2;

import h6.f_2;
import h6.i_2;
import h6.m_2;

import bratanix.info.detailappvahan.R;

import java.util.WeakHashMap;

import m0.f0_2;
import m0.k1_2;

public final class MaterialButtonHelper {
    /**
     * True on SDK 22 and below. There a shape change rebuilds the whole background instead of
     * updating layers in place.
     */
    public static final boolean isLegacy;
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
    public i_2 shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public boolean useSurfaceColor = false;
    public boolean ignoreStyle = false;
    public boolean insetDirty = false;
    public boolean visibleFill = true;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // Always true. getLayer and getShapeDrawable depend on this to know how the drawables are
        // nested.
        supportsRipple = true;
        isLegacy = sdk <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, i_2 shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    public final void setShapeAppearance(i_2 material) {
        this.shapeAppearance = material;
        // With ignoreStyle set, even legacy SDKs take the in-place path below.
        if (isLegacy && !this.ignoreStyle) {
            // Rebuild the background while keeping the current padding
            MaterialButton materialButton = this.button;
            WeakHashMap<View, k1_2> weakHashMap = f0_2.a;
            int paddingStart = f0_2.e_2.f(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = f0_2.e_2.e(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            f0_2.e_2.k(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Each lookup is null until updateBackground has built the layers.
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
     * Padding moves by the change in inset so the content keeps its distance from the inset edge.
     * Example: top padding 12, old inset 6, new inset 10 gives 16.
     */
    public final void updateInsets(int top, int bottom) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, k1_2> weakHashMap = f0_2.a;
        int paddingStart = f0_2.e_2.f(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = f0_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // Read before overwriting, because the padding shift needs the old values.
        int previousTop = this.insetTop;
        int previousBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // With ignoreStyle the insets are recorded and padding shifts, but the background is left
        // alone.
        if (!this.ignoreStyle) {
            updateBackground();
        }
        f0_2.e_2.k(this.button, paddingStart, (paddingTop + top) - previousTop, paddingEnd, (paddingBottom + bottom) - previousBottom);
    }

    /**
     * Layer order is a contract: 0 is the surface stroke and 1 is the filled background. They are
     * wrapped in an InsetDrawable and then a RippleDrawable with a shape mask. getLayer reads
     * these indexes.
     */
    public final void updateBackground() {
        int surfaceColor;
        MaterialButton materialButton = this.button;
        f_2 background = new f_2(this.shapeAppearance);
        background.i(this.button.getContext());
        e0.a_2.b_2.h(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            e0.a_2.b_2.i(background, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        background.j.k = width;
        background.invalidateSelf();
        f_2.b_2 state = background.j;
        if (state.d != colorStateList) {
            state.d = colorStateList;
            background.onStateChange(background.getState());
        }
        f_2 surfaceStroke = new f_2(this.shapeAppearance);
        // Transparent fill, so only this layer's stroke shows. Without useSurfaceColor its color
        // is 0 too.
        surfaceStroke.setTint(0);
        float surfaceWidth = this.strokeWidth;
        if (this.useSurfaceColor) {
            surfaceColor = m4.a_2.c(this.button, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }
        surfaceStroke.j.k = surfaceWidth;
        surfaceStroke.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        f_2.b_2 surfaceState = surfaceStroke.j;
        if (surfaceState.d != valueOf) {
            surfaceState.d = valueOf;
            surfaceStroke.onStateChange(surfaceStroke.getState());
        }
        Drawable internalBackground;
        if (supportsRipple) {
            // Tint -1 is opaque white, so the mask covers the whole shape.
            e0.a_2.b_2.g(this.maskDrawable = new f_2(this.shapeAppearance), -1);
            ColorStateList ripple = b_2.a(this.rippleColor);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceStroke, background});
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(ripple, insetDrawable, this.maskDrawable);
            internalBackground = rippleDrawable;
            // layers holds the ripple itself; getLayer unwraps its first child.
            this.layers = rippleDrawable;
        } else {
            f_2 mask = new f_2(this.shapeAppearance);
            f6.a_2.a_3 maskState = new f6.a_2.a_3(mask);
            e0.a_2.b_2.h(this.maskDrawable = new f6.a_2(maskState), b_2.a(this.rippleColor));
            LayerDrawable layerDrawable = this.layers = new LayerDrawable(new Drawable[]{surfaceStroke, background, this.maskDrawable});
            internalBackground = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(internalBackground);
        // Elevation and the button's current drawable state are applied to the new background
        // right away.
        f_2 layer = getLayer(false);
        if (layer != null) {
            layer.j(this.elevation);
            layer.setState(this.button.getDrawableState());
        }
    }

    /**
     * Changes nothing before updateBackground, and the surface layer is only touched when the
     * background layer exists.
     */
    public final void updateTints() {
        int surfaceColor;
        f_2 layer = getLayer(false);
        f_2 layer2 = getLayer(true);
        if (layer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            layer.j.k = width;
            layer.invalidateSelf();
            f_2.b_2 state = layer.j;
            if (state.d != colorStateList) {
                state.d = colorStateList;
                layer.onStateChange(layer.getState());
            }
            if (layer2 != null) {
                float surfaceWidth = this.strokeWidth;
                if (this.useSurfaceColor) {
                    surfaceColor = m4.a_2.c(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }
                layer2.j.k = surfaceWidth;
                layer2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                f_2.b_2 surfaceState = layer2.j;
                if (surfaceState.d != valueOf) {
                    surfaceState.d = valueOf;
                    layer2.onStateChange(layer2.getState());
                }
            }
        }
    }

    /**
     * Returns the last layer: index 2 in a three-layer stack, otherwise index 1, which follows the
     * ripple's content. Null with fewer than two layers.
     */
    public final m_2 getShapeDrawable() {
        LayerDrawable layerDrawable = this.layers;
        m_2 shapeable = null;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layers.getNumberOfLayers() > 2) {
                shapeable = (m_2) this.layers.getDrawable(2);
            } else {
                shapeable = (m_2) this.layers.getDrawable(1);
            }
        }
        return shapeable;
    }

    /**
     * true gives the surface stroke (index 0) and false the background (index 1). Null until
     * layers exists.
     */
    public final f_2 getLayer(boolean surfaceLayer) {
        int index;
        LayerDrawable layerDrawable = this.layers;
        f_2 layer = null;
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
            layer = (f_2) layerDrawable.getDrawable(index);
        }
        return layer;
    }
}
