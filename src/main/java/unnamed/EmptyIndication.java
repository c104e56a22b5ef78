/*
 * A shared single instance of a StateFactory subclass with no members of its own.
 */
package unnamed;

public final class EmptyIndication extends StateFactory {
    public static final EmptyIndication INSTANCE = new EmptyIndication();
}
