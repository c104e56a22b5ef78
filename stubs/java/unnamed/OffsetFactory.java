/* Stand-in for the UI toolkit's runtime: makes a modifier node for a density. */
package unnamed;

public interface OffsetFactory {
    ModifierElement create(Density density);
}
