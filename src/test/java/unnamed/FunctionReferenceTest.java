/*
 * Checks FunctionReference equality, hashing and text. The leading int and the trailing flag do
 * not affect equality, but a bound receiver does. Without Kotlin reflection, toString names a
 * function, or a constructor for "<init>".
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FunctionReferenceTest {
    @Test
    public void referencesEqualWithoutRegardToFlags() {
        FunctionReference a = new FunctionReference(1, String.class, "trim", "trim()", 0);
        FunctionReference b = new FunctionReference(4, String.class, "trim", "trim()", 1);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new FunctionReference(1, "x", String.class, "trim", "trim()", 0, 0));
        assertEquals("function trim (Kotlin reflection is not available)", a.toString());
        assertEquals("constructor (Kotlin reflection is not available)", new FunctionReference(0, String.class, "<init>", "", 0).toString());
    }
}
