/*
 * A final AuthRepository subtype exposing one shared instance, UNIT_CODE, constructed with 15.
 */
package app.task;

import app.ui.stream.AuthRepository;

public final class UnitTypeCode extends AuthRepository {
    public static final UnitTypeCode UNIT_CODE = new UnitTypeCode(15);

    public UnitTypeCode(int i) {
        super(i);
    }
}
