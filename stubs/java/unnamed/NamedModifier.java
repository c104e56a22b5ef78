/*
 * Stand-in for the UI toolkit's runtime: a modifier element known by its name and the values it
 * was given, such as height(40.0) or background(color, shape).
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class NamedModifier implements ModifierElement {
    public final String name;
    public final List<Object> values;

    public NamedModifier(String name, Object... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
