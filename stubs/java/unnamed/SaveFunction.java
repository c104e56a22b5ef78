/*
 * Stand-in for the UI toolkit's runtime: the save halves of list savers, by kind. Kind 0, the only
 * one made, saves a ScrollPositionState as its offset and orientation.
 */
package unnamed;

import java.util.Arrays;

public final class SaveFunction implements LambdaFunction {
    public final int kind;

    public SaveFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        ScrollPositionState state = (ScrollPositionState) value;
        return Arrays.asList(state.offset.getFloatValue(), state.orientationState.getValue());
    }
}
