/*
 * Writes log records to android.util.Log. The level's ordinal picks the priority method, and the
 * presence of a throwable picks the overload. Any exception raised while doing so is caught, and
 * the same record goes to the fallback sink instead.
 */
package app.logging;

import android.util.Log;

import c6.NoWhenBranchException;

public final class AndroidLogSink extends LogSink {
    /**
     * Secondary sink created with each instance. It receives a record only when the platform call
     * throws.
     */
    public final CatalogOption fallback = new CatalogOption();

    @Override
    public final void log(LogLevel level, String message, String tag, Throwable throwable) {
        try {
            // Without a throwable the two-argument overloads are used, and ordinals 0 to 5 map in
            // order to verbose, debug, info, warn, error and wtf.
            if (throwable == null) {
                switch (level.ordinal()) {
                    case 0:
                        Log.v(tag, message);
                        return;
                    case 1:
                        Log.d(tag, message);
                        return;
                    case 2:
                        Log.i(tag, message);
                        return;
                    case 3:
                        Log.w(tag, message);
                        return;
                    case 4:
                        Log.e(tag, message);
                        return;
                    case 5:
                        Log.wtf(tag, message);
                        return;
                    default:
                        // An ordinal above 5 throws NoWhenBranchException from inside the try, so
                        // adding a level to the enum needs a matching case in both switches.
                        throw new NoWhenBranchException();
                }
            }
            // With a throwable the same ordinal order is kept, using the three-argument overloads
            // that also print the stack trace.
            switch (level.ordinal()) {
                case 0:
                    Log.v(tag, message, throwable);
                    return;
                case 1:
                    Log.d(tag, message, throwable);
                    return;
                case 2:
                    Log.i(tag, message, throwable);
                    return;
                case 3:
                    Log.w(tag, message, throwable);
                    return;
                case 4:
                    Log.e(tag, message, throwable);
                    return;
                case 5:
                    Log.wtf(tag, message, throwable);
                    return;
                default:
                    throw new NoWhenBranchException();
            }
        } catch (Exception e) {
            // Fall back to the secondary sink when the platform logger fails.
            fallback.log(level, message, tag, throwable);
        }
    }
}
