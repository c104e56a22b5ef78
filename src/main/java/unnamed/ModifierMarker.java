/*
 * A marker subtype of ModifierElement that declares no members of its own.
 */
package unnamed;

public interface ModifierMarker extends ModifierElement{
}
