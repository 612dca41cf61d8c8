/*
 * A mutable holder with one public field, null until something assigns it.
 */
package app.routing;

/** Holds one value that can be set later. */
public final class RouteTarget {
    public Object value;
}
