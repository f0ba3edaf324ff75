/*
 * Strict-mode violations for reusing a fragment under a previous ID, or for adding one to a
 * container through a <fragment> tag. Each constructor builds a message naming the fragment and
 * either the ID or the container.
 */
package app.fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import l4.f_2;

public final class FragmentReuseException extends FragmentViolation {
    public FragmentReuseException(p_2 fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        // These calls come after super because the super call must come first, so the message is
        // already built by the time they run.
        f_2.f(fragment, "fragment");
        f_2.f(previousFragmentId, "previousFragmentId");
    }

    public FragmentReuseException(p_2 fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
    }
}
