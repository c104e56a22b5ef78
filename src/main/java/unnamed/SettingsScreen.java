package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import io.github.libxposed.api.XposedHost;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings screen on the app's store: a row for each installed app, the sort and selection
 * menu while it is open, the config sheet of the apps being configured, the restart and debug copy
 * actions with their message, and the sync views. It sorts the list for the menu's choices, opens
 * the sheet for a clicked row and holds the settings that the rows are drawn with.
 */
public final class SettingsScreen implements SettingsHost, ActionHandler, SettingsHolder, LambdaFunction {
    public final Context context;
    public final PrefsSyncStore store;
    public final ScreenModel model = new ScreenModel();
    public final MutableValue items = StateFactory.mutableStateOf(List.of());
    public final MutableValue selectionMode = StateFactory.mutableStateOf(false), selected = StateFactory.mutableStateOf(Set.of()), menuOpen = StateFactory.mutableStateOf(false),
            batch = StateFactory.mutableStateOf(null), moved = StateFactory.mutableStateOf(null), movedCount = StateFactory.mutableStateOf(null),
            menuItem = StateFactory.mutableStateOf(null), menuState = StateFactory.mutableStateOf(null);
    public final MutableValue installOnly, sortKey, sortDirection;
    /** The apps the config sheet is open for, none while it is closed, and the mask it shows. */
    public final MutableValue sheetApps = StateFactory.mutableStateOf(Set.of()), sheetMask = StateFactory.mutableStateOf(0);
    /** What the last restart or debug copy reported, none before. */
    public final MutableValue message = StateFactory.mutableStateOf(null);
    /** The scope the restarts run on. */
    public final LazyCoroutineScope scope = new LazyCoroutineScope(BlankContext.EMPTY);
    private final ItemScope itemScope = new ItemScope() {
    };

    public SettingsScreen(Context context, PrefsSyncStore store) {
        this.context = context;
        this.store = store;
        // The choices start as SortOptionAction last stored them.
        installOnly = StateFactory.mutableStateOf(store.prefs.getBoolean("install_only", false));
        sortKey = StateFactory.mutableStateOf(SortKey.valueOf(store.prefs.getString("sort_key", SortKey.INSTALL_TIME.name())));
        sortDirection = StateFactory.mutableStateOf(SortDirection.valueOf(store.prefs.getString("sort_direction", SortDirection.DESC.name())));
        resort();
        refresh();
    }

    /** Lists the installed apps again, only those the user installed when asked, in the chosen order. */
    @Override
    public void resort() {
        var list = new ArrayList<ListItem>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if ((Boolean) installOnly.getValue() && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            list.add(new ListItem(info.packageName, info.firstInstallTime));
        }
        Comparator<ListItem> order = sortKey.getValue() == SortKey.ALPHABET
                ? Comparator.comparing((ListItem item) -> item.key) : Comparator.comparingLong((ListItem item) -> item.timestamp);
        list.sort(sortDirection.getValue() == SortDirection.DESC ? order.reversed() : order);
        items.setValue(list);
    }

    /** Reads the stored masks and the apps waiting for a stop again. */
    public void refresh() {
        model.configs.setValue(store.getConfigs());
        var statuses = new HashMap<String, ItemStatus>();
        for (var pkg : store.getPendingStops()) statuses.put(pkg, ItemStatus.PENDING_STOP);
        model.itemStatuses.setValue(statuses);
    }

    /** Opens the config sheet for the clicked app, checked from its mask. */
    @Override
    public void open(ListItem item) {
        sheetMask.setValue(((Map<String, Integer>) model.configs.getValue()).getOrDefault(item.key, 0));
        sheetApps.setValue(Set.of(item.key));
    }

    @Override
    public Object current() {
        return List.of(installOnly.getValue(), sortKey.getValue(), sortDirection.getValue());
    }

    /**
     * Gives each app of the sheet the mask (0 clears its config), marks it to be stopped so that
     * the new config applies, and closes the sheet.
     */
    void apply(int mask) {
        for (var pkg : (Set<String>) sheetApps.getValue()) {
            store.setConfig(mask, pkg);
            store.addPendingStop(pkg);
        }
        sheetApps.setValue(Set.of());
        refresh();
    }

