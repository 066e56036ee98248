/*
 * Memberless marker type; SlowDown implements it to carry a poll interval.
 */
package app.sync;

public interface DevicePollState {
}
