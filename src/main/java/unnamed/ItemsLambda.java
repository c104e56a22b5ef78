/*
 * Renders one row of an item list per call. It looks up the ListItem at the given index in list
 * and draws it through ItemListUi.itemRow. Before drawing, it gathers the row's state from shared
 * models: the per-key count from configModel, the item's status and the busy flag from
 * statusModel, and whether selection mode is on and the item's key is in the selected set. The
 * click, toggle and move callbacks live in the composer's remembered slots and are rebuilt only
 * when something they are checked against changes, while the menu action is built fresh on every
 * render.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mode only selects between two branches. They differ only in the replace-group key and the
 * trailing 1 or 0 passed to each action, so keep them in step.
 */
public final class ItemsLambda implements QuadFunction {
    public final ScopeHandle handle;
    public final int mode;
    /**
     * When true, each row gets an ItemAnimation built from two tweens and a spring; when false,
     * the row gets EmptyModifier.INSTANCE.
     */
    public final boolean enabled;
    /**
     * Supplies itemStatuses, a map from item key to ItemStatus, and busyState, a Boolean shared by
     * every row.
     */
    public final ScreenModel statusModel;
    public final ActionHandler handler;
    public final MutableValue selectionMode;
    /**
     * Holds a Set of item keys; a row is drawn as selected when its key is in it.
     */
    public final MutableValue selected;
    public final MutableValue moved;
    public final Context context;
    public final DataSource source;
    public final MutableValue menuItem;
    public final MutableValue menuState;
    /**
     * Passed to ItemListUi.countsByKey on each render to get per-key counts.
     */
    public final ScreenModel configModel;
    public final FlowHolder menuFlow;
    public final MutableValue movedCount;
    public final MutableValue moveOffset;
    public final FlowHolder moveFlow;
    public final MutableValue tint;
    public final SettingsHolder settings;
    /**
     * Indexed directly by the index argument, so it must hold more items than the largest index
     * passed in.
     */
    public final List list;

    public ItemsLambda(List list, boolean enabled, ScreenModel statusModel, ActionHandler handler, MutableValue selectionMode, MutableValue selected, MutableValue moved, ScopeHandle handle, ScreenModel configModel, Context context, DataSource source, MutableValue menuItem, MutableValue menuState, FlowHolder menuFlow, MutableValue movedCount, MutableValue moveOffset, FlowHolder moveFlow, MutableValue tint, SettingsHolder settings, int mode) {
        this.mode = mode;
        this.list = list;
        this.enabled = enabled;
        this.statusModel = statusModel;
        this.handler = handler;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.moved = moved;
        this.handle = handle;
        this.configModel = configModel;
        this.context = context;
        this.source = source;
        this.menuItem = menuItem;
        this.menuState = menuState;
        this.menuFlow = menuFlow;
        this.movedCount = movedCount;
        this.moveOffset = moveOffset;
        this.moveFlow = moveFlow;
        this.tint = tint;
        this.settings = settings;
    }

