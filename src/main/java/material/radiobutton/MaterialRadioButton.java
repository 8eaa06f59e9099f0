package material.radiobutton;

import a.b.p.r;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.b.b_2;
import b.b.b.b.j;
import b.b.b.b.k;
import b.b.b.b.y.h;

/**
 * Radio button that can replace its button tint with one built from the theme's surface colors.
 * The built list is cached in e.
 */
public class MaterialRadioButton extends r {
    public static final int g = j.Widget_MaterialComponents_CompoundButton_RadioButton;
    public static final int[][] h_3 = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    public ColorStateList e;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context goes through h.b with the default style before super runs, so the superclass
        // already sees the wrapped context.
        super(h.b(context, attributeSet, b_2.radioButtonStyle, g), attributeSet, b_2.radioButtonStyle);
        // Attributes are read from getContext(), the wrapped context, and recycled as soon as the
        // flag is read.
        TypedArray attributes = h.b(getContext(), attributeSet, k.MaterialRadioButton, b_2.radioButtonStyle, g);
        this.useMaterialThemeColors = attributes.getBoolean(k.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    /**
     * Built once and reused, so later theme changes do not rebuild it. colors[i] pairs with state
     * set i of h_3, so both must keep the same length and order.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.e == null) {
            int colorControlActivated = a.b.k.r.a((View) this, b_2.colorControlActivated);
            int colorOnSurface = a.b.k.r.a((View) this, b_2.colorOnSurface);
            int colorSurface = a.b.k.r.a((View) this, b_2.colorSurface);
            int[] colors = new int[h_3.length];
            // Blend factors are 1.0 for the first state, 0.54 for the second and 0.38 for the last
            // two.
            colors[0] = a.b.k.r.a(colorSurface, colorControlActivated, 1.0f);
            colors[1] = a.b.k.r.a(colorSurface, colorOnSurface, 0.54f);
            colors[2] = a.b.k.r.a(colorSurface, colorOnSurface, 0.38f);
            colors[3] = a.b.k.r.a(colorSurface, colorOnSurface, 0.38f);
            this.e = new ColorStateList(h_3, colors);
        }
        return this.e;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only when no button tint is set yet, so an explicit tint wins.
        if (this.useMaterialThemeColors && a.b.k.r.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than restoring an earlier one.
        a.b.k.r.a(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
