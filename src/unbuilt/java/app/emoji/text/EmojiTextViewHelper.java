/*
 * Adds or removes an EmojiInputFilter in a TextView's filters, and wraps or unwraps its
 * transformation method in an EmojiTransformationMethod, following an enabled flag. The
 * constructor always builds a CompatHelper, which checks e_2.j before each call. While j is null,
 * applyFilters returns the array unchanged, onEnabledChanged does nothing and setEnabled only
 * records the flag. Once j is set, calls go to EnabledHelper, which does the array and
 * transformation work.
 */
package app.emoji.text;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.e_2;

public final class EmojiTextViewHelper {

    public final HelperBase helper;

    public EmojiTextViewHelper(final TextView textView) {
        super();
        if (textView == null) {
            // Rejects a null view at construction instead of failing later inside a helper.
            throw new NullPointerException("textView cannot be null");
        }
        helper = new CompatHelper(textView);
    }

    /**
     * Each base method throws a NullPointerException, and both subclasses override all three.
     */
    public static class HelperBase {

        public InputFilter[] applyFilters(InputFilter[] filters) {
            throw null;
        }

        public void onEnabledChanged(boolean enabled) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

    }

    public static final class EnabledHelper extends HelperBase {
        public final EmojiInputFilter filter;
        /**
         * Starts true, so the first applyFilters adds this helper's filter.
         */
        public boolean enabled;
        public final TextView textView;

        public EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] filters) {
            // When disabled, every EmojiInputFilter is removed, including ones owned by other
            // helpers, since the test is by type.
            if (!enabled) {
                // Records the index of each EmojiInputFilter; the copy loop then skips those
                // indexes through indexOfKey.
                SparseArray<EmojiInputFilter> getEmojiInputFilter = new SparseArray<>(1);
                for (int i = 0; i < filters.length; ++i) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        getEmojiInputFilter.put(i, (EmojiInputFilter) filters[i]);
                    }
                }

                if (getEmojiInputFilter.size() != 0) {
                    final int len = filters.length;
                    // With filters [A, E, B] and E at index 1, the new array has length 3 - 1 = 2
                    // and holds [A, B].
                    final InputFilter[] updatedFilter = new InputFilter[len - getEmojiInputFilter.size()];
                    int count = 0;
                    for (int i = 0; i < len; ++i) {
                        if (getEmojiInputFilter.indexOfKey(i) < 0) {
                            updatedFilter[count++] = filters[i];
                        }
                    }
                    return updatedFilter;
                }
                // With no EmojiInputFilter present, the same array comes back.
                return filters;
            } else {
                // When enabled, the check is by identity with this helper's own filter, so an
                // EmojiInputFilter from another helper does not count, and this one is still
                // added.
                int count = 0;
                final int len = filters.length;

                // check that EmojiInputFilter exists
                for (int i = 0; i < len; ++i) {
                    if (filters[i] == this.filter) {
                        count++;
                        break;
                    }
                }

                if (count != 0) {
                    // if it exists don't do anything
                    return filters;
                }

                // if not add it
                final InputFilter[] newFilters = new InputFilter[len + 1];
                System.arraycopy(filters, 0, newFilters, 0, len);
                // Appended last, so it runs after the filters already set.
                newFilters[len] = filter;
                return newFilters;
            }
        }

        @Override
        public final void onEnabledChanged(boolean enabled) {
            // Re-wraps only when enabling; disabling through this path leaves the transformation
            // method as it is.
            if (enabled) {
                updateTransformationMethod();
            }
        }

        @Override
        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
            // The transformation is updated first, then the filters; setFilters is called even
            // when applyFilters returns the same array.
            updateTransformationMethod();
            textView.setFilters(this.applyFilters(textView.getFilters()));
        }

        public final void updateTransformationMethod() {
            final TextView textView = this.textView;
            TransformationMethod currentMethod = textView.getTransformationMethod();

            if (enabled) {
                // A password transformation is never wrapped, and an existing wrapper is not
                // wrapped twice.
                if (!(currentMethod instanceof EmojiTransformationMethod)
                        && !(currentMethod instanceof PasswordTransformationMethod)) {
                    currentMethod = new EmojiTransformationMethod(currentMethod);
                }
            } else if (currentMethod instanceof EmojiTransformationMethod) {
                // Unwraps one level and restores the delegate, which may be null.
                currentMethod = ((EmojiTransformationMethod) currentMethod).delegate;
            }
            textView.setTransformationMethod(currentMethod);
        }
    }

    public static final class CompatHelper extends HelperBase {
        public final EnabledHelper enabledHelper;

        public CompatHelper(TextView textView) {
            enabledHelper = new EnabledHelper(textView);
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] filters) {
            if (!(e_2.j != null)) {
                return filters;
            }
            return enabledHelper.applyFilters(filters);
        }

        @Override
        public final void onEnabledChanged(boolean enabled) {
            if (!(e_2.j != null)) {
                return;
            }
            enabledHelper.onEnabledChanged(enabled);
        }

        @Override
        public final void setEnabled(boolean enabled) {
            if (!(e_2.j != null)) {
                // Before j is set, only the flag is stored; the filters and transformation method
                // stay as they are until a later call made once j is non-null.
                enabledHelper.enabled = enabled;
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

    }
}
