/*
 * Wraps another KeyListener and forwards every call to it, except that onKeyDown first offers the
 * DEL and FORWARD_DEL keys to i_2.a. When i_2.a returns true, the meta state of content is
 * adjusted and the key counts as handled, so the wrapped listener never sees it.
 */
package app.emoji.text;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.e_2;
import androidx.emoji2.text.i_2;

public final class EmojiKeyListener implements KeyListener {

    public static final class MetaStateHolder {
    }

    // All calls are delegated to this listener
    public final KeyListener keyListener;
    public final MetaStateHolder metaState;

    public EmojiKeyListener(final KeyListener keyListener) {
        this.metaState = new MetaStateHolder();
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled = false;
        final Object lock = e_2.i;
        final boolean isEditable;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The third argument is false for the backward delete key and true for forward delete.
            isEditable = i_2.a(content, event, false);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            isEditable = i_2.a(content, event, true);
        } else {
            // Other keys always go straight to the wrapped listener.
            isEditable = false;
        }
        if (isEditable) {
            // Resets the non-locked meta keys in content, such as a one-time shift, as a consumed
            // keypress should.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            handled = true;
        }
        // The wrapped listener only sees the key when it was not handled here
        return handled || keyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return keyListener.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return keyListener.onKeyOther(view, content, event);
    }
}
