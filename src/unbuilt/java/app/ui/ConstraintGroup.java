/*
 * A ConstraintLayout helper that can pass its own visibility and elevation on to other views. i
 * reads two flags from styled attributes. onAttachedToWindow uses those flags to set the
 * visibility of the views it finds through b and c, and to add to their translationZ. setElevation
 * and setVisibility call f with a ConstraintLayout parent after changing this view.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import oblanex.AssetUtils;

public abstract class ConstraintGroup extends androidx.constraintlayout.widget.a_2 {
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public final void g(ConstraintLayout layout) {
        f(layout);
    }

    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        // With null attrs, both flags stay false and attaching does nothing.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AssetUtils.K);
            final int N = a.getIndexCount();
            // note which of this helper's properties are copied to the referenced views
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                // Attribute indices 6 and 22 turn on the two flags; every other index is ignored.
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled once reading is done, as the Android API expects.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing unless at least one flag is set and the parent is a ConstraintLayout.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Walks the first c entries of b and looks up each one in layout.b. Entries with
                // no view found are skipped.
                for (int i = 0; i < this.c; i++) {
                    final int referencedId = this.b[i];
                    View view = layout.b.get(referencedId);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added on top of the view's existing translationZ, and only
                        // when it is positive. For example, a translationZ of 2 with an elevation
                        // of 4 becomes 6.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            f((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            f((ConstraintLayout) parent);
        }
    }

    /**
     * Passes null to the superclass constructor.
     */
    protected ConstraintGroup() {
        super(null);
    }
}
