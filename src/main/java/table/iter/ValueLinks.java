/*
 * Immutable holder of three object references, each set once in the constructor.
 */
package table.iter;

public final class ValueLinks {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueLinks(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
