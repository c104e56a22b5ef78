/*
 * Feeds a sheet's content into a composer. Invoking it emits one node per entry of items, then one
 * per entry of actions, and returns the unit value. The record's other components are held but
 * never read by invoke.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The config sheet's content: it shows one node per item and one per action, in order. */
public record SheetContent(List items, List actions, List extras, ScreenModel title, MutableValue subtitle, MutableValue icon, ScopeHandle shape, MutableValue color, MutableValue textStyle, ScreenModel padding, ScreenModel margin, DataSource density, Context context, ScreenModel elevation, FlowHolder typography, MutableValue background, MutableValue border, MutableValue foreground, ScreenModel alignment, boolean enabled, ActionHandler modifier, MutableValue header, MutableValue footer, MutableValue divider, MutableValue spacing, FlowHolder overlay, MutableValue scrim, FlowHolder sizing, MutableValue callback, SettingsHolder scope) implements LambdaFunction {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        var composer = (UiComposer) composerArg;
        // Items come before actions, so an action's child index equals the item count plus its own
        // position; with an empty items list the actions start at index 0.
        for (var list : List.of(items, actions)) {
            for (var entry : list) {
                composer.emit(() -> entry);
            }
        }
        return UnitValue.INSTANCE;
    }
}