    /** Restarts the apps waiting for a stop, then shows those still waiting. */
    void restart() {
        new TaskRunner(new TaskRunner(scope, context, model.busyState, message, 1), context, model.busyState, message, 2).run();
        refresh();
    }

    /** Copies the debug report, its facts read now. */
    void copyDebugInfo() {
        ObservableState info = () -> {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return new DebugInfo(version, XposedHost.FRAMEWORK_VERSION, ShellUtils.runShellCommand("true").isSuccess(),
                    store.getConfigs().size(), store.getPendingStops().size(), Build.VERSION.RELEASE, Build.SUPPORTED_ABIS[0]);
        };
        new TaskRunner(new TaskRunner(context, info, model.busyState, message, 0), context, model.busyState, message, 2).run();
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        var composer = (UiComposer) composerArg;
        var keys = (Set<String>) selected.getValue();
        selectionMode.setValue(!keys.isEmpty());
        // A batch choice of the menu acts once on the selected apps, and on none is no action.
        var chosen = batch.getValue();
        if (chosen != null) {
            batch.setValue(null);
            if (!keys.isEmpty()) {
                sheetMask.setValue(0);
                sheetApps.setValue(keys);
                if (chosen == StateAction.Batch.RESET) apply(0);
            }
        }
        var list = (List<ListItem>) items.getValue();
        composer.startReplaceGroup(1);
        var rows = new ItemsLambda(list, true, model, this, selectionMode, selected, moved, null, model, context, null,
                menuItem, menuState, null, movedCount, null, null, null, this, 0);
        for (int i = 0; i < list.size(); i++) rows.invoke(itemScope, i, composer, 0);
        composer.endGroup(false);
        composer.startReplaceGroup(5);
        MenuItems.item(context.getString(R.string.kpu_actions_restart_apps), false, 0, this::restart, composer, 0);
        MenuItems.item(context.getString(R.string.kpu_actions_copy_debug_info), false, 1, this::copyDebugInfo, composer, 0);
        if (message.getValue() != null) TextViews.label((String) message.getValue(), EmptyModifier.INSTANCE, 0L, composer, 0);
        composer.endGroup(false);
        if (!((Set) sheetApps.getValue()).isEmpty()) {
            int mask = (Integer) sheetMask.getValue();
            var groups = new ArrayList<MenuItems.Item>();
            for (var group : PermissionGroups.ALL) {
                int bit = 1 << (group.index - 1);
                groups.add(new MenuItems.Item(String.valueOf(group.index), PermissionGroups.has(mask, group.index), group.index,
                        () -> sheetMask.setValue((Integer) sheetMask.getValue() ^ bit)));
            }
            Action save = () -> apply((Integer) sheetMask.getValue()), reset = () -> apply(0);
            composer.startReplaceGroup(2);
            new ContentLambda(new Insets(0, 0, 0, 0), null, groups, List.of(save, reset), List.of(), model, null, null, null, null, null,
                    model, model, null, context, model, null, null, null, null, model, true, this, null, null, null, null, null, null, null,
                    null, this).invoke(composer, 0);
            composer.endGroup(false);
        }
        if ((Boolean) menuOpen.getValue()) {
            var configured = new ArrayList<>(((Map) model.configs.getValue()).keySet());
            composer.startReplaceGroup(3);
            new SortSettingsContent(this, selected, configured, list, store, selectionMode, menuOpen, batch, installOnly, sortKey,
                    sortDirection, 0).invoke(composer, 0);
            composer.endGroup(false);
        }
        composer.startReplaceGroup(4);
        new PipelineTask(store, (Identifier) null, null, null, null, null, 0).invoke(composer, 0);
        new PipelineTask(store, (TaskOptions) null, null, null, null, null, 0).invoke(composer, 0);
        composer.endGroup(false);
        return UnitValue.INSTANCE;
    }
}
