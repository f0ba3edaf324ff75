package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseUrlProvider extends Lambda implements Function2 {
    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public BaseUrlProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Registered under the qualifier ParametersProvider asks for. The value must pass
        // RetrofitFactory's trailing-slash check.
        // The setting spycam.baseUrl points the app at another server, such as one on this machine.
        return System.getProperty("spycam.baseUrl", "http://www.test.com");
    }
}
