/*
 * Transformation method that first applies the wrapped delegate, if there is one, and then passes
 * the whole result to f() when e_2.a().b() returns 1. Focus changes go only to the delegate.
 */
package app.emoji.text;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.e_2;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod method) {
        this.delegate = method;
    }

    @Override
    public final CharSequence getTransformation(CharSequence sourceText, View view) {
        // In the layout editor, the source text comes back as is, and the delegate is skipped too.
        if (view.isInEditMode()) {
            return sourceText;
        }

        CharSequence transformed = sourceText;

        if (delegate != null) {
            transformed = delegate.getTransformation(transformed, view);
        }

        // A null result from the delegate comes back as null, and any value of b() other than 1
        // returns the delegate's output unchanged.
        if (transformed != null) {
            switch (e_2.a().b()) {
                case 1:
                    final e_2 emoji2 = e_2.a();
                    transformed = emoji2.f(0, transformed.length(), transformed);
                    break;
            }
        }

        return transformed;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
