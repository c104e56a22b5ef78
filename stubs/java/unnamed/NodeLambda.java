/* Stand-in for the UI toolkit's runtime: a lambda bound to a target and chosen by kind. */
package unnamed;

public final class NodeLambda {
    public final int kind;
    public final Object target;

    public NodeLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
