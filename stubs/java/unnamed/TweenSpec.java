/* Stand-in for the UI toolkit's runtime: an animation of fixed duration (ms) along an easing curve. */
package unnamed;

public record TweenSpec(int duration, IntToken easing) {
}
