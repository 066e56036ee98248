/*
 * Abstract AuthRepository subtype whose constructor only forwards its int argument to the
 * superclass.
 */
package app.task;

import app.ui.stream.AuthRepository;

public abstract class TypeCodeBase extends AuthRepository {
    public TypeCodeBase(int i) {
        super(i);
    }
}
