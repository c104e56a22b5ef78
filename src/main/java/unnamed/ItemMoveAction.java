package unnamed;

/** A row's move control: target becomes the item being moved and countState its count. */
public record ItemMoveAction(int count, ListItem item, MutableValue target, ScopeHandle scope, MutableValue countState, MutableValue offset, FlowHolder flow, MutableValue tint, int mode) implements Callback {
    @Override
    public void invoke() {
        target.setValue(item);
        countState.setValue(count);
    }
}
