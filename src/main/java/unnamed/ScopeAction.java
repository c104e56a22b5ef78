/*
 * One-argument action that places the captured MeasuredContent at offset (0, 0) in the
 * PlacementScope it receives. Every type code leads to this same placement and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ScopeAction extends FunctionBase implements Function1 {
    public final int type;
    public final MeasuredContent target;

    public ScopeAction(MeasuredContent target, int type) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope) {
        int type = this.type;
        UnitValue result = UnitValue.INSTANCE;
        MeasuredContent target = this.target;
        // Cases 0, 1 and the default run identical code, so the stored type does not change the
        // outcome.
        switch (type) {
            case 0: {
                PlacementScope layoutScope = (PlacementScope) scope;
                PlacementScope.place(layoutScope, target, 0, 0);
                return result;
            }
            case 1: {
                PlacementScope scopeRef = (PlacementScope) scope;
                PlacementScope.place(scopeRef, target, 0, 0);
                return result;
            }
            default: {
                PlacementScope scopeRef = (PlacementScope) scope;
                PlacementScope.place(scopeRef, target, 0, 0);
                return result;
            }
        }
    }
}
