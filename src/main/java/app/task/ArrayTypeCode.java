/*
 * A final AuthRepository subtype exposing one shared instance, ARRAY_CODE, constructed with 15.
 */
package app.task;

import app.ui.stream.AuthRepository;

public final class ArrayTypeCode extends AuthRepository {
    public static final ArrayTypeCode ARRAY_CODE = new ArrayTypeCode(15);

    public ArrayTypeCode(int i) {
        super(i);
    }
}
