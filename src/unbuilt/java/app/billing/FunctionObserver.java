/*
 * Wraps a one-argument function so its result is dropped: invoke calls the wrapped function with
 * the argument and always returns UnitValue.INSTANCE.
 */
package app.billing;

import core.UnitValue;
import functions.OneArgFunction;
import jvm.LambdaBase;

public final class FunctionObserver extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<Object, UnitValue> function;

    public FunctionObserver(OneArgFunction function) {
        super(1);
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        this.function.invoke(obj);
        return UnitValue.INSTANCE;
    }
}
