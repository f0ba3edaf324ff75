package app.di;

public final class ModuleRegistry {

    public static final d6.a_2 coreModule;

    static {
        CoreModuleDeclarations declarations = CoreModuleDeclarations.INSTANCE;
        // false becomes the module's a flag, which CoreModuleDeclarations reads as createdAtStart,
        // so no singleton here is added to the eager set.
        d6.a_2 module = new d6.a_2(false);
        declarations.h(module);
        coreModule = module;
    }
}
