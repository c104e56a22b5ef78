/*
 * Mutable holder of one LayoutState reference, null until assigned.
 */
package unnamed;

public final class StateHolder {
    public LayoutState target;
}
