/* Stand-in for the UI toolkit's runtime: the owner of a done flag that a lambda sets. */
package unnamed;

public final class OwnerFlag {
    public boolean done;
}
