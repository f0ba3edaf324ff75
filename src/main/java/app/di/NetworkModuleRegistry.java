package app.di;

public final class NetworkModuleRegistry {

    public static final d6.a_2 networkModule;

    static {
        NetworkModuleDeclarations declarations = NetworkModuleDeclarations.INSTANCE;
        // false means no eager instances; every binding in this module is a factory anyway.
        d6.a_2 module = new d6.a_2(false);
        declarations.h(module);
        networkModule = module;
    }
}
