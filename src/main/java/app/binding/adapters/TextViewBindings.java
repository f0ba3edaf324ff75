/*
 * Updates a TextView's text only when the new string differs from what is shown, so repeated
 * bindings with equal text skip setText and the layout work it triggers.
 */
package app.binding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewBindings {
	public static void setTextIfChanged(TextView view, String text) {
		CharSequence currentText = view.getText();
		// The same reference, or null text over an empty view, counts as unchanged.
		if (text != currentText && (text != null || currentText.length() != 0)) {
			if ((Object) text instanceof Spanned) {
				if (text.equals(currentText)) {
					return;
				}
			} else {
				// compare the new text with the current one character by character
				boolean changed = true;
				// If exactly one side is null, changed stays true; if both are null, nothing
				// changed.
				if ((text == null) == (currentText == null)) {
					if (text != null) {
						int length = text.length();
						// Example: "abc" over "abd" has equal length but differs at index 2, so
						// setText runs; "abc" over "abc" returns early.
						if (length == currentText.length()) {
							changed = false;
							for (int i = 0; i < length; i++) {
								if (text.charAt(i) != currentText.charAt(i)) {
									changed = true;
									break;
								}
							}
						}
					} else {
						changed = false;
					}
				}
				if (!changed) {
					return;
				}
			}
			view.setText(text);
		}
	}
}
