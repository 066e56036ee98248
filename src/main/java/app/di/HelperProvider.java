package app.di;

/**
 * Every get() call returns a new i9.h_2; this class holds no instance of its own.
 */
public final class HelperProvider implements m9.c_2 {
    @Override
    public final Object get() {
        return new i9.h_2();
    }
}
