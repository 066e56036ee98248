/*
 * Mutable start and end integer pair, both 0 until assigned.
 */
package app.home;

public final class Span {
   public int start;
   public int end;
}
