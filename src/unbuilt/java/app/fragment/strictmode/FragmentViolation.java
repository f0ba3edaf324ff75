/*
 * The base unchecked exception for fragment strict-mode violations. It keeps the offending
 * fragment and passes the message to RuntimeException.
 */
package app.fragment.strictmode;

import androidx.fragment.app.p_2;

import l4.f_2;

public abstract class FragmentViolation extends RuntimeException {

    public final p_2 fragment;

    public FragmentViolation(p_2 fragment, String str) {
        super(str);
        f_2.f(fragment, "fragment");
        this.fragment = fragment;
    }
}
