/*
 * Builds the network Koin module once, during class initialization, with createdAtStart false and
 * NetworkModuleDeclarations' bindings.
 */
package app.di;

import org.koin.core.module.Module;

public final class NetworkModuleRegistry {

    public static final Module networkModule;

    static {
        NetworkModuleDeclarations declarations = NetworkModuleDeclarations.INSTANCE;
        Module module = new Module(false);
        declarations.invoke(module);
        networkModule = module;
    }
}
