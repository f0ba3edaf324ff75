package app.emoji.text;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.e_2;

import java.lang.ref.WeakReference;

/** Input filter that runs emoji processing on text entered into a TextView. */
public final class EmojiInputFilter implements InputFilter {

    /** TextView that this filter is attached to. */
    public final TextView view;

    /** Cache the callback to avoid repeated allocations. */
    public RefreshTask callback;

    public EmojiInputFilter(TextView view) {
        this.view = view;
    }

    /**
     * Edit mode, and every state except 0, 1 and 3, return the source as is. Only state 1 changes
     * it, and then only the inserted part. States 0 and 3 return the source too, but register a
     * task that processes the text later.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        final TextView view = this.view;

        // Don't modify when editing in the IDE
        if (view.isInEditMode()) {
            return charSequence;
        }

        switch (e_2.a().b()) {
            case 1:
                // Text that only puts the view's own text back into an empty field is left alone
                boolean markAsReplaced = !(dend == 0 && dstart == 0 && dest.length() == 0
                        && charSequence == view.getText());
                // The slice is taken before f runs, so f always sees offsets 0..length of the
                // inserted text. For example, start 2 and end 5 give a 3-char sequence processed
                // as 0..3.
                if (markAsReplaced && charSequence != null) {
                    if (start != 0 || end != charSequence.length()) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    charSequence = e_2.a().f(0, charSequence.length(), charSequence);
                }
                return charSequence;

            case 0:
            case 3:
                // If we haven't attached listener, now is good time to do that
                e_2 emoji2 = e_2.a();
                // One task per filter is reused, so g receives the same instance on every
                // keystroke made in state 0 or 3.
                if (callback == null) {
                    callback = new RefreshTask(view, this);
                }
                emoji2.g(callback);
                break;
        }

        return charSequence;
    }

    /**
     * Passed to e_2.g. The weak references stop this task from keeping the view or the filter
     * alive.
     */
    public static final class RefreshTask extends e_2.e_3 {
        public final WeakReference viewRef;
        public final WeakReference filterRef;

        public RefreshTask(TextView view, EmojiInputFilter filter) {
            super();
            viewRef = new WeakReference(view);
            filterRef = new WeakReference(filter);
        }

        @Override
        public final void a() {
            final TextView view = (TextView) viewRef.get();
            final InputFilter filter = (InputFilter) filterRef.get();

            if (filter == null || view == null) {
                return; // could be collected or us not attached anymore
            }

            // we should be still attached as an input filter, otherwise we probably removed
            // filter without removing listener.
            boolean attached = false;
            final InputFilter[] filters = view.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; ++i) {
                    if (filters[i] == filter) {
                        attached = true;
                        break;
                    }
                }
            }

            // Reprocessing needs both: the view must still list this filter and must be attached
            // to a window.
            if (attached && view.isAttachedToWindow()) {
                // Process the whole current text of the view again
                final e_2 emoji2 = e_2.a();
                final CharSequence current = view.getText();
                final CharSequence text = emoji2.f(0, current == null ? 0 : current.length(), current);

                // Store current selection if it exists
                final int selectionStart = Selection.getSelectionStart(text);
                final int selectionEnd = Selection.getSelectionEnd(text);

                // The selection is read from the processed text before setText and written back to
                // that same object afterwards, not to view.getText().
                view.setText(text);

                if (text instanceof Spannable) {
                    final Spannable spannable = (Spannable) text;
                    // getSelectionStart and getSelectionEnd return -1 when there is no selection
                    // span, so each bound is restored only when it exists.
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        // If there is a selection: set it back
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                    } else if (selectionStart >= 0) {
                        // Only start is selected, probably cursor
                        Selection.setSelection(spannable, selectionStart);
                    } else if (selectionEnd >= 0) {
                        // Only end is selected, probably cursor
                        Selection.setSelection(spannable, selectionEnd);
                    }
                }
            }

        }
    }
}
