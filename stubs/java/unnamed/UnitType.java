/* Stand-in for the UI toolkit's text units: the unit of a PackedUnit. */
package unnamed;

public enum UnitType {
    Unspecified,
    Sp,
    Em
}
