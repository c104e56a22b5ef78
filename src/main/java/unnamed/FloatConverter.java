/*
 * Function from one float to another float, for conversions between float values.
 */
package unnamed;

public interface FloatConverter {
    float convert(float floatValue);
}
