/*
 * Abstract AuthRepository subtype whose constructor only forwards its int argument to the
 * superclass.
 */
package app.task;

import app.ui.stream.AuthRepository;

public abstract class PrimitiveTypeCodeBase extends AuthRepository {
    public PrimitiveTypeCodeBase(int i) {
        super(i);
    }
}
