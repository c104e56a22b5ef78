/* Stand-in for the UI toolkit's runtime: a spring animation, by its damping ratio and stiffness. */
package unnamed;

public record SpringSpec(float dampingRatio, float stiffness) {
}
