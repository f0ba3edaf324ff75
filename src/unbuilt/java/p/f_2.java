/*
 * Widget whose only anchor, u0, fills S and every slot of R, with v0 choosing d_2.J or d_2.K for
 * it. Its placement comes from the first of s0 (against the start anchor), t0 (negated, against
 * the end anchor) or r0 (a row coefficient) that is not -1. b turns that choice into container
 * calls, and G writes the result back into a0 or b0.
 */
package p;

import java.util.ArrayList;

public final class f_2 extends d_2 {

    public float r0 = -1.0F;

    public c u0 = d_2.K;

    public int s0 = -1;

    public int t0 = -1;
    public boolean w0;

    public int v0;

    public f_2() {
        v0 = 0;
        S.clear();
        S.add(u0);
        int length = R.length;
        for (int i = 0; i < length; i++) {
            R[i] = u0;
        }
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final boolean u() {
        return w0;
    }

    @Override
    public final boolean v() {
        return w0;
    }

    /**
     * Any v0 other than 1 selects d_2.K. For example, H(1) from the default state swaps to d_2.J
     * and rewrites S and every R slot, while a repeated H(1) returns at once.
     */
    public final void H(int v0) {
        if (this.v0 == v0) {
            return;
        }

        this.v0 = v0;
        ArrayList<c> mAnchor = S;
        mAnchor.clear();
        u0 = this.v0 == 1 ? d_2.J : d_2.K;
        mAnchor.add(u0);
        int mAnchorSize = R.length;
        for (int i = 0; i < mAnchorSize; i++) {
            R[i] = u0;
        }
    }

    @Override
    public final c g(c.a_2 anchorType) {
        // Ordinals 1 and 3 expose the anchor only when v0 is 1, and ordinals 2 and 4 only when v0
        // is 0. Every other ordinal or mismatch gives null.
        int idx = anchorType.ordinal();
        switch (idx) {
            case 1:
            case 3:
                if (v0 == 1) {
                    return u0;
                }
                return null;
            case 2:
            case 4:
                if (v0 == 0) {
                    return u0;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void b(n.c container, boolean needs) {
        // V must be null or an e_2, since the cast runs before the null check.
        e_2 mParent = (e_2) V;
        if (mParent == null) {
            return;
        }
        c start = mParent.g(c.a_2.LEFT);
        c end = mParent.g(c.a_2.RIGHT);
        d_2 parentWidget = V;
        boolean isParentWrapContent = parentWidget != null && parentWidget.U[0] == 2;

        // With v0 0 it uses the parent's TOP and BOTTOM and its U[1] flag; otherwise it uses LEFT,
        // RIGHT and U[0].
        if (v0 == 0) {
            start = mParent.g(c.a_2.TOP);
            end = mParent.g(c.a_2.BOTTOM);
            parentWidget = V;
            isParentWrapContent = parentWidget != null && parentWidget.U[1] == 2;
        }
        // When w0 is set and the anchor's c flag is true, the guide is tied to the anchor's c()
        // value and w0 is cleared. The s0, t0 and r0 branches are then skipped for this pass.
        if (w0) {
            c anchor = this.u0;
            if (anchor.c) {
                n.g_2 guide = container.l(anchor);
                container.d(guide, this.u0.c());
                if (s0 != -1) {
                    if (isParentWrapContent) {
                        container.f(container.l(end), guide, 0, 5);
                    }
                } else if (t0 != -1 && isParentWrapContent) {
                    n.g_2 guideEnd = container.l(end);
                    container.f(guide, container.l(start), 0, 5);
                    container.f(guideEnd, guide, 0, 5);
                }

                w0 = false;
                return;
            }
        }

        if (s0 != -1) {
            n.g_2 guide = container.l(u0);
            container.e(guide, container.l(start), s0, 8);
            if (isParentWrapContent) {
                container.f(container.l(end), guide, 0, 5);
            }
        } else if (t0 != -1) {
            n.g_2 guide = container.l(u0);
            n.g_2 guideEnd = container.l(end);
            container.e(guide, guideEnd, -t0, 8);
            if (isParentWrapContent) {
                container.f(guide, container.l(start), 0, 5);
                container.f(guideEnd, guide, 0, 5);
            }
        } else if (r0 != -1.0F) {
            n.g_2 guide = container.l(u0);
            n.g_2 guideEnd = container.l(end);
            float ratio = r0;
            n.b_2 row = container.m();
            row.d.d(guide, -1.0F);
            row.d.d(guideEnd, ratio);
            container.c(row);
        }
    }

    @Override
    public final void G(n.c container, boolean needs) {
        if (V == null) {
            return;
        }
        c start = u0;
        // With v0 1 this value goes into a0, the parent's i() is passed to B and E gets 0.
        // Otherwise b0 gets the value and E gets the parent's k().
        int size = n.c.o(start);
        if (v0 == 1) {
            a0 = size;
            b0 = 0;
            B(V.i());
            E(0);
        } else {
            a0 = 0;
            b0 = size;
            E(V.k());
            B(0);
        }
    }
}
