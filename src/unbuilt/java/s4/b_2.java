/*
 * Subclass of e1_2 that adds only an empty public constructor.
 */
package s4;

import oblanex.e1_2;

public class b_2 extends e1_2
{
    public b_2() {
    }
}
