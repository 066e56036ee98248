/*
 * Holds a mutable string key and an int count, with no behavior of its own.
 */
package app.home;

public final class PageKey {
    public String key;
    public int count;
}
