/*
 * AnimatedScope implementation with no state or members of its own.
 */
package motion;

public final class NoOpMarker implements AnimatedScope {}
