/*
 * A Runnable that logs a violation under the tag "FragmentStrictMode" together with its message,
 * then throws that same violation. Any thread that runs it ends with the violation thrown.
 */
package app.fragment.strictmode;

import android.util.Log;

import l4.f_2;

public final class PenaltyDeathRunnable implements Runnable {
    public final String message;
    public final FragmentViolation violation;

    public PenaltyDeathRunnable(String message, FragmentViolation violation) {
        this.message = message;
        this.violation = violation;
    }

    @Override
    public final void run() {
        FragmentViolation fragmentViolation = this.violation;
        f_2.f(fragmentViolation, "$violation");
        Log.e("FragmentStrictMode", f_2.j(this.message, "Policy violation with PENALTY_DEATH in "), fragmentViolation);
        // The throw is unconditional, so run never returns normally.
        throw fragmentViolation;
    }
}