    /**
     * obj must be an ItemScope, obj2 and obj4 Numbers, and obj3 a UiComposer. Both branches return
     * UnitValue.INSTANCE whether they rendered the row or skipped it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int flags = ((Number) obj4).intValue();
                // When the caller set neither 2 nor 4, the row asks the composer whether itemScope
                // changed: 4 means changed and 2 means unchanged. The next check does the same for
                // the index with 32 and 16.
                if ((flags & 6) == 0) {
                    flags |= !composer.changed(itemScope) ? 2 : 4;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // 146 is 2 + 16 + 128: itemScope unchanged, index unchanged, and bit 7 set. For
                // example, flags 0 with both inputs unchanged becomes 18, and 18 & 147 is 18, not
                // 146, so true is passed.
                if (composer.shouldRender(flags & 1, (flags & 147) != 146)) {
                    ListItem item = (ListItem) this.list.get(index);
                    // Every remembered value read below lives inside this replace group, which
                    // endReplaceGroup closes before the branch returns.
                    composer.startReplaceGroup(-1026902311);
                    Map counts = ItemListUi.countsByKey(this.configModel);
                    String key = item.key;
                    Integer num = (Integer) counts.get(key);
                    // A key missing from the counts map gives a count of 0, which still reaches
                    // itemRow and the move action.
                    int itemCount = num != null ? num.intValue() : 0;
                    ContentNode spec = EmptyModifier.INSTANCE;
                    if (this.enabled) {
                        TweenSpec enterTween = ObjectUtils.tween(200, ObjectUtils.DEFAULT_EASING, 2);
                        SpringSpec springSpec = Springs.spring(0.92f, 0.3f);
                        TweenSpec exitTween = ObjectUtils.tween(170, new IntToken(12), 2);
                        // getClass() throws NullPointerException for a null itemScope before the
                        // animation spec is built.
                        itemScope.getClass();
                        spec = new ItemAnimation(enterTween, springSpec, exitTween);
                    }
                    ContentNode contentNode = spec;
                    long timestamp = item.timestamp;
                    ItemStatus status = (ItemStatus) ((Map) this.statusModel.itemStatuses.getValue()).get(key);
                    boolean busy = ((Boolean) this.statusModel.busyState.getValue()).booleanValue();
                    MutableValue selectionModeState = this.selectionMode;
                    boolean inSelectionMode = ((Boolean) selectionModeState.getValue()).booleanValue();
                    MutableValue selectedState = this.selected;
                    boolean isSelected = ((Set) selectedState.getValue()).contains(key);
                    ActionHandler actionHandler = this.handler;
                    // The non-short-circuit | runs each changed call even after one returns true,
                    // so the same calls happen in the same order on every pass.
                    boolean clickChanged = composer.changedInstance(actionHandler) | composer.changed(selectionModeState) | composer.changed(selectedState) | composer.changed(item);
                    // A remembered value equal to ComposerDefaults.EMPTY is replaced just like a
                    // changed one, and the new action is stored back with updateRememberedValue.
                    Object clickAction = composer.rememberedValue();
                    IntToken empty = ComposerDefaults.EMPTY;
                    if (clickChanged || clickAction == empty) {
                        clickAction = new ItemClickAction(item, actionHandler, selectionModeState, selectedState, 1);
                        composer.updateRememberedValue(clickAction);
                    }
                    Callback onClick = (Callback) clickAction;
                    // The toggle depends only on the selected set and the item, so a new handler
                    // or selection-mode state does not rebuild it.
                    boolean toggleChanged = composer.changed(selectedState) | composer.changed(item);
                    Object toggleAction = composer.rememberedValue();
                    if (toggleChanged || toggleAction == empty) {
                        toggleAction = new ItemToggleAction(item, selectedState, 1);
                        composer.updateRememberedValue(toggleAction);
                    }
                    Callback onToggle = (Callback) toggleAction;
                    ScopeHandle scopeHandle = this.handle;
                    // Unlike the other callbacks, the menu action is not remembered and is created
                    // anew on each render.
                    ItemMenuAction menuAction = new ItemMenuAction(scopeHandle, item, this.context, this.source, this.configModel, this.menuItem, this.menuState, this.menuFlow, 1);
                    boolean movedChanged = composer.changed(this.moved);
                    // The move action is checked only against the handle, the moved state, the
                    // count and the item. A new tint, movedCount, moveOffset or moveFlow alone
                    // keeps the old action.
                    boolean moveChanged = composer.changedInstance(scopeHandle) | movedChanged | composer.changedInt(itemCount) | composer.changed(item);
                    // The remembered slots are read in the order click, toggle, move on every
                    // pass.
                    Object moveAction = composer.rememberedValue();
                    if (moveChanged || moveAction == empty) {
                        MutableValue tintState = this.tint;
                        ScopeHandle moveHandle = this.handle;
                        MutableValue movedCountState = this.movedCount;
                        MutableValue moveOffsetState = this.moveOffset;
                        FlowHolder moveFlowHolder = this.moveFlow;
                        MutableValue movedState = this.moved;
                        moveAction = new ItemMoveAction(itemCount, item, movedState, moveHandle, movedCountState, moveOffsetState, moveFlowHolder, tintState, 1);
                        composer.updateRememberedValue(moveAction);
                    }
                    // settings.current() is read fresh on each render; the rest of the arguments
                    // are the per-row values computed above.
                    ItemListUi.itemRow(item, contentNode, itemCount, timestamp, status, busy, inSelectionMode, isSelected, onClick, onToggle, menuAction, (Callback) moveAction, this.settings.current(), composer, 32768);
                    composer.endReplaceGroup(false);
                } else {
                    // When rendering is skipped, nothing is read from list and no replace group is
                    // opened.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            // Any mode other than 0 lands here.
            default:
                ItemScope itemScope2 = (ItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                UiComposer composer2 = (UiComposer) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= !composer2.changed(itemScope2) ? 2 : 4;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                if (composer2.shouldRender(flags2 & 1, (flags2 & 147) != 146)) {
                    ListItem item2 = (ListItem) this.list.get(index2);
                    composer2.startReplaceGroup(1080566736);
                    Map counts2 = ItemListUi.countsByKey(this.configModel);
                    String key2 = item2.key;
                    Integer num2 = (Integer) counts2.get(key2);
                    // As in the first branch, a key absent from the counts map counts as 0.
                    int itemCount2 = num2 != null ? num2.intValue() : 0;
                    ContentNode spec2 = EmptyModifier.INSTANCE;
                    if (this.enabled) {
                        TweenSpec enterTween2 = ObjectUtils.tween(200, ObjectUtils.DEFAULT_EASING, 2);
                        SpringSpec springSpec2 = Springs.spring(0.92f, 0.3f);
                        TweenSpec exitTween2 = ObjectUtils.tween(170, new IntToken(12), 2);
                        // Throws NullPointerException for a null itemScope, as in the first
                        // branch.
                        itemScope2.getClass();
                        spec2 = new ItemAnimation(enterTween2, springSpec2, exitTween2);
                    }
                    ContentNode contentNode2 = spec2;
                    long timestamp2 = item2.timestamp;
                    ItemStatus status2 = (ItemStatus) ((Map) this.statusModel.itemStatuses.getValue()).get(key2);
                    boolean busy2 = ((Boolean) this.statusModel.busyState.getValue()).booleanValue();
                    MutableValue selectionModeState2 = this.selectionMode;
                    boolean inSelectionMode2 = ((Boolean) selectionModeState2.getValue()).booleanValue();
                    MutableValue selectedState2 = this.selected;
                    boolean isSelected2 = ((Set) selectedState2.getValue()).contains(key2);
                    ActionHandler actionHandler2 = this.handler;
                    boolean clickChanged2 = composer2.changedInstance(actionHandler2) | composer2.changed(selectionModeState2) | composer2.changed(selectedState2) | composer2.changed(item2);
                    Object clickAction2 = composer2.rememberedValue();
                    IntToken empty2 = ComposerDefaults.EMPTY;
                    if (clickChanged2 || clickAction2 == empty2) {
                        clickAction2 = new ItemClickAction(item2, actionHandler2, selectionModeState2, selectedState2, 0);
                        composer2.updateRememberedValue(clickAction2);
                    }
                    Callback onClick2 = (Callback) clickAction2;
                    boolean toggleChanged2 = composer2.changed(selectedState2) | composer2.changed(item2);
                    Object toggleAction2 = composer2.rememberedValue();
                    if (toggleChanged2 || toggleAction2 == empty2) {
                        toggleAction2 = new ItemToggleAction(item2, selectedState2, 0);
                        composer2.updateRememberedValue(toggleAction2);
                    }
                    Callback onToggle2 = (Callback) toggleAction2;
                    ScopeHandle scopeHandle2 = this.handle;
                    ItemMenuAction menuAction2 = new ItemMenuAction(scopeHandle2, item2, this.context, this.source, this.configModel, this.menuItem, this.menuState, this.menuFlow, 0);
                    boolean movedChanged2 = composer2.changed(this.moved);
                    boolean moveChanged2 = composer2.changedInstance(scopeHandle2) | movedChanged2 | composer2.changedInt(itemCount2) | composer2.changed(item2);
                    Object moveAction2 = composer2.rememberedValue();
                    if (moveChanged2 || moveAction2 == empty2) {
                        MutableValue tintState2 = this.tint;
                        ScopeHandle moveHandle2 = this.handle;
                        MutableValue movedCountState2 = this.movedCount;
                        MutableValue moveOffsetState2 = this.moveOffset;
                        FlowHolder moveFlowHolder2 = this.moveFlow;
                        MutableValue movedState2 = this.moved;
                        moveAction2 = new ItemMoveAction(itemCount2, item2, movedState2, moveHandle2, movedCountState2, moveOffsetState2, moveFlowHolder2, tintState2, 0);
                        composer2.updateRememberedValue(moveAction2);
                    }
                    ItemListUi.itemRow(item2, contentNode2, itemCount2, timestamp2, status2, busy2, inSelectionMode2, isSelected2, onClick2, onToggle2, menuAction2, (Callback) moveAction2, this.settings.current(), composer2, 32768);
                    composer2.endReplaceGroup(false);
                } else {
                    // Skipping here likewise reads nothing from list.
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
