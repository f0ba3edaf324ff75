package app.di;

public final class BaseUrlProvider extends l4.g_2 implements k4.p_2 {
    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public BaseUrlProvider() {
        super(2);
    }

    @Override
    public final Object g(Object $this$factory, Object it) {
        l4.f_2.f((h6.f_2) $this$factory, "$this$factory");
        l4.f_2.f((e6.a_2) it, "it");
        // Registered under the qualifier ParametersProvider asks for. The value must pass
        // RetrofitFactory's trailing-slash check.
        return "http://www.test.com";
    }
}
