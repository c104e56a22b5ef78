package unnamed;

import java.util.Collections;

/**
 * A selection menu action on one state, closing the menu. Mode 1 clears the selection held in
 * state; modes 2 and 3 set state to the batch action the item asks for (configure or reset the
 * selected apps).
 */
public record StateAction(ObservableState onSelect, ObservableState state, int mode) implements Action {
    @Override
    public void invoke() {
        ((MutableValue) state).setValue(mode == 1 ? Collections.emptySet() : mode == 2 ? Batch.CONFIGURE : Batch.RESET);
        ((MutableValue) onSelect).setValue(false);
    }

    /** The batch actions on the selected apps. */
    public enum Batch {
        CONFIGURE,
        RESET
    }
}
