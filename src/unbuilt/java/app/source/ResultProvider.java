/*
 * Declares one method, provide, which returns an h6.f_2 on each call.
 */
package app.source;

import h6.f_2;

public interface ResultProvider {
    f_2 provide();
}
