package app.di;

import org.koin.core.module.Module;

public final class ModuleRegistry {

    public static final Module coreModule;

    static {
        CoreModuleDeclarations declarations = CoreModuleDeclarations.INSTANCE;
        // false becomes the module's createdAtStart flag, which CoreModuleDeclarations reads, so
        // no singleton here is added to the eager set.
        Module module = new Module(false);
        declarations.invoke(module);
        coreModule = module;
    }
}
