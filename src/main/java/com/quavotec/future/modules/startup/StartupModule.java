/*
 * Exposes a static init entry point whose body does nothing.
 */
package com.quavotec.future.modules.startup;

public class StartupModule {
    public static void init() {
    }
}
