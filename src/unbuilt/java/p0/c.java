/*
 * Reads shorts from buffer b at position c plus an offset, returning 0 once the offset reaches d.
 */
package p0;

import b1.z_2;

import java.nio.ByteBuffer;

public class c {
    public int a;
    public ByteBuffer b;
    public int c;
    public int d;

    public c() {
        if (z_2.q == null) {
            z_2.q = new z_2();
        }
    }

    public final int a(int offset) {
        return offset < d ? b.getShort(c + offset) : 0;
    }
}
