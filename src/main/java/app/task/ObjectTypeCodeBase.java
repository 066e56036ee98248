/*
 * Abstract AuthRepository subtype whose constructor only forwards its int argument to the
 * superclass.
 */
package app.task;

import app.ui.stream.AuthRepository;

public abstract class ObjectTypeCodeBase extends AuthRepository {
    public ObjectTypeCodeBase(int i) {
        super(i);
    }
}
