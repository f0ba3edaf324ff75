/*
 * A strict-mode violation raised when a fragment is added to a container that is not a
 * FragmentContainerView; its message names both the fragment and the container.
 */
package app.fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.p_2;

public final class FragmentContainerViolation extends FragmentViolation {
    public FragmentContainerViolation(p_2 fragment, ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
    }
}
