package app.compose;

import androidx.compose.ui.text.style.TextAlign;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Library functions called in their compiled form, for the auth set's files (see LoweredCalls):
 * the boxing of a TextAlign value, which Kotlin marks synthetic, reached by reflection.
 */
public final class LoweredCallsAuth {
    private static final Method TEXT_ALIGN_BOX = method(TextAlign.class, "box-impl", int.class);

    private LoweredCallsAuth() {
    }

    /** Boxes a TextAlign value (1 Left, 2 Right, 3 Center, ...) as a TextAlign object. */
    public static TextAlign TextAlign_box(int value) {
        return (TextAlign) invoke(TEXT_ALIGN_BOX, null, value);
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(owner.getName() + "." + name);
        }
    }

    private static Object invoke(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }
}
