/*
 * Widget holding child widgets in r0. H recurses into children that are themselves j_2, w clears
 * the children before the superclass step, and y passes the container to this widget and then to
 * each child.
 */
package p;

import b1.r_2;

import java.util.ArrayList;

public class j_2 extends d_2 {

    public ArrayList<d_2> r0 = new ArrayList<d_2>();

    public void H() {
        if (r0 == null) return;
        int size = r0.size();
        for (int i = 0; i < size; i++) {
            d_2 child = r0.get(i);
            if (child instanceof j_2) {
                ((j_2) child).H();
            }
        }
    }

    @Override
    public void w() {
        r0.clear();
        super.w();
    }

    @Override
    public final void y(r_2 container) {
        super.y(container);
        int size = r0.size();
        for (int i = 0; i < size; i++) {
            d_2 child = r0.get(i);
            child.y(container);
        }
    }
}
