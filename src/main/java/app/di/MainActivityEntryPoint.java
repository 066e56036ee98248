package app.di;

/**
 * The entry point MainActivityInjector looks the activity component up by; the activity component
 * (NyllActivityInjector) implements it.
 */
public interface MainActivityEntryPoint {
}
