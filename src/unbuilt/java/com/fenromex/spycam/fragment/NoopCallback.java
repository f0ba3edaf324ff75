/*
 * Zero-argument Function0 whose invoke returns Unit and does nothing else; the shared INSTANCE can
 * be reused wherever such a callback is needed.
 */
package com.fenromex.spycam.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing
public final class NoopCallback extends Lambda implements Function0 {

    public static final NoopCallback INSTANCE = new NoopCallback();

    public NoopCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
