/*
 * A composable lambda that, when the composer says it must render, builds a modifier from
 * EmptyModifier.INSTANCE with BaseModifiers.FILL, derives insets from contentPadding, and hands
 * both to SheetLayout.render. All other captured values travel unchanged into a new SheetContent
 * that render receives together with the composer and the sheet controller. When rendering is not
 * needed it calls skipToGroupEnd instead. Both paths return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContentLambda implements LambdaFunction {
    public final List items;
    public final List actions;
    public final List extras;
    public final ScreenModel title;
    public final MutableValue subtitle;
    public final MutableValue icon;
    public final ScopeHandle shape;
    public final MutableValue color;
    public final MutableValue textStyle;
    public final ScreenModel padding;
    public final ScreenModel margin;
    public final DataSource density;
    public final Context context;
    public final ScreenModel elevation;
    public final FlowHolder typography;
    public final MutableValue background;
    public final MutableValue border;
    public final MutableValue foreground;
    public final ScreenModel alignment;
    public final boolean enabled;
    public final ActionHandler modifier;
    public final MutableValue header;
    public final MutableValue footer;
    public final MutableValue divider;
    public final MutableValue spacing;
    public final FlowHolder overlay;
    public final MutableValue scrim;
    public final FlowHolder sizing;
    public final MutableValue callback;
    public final SettingsHolder scope;
    public final SheetController sheet;
    /**
     * Read only in invoke to build the insets; every other field except sheet goes straight into
     * SheetContent.
     */
    public final PaddingSpec contentPadding;

    /**
     * Stores each argument as passed. contentPadding and sheet come first here, while SheetContent
     * later takes the rest in its own order.
     */
    public ContentLambda(PaddingSpec contentPadding, SheetController sheet, List items, List actions, List extras, ScreenModel title, MutableValue subtitle, MutableValue icon, ScopeHandle shape, MutableValue color, MutableValue textStyle, ScreenModel padding, ScreenModel margin, DataSource density, Context context, ScreenModel elevation, FlowHolder typography, MutableValue background, MutableValue border, MutableValue foreground, ScreenModel alignment, boolean enabled, ActionHandler modifier, MutableValue header, MutableValue footer, MutableValue divider, MutableValue spacing, FlowHolder overlay, MutableValue scrim, FlowHolder sizing, MutableValue callback, SettingsHolder scope) {
        this.contentPadding = contentPadding;
        this.sheet = sheet;
        this.items = items;
        this.actions = actions;
        this.extras = extras;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.shape = shape;
        this.color = color;
        this.textStyle = textStyle;
        this.padding = padding;
        this.margin = margin;
        this.density = density;
        this.context = context;
        this.elevation = elevation;
        this.typography = typography;
        this.background = background;
        this.border = border;
        this.foreground = foreground;
        this.alignment = alignment;
        this.enabled = enabled;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.divider = divider;
        this.spacing = spacing;
        this.overlay = overlay;
        this.scrim = scrim;
        this.sizing = sizing;
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        // shouldRender receives bit 0 of changedArg and whether its low two bits differ from 2.
        // For example, changedArg 3 passes 1 and true, while changedArg 2 passes 0 and false.
        if (composer.shouldRender(changedFlags & 1, (changedFlags & 3) != 2)) {
            ContentNode content = EmptyModifier.INSTANCE.then(BaseModifiers.FILL);
            PaddingSpec paddingSpec = this.contentPadding;
            // The content is inset by contentPadding's start, and its top is pushed 12 below
            // contentPadding's top.
            Insets insets = ObjectUtils.paddingOf(paddingSpec.start(), paddingSpec.top() + 12.0f, 5);
            SheetContent sheetContent = new SheetContent(this.items, this.actions, this.extras, this.title, this.subtitle, this.icon, this.shape, this.color, this.textStyle, this.padding, this.margin, this.density, this.context, this.elevation, this.typography, this.background, this.border, this.foreground, this.alignment, this.enabled, this.modifier, this.header, this.footer, this.divider, this.spacing, this.overlay, this.scrim, this.sizing, this.callback, this.scope);
            // Argument order matters here: the SheetContent, then the composer, the sheet
            // controller, the fill modifier and, after a null, the insets.
            SheetLayout.render(100663302, 248, null, null, null, sheetContent, composer, this.sheet, content, null, insets, false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
