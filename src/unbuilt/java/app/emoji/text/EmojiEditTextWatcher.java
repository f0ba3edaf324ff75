/*
 * Text watcher for an EditText: on each change it hands the inserted range to the object from
 * e_2.a() when its b() returns 1, or registers a ReprocessCallback through g() when b() returns 0
 * or 3. When that callback's a() runs, reprocess passes the whole editable text to f() and puts
 * the selection back. The callback holds the EditText only weakly and is created once per watcher,
 * then reused.
 */
package app.emoji.text;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.e_2;

import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Set to false in the constructor and final, so processing here also needs e_2.j to be
     * non-null.
     */
    public final boolean checkLoaded;

    /**
     * Whether text changes are processed.
     */
    public boolean enabled;

    /**
     * Installed callback instance.
     */
    public ReprocessCallback callback;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.checkLoaded = false;
        this.enabled = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        final EditText editText = this.editText;
        // Don't modify when editing in the IDE
        if (editText.isInEditMode()) {
            return;
        }

        // True when disabled, or when e_2.j is null, since checkLoaded is false; for example,
        // enabled with j set gives false, so processing goes on.
        final boolean defaultAction = !enabled || (!checkLoaded && !(e_2.j != null));

        // Deletions are skipped: replacing 5 characters with 2 gives before 5 > count 2, so
        // nothing runs. Only Spannable text can be passed to f, because f works on the text in
        // place here.
        if (!(defaultAction || before > count) && charSequence instanceof Spannable) {
            // Any value of b() other than 0, 1 or 3 leaves the text untouched.
            switch (e_2.a().b()) {
                case 1:
                    final Spannable spannable = (Spannable) charSequence;
                    // Only the inserted range is passed; start 3 with count 2 covers indexes 3 up
                    // to 5.
                    e_2.a().f(start, start + count, spannable);
                    break;

                case 0:
                case 3:
                    // If we haven't attached listener, now is good time to do that
                    e_2 emoji2 = e_2.a();
                    // The callback is created once; the same instance goes to g on every later
                    // change.
                    if (callback == null) {
                        this.callback = new ReprocessCallback(editText);
                    }
                    emoji2.g(callback);
                    break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * Processes the whole text of the EditText again when the load state is 1.
     */
    public static void reprocess(final EditText editText, int loadState) {
        // ReprocessCallback always passes 1; any other value returns at once.
        if (loadState != 1) {
            return;
        }

        // The EditText may already be gone, since the callback holds it only weakly, or it may be
        // detached from its window.
        if (editText == null || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        // Positions are read before f runs and written back after, so the cursor stays put; a
        // missing selection reads as -1, which the checks below skip.
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        final e_2 get = e_2.a();
        // A null editable is passed with an end of 0.
        get.f(0, editable == null ? 0 : editable.length(), editable);
        // restore the selection
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }

    }

    public static final class ReprocessCallback extends e_2.e_3 {
        public final WeakReference editTextRef;

        public ReprocessCallback(EditText editText) {
            super();
            // The weak reference keeps a registered callback from holding the EditText in memory.
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public final void a() {
            EmojiEditTextWatcher.reprocess((EditText) editTextRef.get(), 1);
        }
    }

}
