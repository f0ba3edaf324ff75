/*
 * A shared no-argument function object that does nothing and returns Unit, used wherever a
 * callback is required but no reaction is wanted.
 */
package app.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0
{
    public static final UnitCallback INSTANCE = new UnitCallback();
    
    public UnitCallback() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
