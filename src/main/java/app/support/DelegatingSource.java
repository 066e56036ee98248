/*
 * DataStore wrapper that forwards reads unchanged and routes every update through a
 * SourceContinuation built around the caller's transform.
 */
package app.support;

import ia.Continuation;

import n4.DataStore;

import ua.Function2;

import app.update.Flow;

public final class DelegatingSource implements DataStore {
    public final DataStore source;

    public DelegatingSource(DataStore source) {
        this.source = source;
    }

    @Override
    public final Object updateData(Function2 function, Continuation continuation) {
        // A new wrapper is made on each call, so no state carries over between updates.
        SourceContinuation sourceContinuation = new SourceContinuation(function, null, 0);
        return source.updateData(sourceContinuation, continuation);
    }

    @Override
    public final Flow getData() {
        return source.getData();
    }
}
