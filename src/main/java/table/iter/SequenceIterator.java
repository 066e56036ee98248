/*
 * Read-only iterator over the linked entries of an OrderedMap, using a single LinksIterator that
 * starts at the map's first key. Depending on kind it yields entries, keys or values. next reads
 * the upcoming key before advancing, and remove always throws.
 */
package table.iter;

import entry.KeyValue;

import java.util.Iterator;

import links.LinksIterator;
import marker.ReadOnlyMarker;

public final class SequenceIterator implements Iterator, ReadOnlyMarker {
    // 0 yields key/value entries, 1 yields keys, anything else yields values
    public final int kind;
    public final LinksIterator delegate;

    /**
     * Every case builds the same LinksIterator over firstKey and hashMap, so kind changes only
     * what next returns.
     */
    public SequenceIterator(OrderedMap map, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new LinksIterator(map.firstKey, map.hashMap, 1);
                return;
            case 2:
                this.delegate = new LinksIterator(map.firstKey, map.hashMap, 1);
                return;
            default:
                this.delegate = new LinksIterator(map.firstKey, map.hashMap, 1);
                return;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                LinksIterator links = this.delegate;
                // The key has to be read before advance, because advance moves nextKey on to the
                // following link.
                Object key = links.nextKey;
                Object value = links.advance().first;
                // The first slot of what advance returns is paired with the key read just before.
                return new KeyValue(key, value, 2);
            case 1:
                LinksIterator keyLinks = this.delegate;
                Object nextKey = keyLinks.nextKey;
                keyLinks.advance();
                return nextKey;
            default:
                return this.delegate.advance().first;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
