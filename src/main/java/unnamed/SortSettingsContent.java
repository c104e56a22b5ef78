/*
 * Builds the items of a sort and selection menu. With mode 0 an instance wraps a copy of itself
 * with mode 1 in a keyed composable and hands it to MenuContent.show. The mode 1 copy reads the
 * selection-mode state. It then emits either selection actions (select configured keys, select all
 * entries, clear, two count items) or an installed-only filter plus sort key and direction options
 * with checked marks. Each item's click action is cached in the composer's remembered slots and
 * rebuilt only when the objects it depends on change, while checked marks and labels are read
 * fresh on every pass.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Menu content lambda. mode selects the branch, and every other field is captured state handed
 * on unchanged to the nested instance.
 */
public final class SortSettingsContent implements LambdaFunction {
   public final ObservableState $batch;
   public final List $entries;
   // 0 wraps the menu content, any other value renders the items
   public final int mode;
   public final SettingsHost $host;
   public final PrefsSyncStore $store;
   public final List $keys;
   public final ObservableState $installOnly;
   public final ObservableState $menuOpen;
   public final ObservableState $selectedItems;
   public final ObservableState $sortOrder;
   public final ObservableState $sortKey;
   public final ObservableState $selectionMode;

   /**
    * Stores each captured value; the argument order differs from the field order, and mode comes
    * last.
    */
   public SortSettingsContent(
      SettingsHost host,
      ObservableState selectedItems,
      List keys,
      List entries,
      PrefsSyncStore store,
      ObservableState selectionMode,
      ObservableState menuOpen,
      ObservableState batch,
      ObservableState installOnly,
      ObservableState sortKey,
      ObservableState sortOrder,
      int mode
   ) {
      this.mode = mode;
      this.$host = host;
      this.$selectedItems = selectedItems;
      this.$keys = keys;
      this.$entries = entries;
      this.$store = store;
      this.$selectionMode = selectionMode;
      this.$menuOpen = menuOpen;
      this.$batch = batch;
      this.$installOnly = installOnly;
      this.$sortKey = sortKey;
      this.$sortOrder = sortOrder;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Both branches first apply the composer's skip test to the low two bits of changed and call
      // skipToGroupEnd when it fails.
      switch (this.mode) {
         case 0: {
            UiComposer composer = (UiComposer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The nested instance carries the same captured values with mode 1, so it produces
               // the item list, and it is passed with a fixed key to Lambdas.composable.
               MenuContent.show(
                  Lambdas.composable(-1996198707, new SortSettingsContent(this.$host, this.$selectedItems, this.$keys, this.$entries, this.$store, this.$selectionMode, this.$menuOpen, this.$batch, this.$installOnly, this.$sortKey, this.$sortOrder, 1), composer),
                  composer,
                  6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            UiComposer composer = (UiComposer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // $selectionMode picks the item set: true shows the selection actions, false shows the
               // filter and sort options.
               boolean selectionMode = (Boolean)this.$selectionMode.getValue();
               EmptyModifier modifier = EmptyModifier.INSTANCE;
               SettingsHost host = this.$host;
               // SlotMarkers.EMPTY is treated as "nothing remembered yet", so each action is built
               // on the first pass even if no dependency changed.
               EmptySlot empty = SlotMarkers.EMPTY;
               if (selectionMode) {
                  // Each branch has its own group key, so flipping $selectionMode replaces the whole
                  // item group rather than reusing the other branch's slots.
                  composer.startReplaceGroup(-638343114);
                  String keysLabel = Strings.get(R.string.kpu_selection_select_configured, composer);
                  ObservableState selectedItems = this.$selectedItems;
                  List keys = this.$keys;
                  // Using | rather than || runs every changed check on each pass, even after one
                  // already reports a change, so the composer sees the same calls in the same
                  // order every time.
                  boolean keysInvalid = composer.changedInstance(host) | composer.changed(selectedItems) | composer.changedInstance(keys);
                  // Each rememberedValue call pairs with the item that follows it, in order, so
                  // moving or removing an item shifts which cached action the later items read.
                  Object keysAction = composer.rememberedValue();
                  ObservableState menuOpen = this.$menuOpen;
                  if (keysInvalid || keysAction == empty) {
                     keysAction = new SelectItemsAction(keys, menuOpen, host, selectedItems, 0);
                     composer.updateRememberedValue(keysAction);
                  }

                  MenuItems.item(keysLabel, false, 0, (Action)keysAction, composer, 3504);
                  String entriesLabel = Strings.get(R.string.kpu_selection_select_all, composer);
                  // This follows the same rule as the keys action but is keyed on entries. Both
                  // actions share menuOpen and selectedItems and differ only in list and mode.
                  boolean entriesChanged = composer.changedInstance(host) | composer.changed(selectedItems);
                  List entries = this.$entries;
                  boolean entriesInvalid = entriesChanged | composer.changedInstance(entries);
                  Object entriesAction = composer.rememberedValue();
                  if (entriesInvalid || entriesAction == empty) {
                     entriesAction = new SelectItemsAction(entries, menuOpen, host, selectedItems, 1);
                     composer.updateRememberedValue(entriesAction);
                  }

                  MenuItems.item(entriesLabel, false, 1, (Action)entriesAction, composer, 3504);
                  String clearLabel = Strings.get(R.string.kpu_selection_clear, composer);
                  boolean selectionChanged = composer.changed(selectedItems);
                  Object clearAction = composer.rememberedValue();
                  // Only the selection state rebuilds this action; menuOpen is not checked.
                  if (selectionChanged || clearAction == empty) {
                     clearAction = new StateAction(menuOpen, selectedItems, 1);
                     composer.updateRememberedValue(clearAction);
                  }

                  MenuItems.item(clearLabel, false, 2, (Action)clearAction, composer, 3504);
                  LayoutKit.divider(LayoutKit.horizontalPadding(modifier, 16.0F, 0.0F, 2), composer, 6, 6);
                  // The label is formatted with the current selection size, so three selected
                  // items give the argument 3; the label is recomputed each pass while the action
                  // stays cached.
                  String firstCountLabel = Strings.format(2131361828, new Object[]{((Set)selectedItems.getValue()).size()}, composer);
                  Object firstCountAction = composer.rememberedValue();
                  ObservableState batch = this.$batch;
                  // This action is created once and never rebuilt, so it keeps the first menuOpen
                  // and batch it saw.
                  if (firstCountAction == empty) {
                     firstCountAction = new StateAction(menuOpen, batch, 2);
                     composer.updateRememberedValue(firstCountAction);
                  }

                  MenuItems.item(firstCountLabel, false, 3, (Action)firstCountAction, composer, 12586416);
                  String secondCountLabel = Strings.format(2131361827, new Object[]{((Set)selectedItems.getValue()).size()}, composer);
                  Object secondCountAction = composer.rememberedValue();
                  if (secondCountAction == empty) {
                     // Mode 3 differs from mode 2 above; both actions share menuOpen and batch.
                     secondCountAction = new StateAction(menuOpen, batch, 3);
                     composer.updateRememberedValue(secondCountAction);
                  }

                  MenuItems.item(secondCountLabel, false, 4, (Action)secondCountAction, composer, 12586416);
                  // Closes the replace group opened for the selection branch; the other branch
                  // closes its own group the same way.
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-634856544);
                  String installOnlyLabel = Strings.get(R.string.kpu_settings_installed_only, composer);
                  ObservableState installOnly = this.$installOnly;
                  // The checked mark is read fresh from installOnly each pass, but the action is
                  // rebuilt only when host or store changes, not when the state object itself
                  // changes.
                  boolean installOnlyChecked = (Boolean)installOnly.getValue();
                  PrefsSyncStore store = this.$store;
                  boolean installOnlyInvalid = composer.changedInstance(host) | composer.changedInstance(store);
                  Object installOnlyAction = composer.rememberedValue();
                  if (installOnlyInvalid || installOnlyAction == empty) {
                     installOnlyAction = new SortOptionAction(store, installOnly, host, 0);
                     composer.updateRememberedValue(installOnlyAction);
                  }

                  MenuItems.item(installOnlyLabel, installOnlyChecked, 0, (Action)installOnlyAction, composer, 3120);
                  LayoutKit.divider(LayoutKit.horizontalPadding(modifier, 16.0F, 0.0F, 2), composer, 6, 6);
                  String installTimeLabel = Strings.get(R.string.kpu_sort_install_time, composer);
                  ObservableState sortKey = this.$sortKey;
                  // A sort-key item is checked only when sortKey holds INSTALL_TIME or
                  // ALPHABET; any other key leaves both unchecked.
                  boolean byInstallTime = (SortKey)sortKey.getValue() == SortKey.INSTALL_TIME;
                  boolean installTimeInvalid = composer.changedInstance(host) | composer.changedInstance(store);
                  Object installTimeAction = composer.rememberedValue();
                  if (installTimeInvalid || installTimeAction == empty) {
                     // Both sort-key actions get the same sortKey state and differ only in mode, 1
                     // or 2.
                     installTimeAction = new SortOptionAction(store, sortKey, host, 1);
                     composer.updateRememberedValue(installTimeAction);
                  }

                  MenuItems.item(installTimeLabel, byInstallTime, 1, (Action)installTimeAction, composer, 3120);
                  String alphabetLabel = Strings.get(R.string.kpu_sort_alphabet, composer);
                  boolean byAlphabet = (SortKey)sortKey.getValue() == SortKey.ALPHABET;
                  boolean alphabetInvalid = composer.changedInstance(host) | composer.changedInstance(store);
                  Object alphabetAction = composer.rememberedValue();
                  if (alphabetInvalid || alphabetAction == empty) {
                     alphabetAction = new SortOptionAction(store, sortKey, host, 2);
                     composer.updateRememberedValue(alphabetAction);
                  }

                  MenuItems.item(alphabetLabel, byAlphabet, 2, (Action)alphabetAction, composer, 3120);
                  LayoutKit.divider(LayoutKit.horizontalPadding(modifier, 16.0F, 0.0F, 2), composer, 6, 6);
                  String ascendingLabel = Strings.get(R.string.kpu_sort_ascending, composer);
                  ObservableState sortOrder = this.$sortOrder;
                  // Ascending and descending are both checked against the one sortOrder value, so
                  // at most one of them shows as checked.
                  boolean ascending = (SortDirection)sortOrder.getValue() == SortDirection.ASC;
                  boolean ascendingInvalid = composer.changedInstance(host) | composer.changedInstance(store);
                  Object ascendingAction = composer.rememberedValue();
                  if (ascendingInvalid || ascendingAction == empty) {
                     // Modes 3 and 4 share sortOrder, as modes 1 and 2 share sortKey.
                     ascendingAction = new SortOptionAction(store, sortOrder, host, 3);
                     composer.updateRememberedValue(ascendingAction);
                  }

                  MenuItems.item(ascendingLabel, ascending, 3, (Action)ascendingAction, composer, 3120);
                  String descendingLabel = Strings.get(R.string.kpu_sort_descending, composer);
                  boolean descending = (SortDirection)sortOrder.getValue() == SortDirection.DESC;
                  boolean descendingInvalid = composer.changedInstance(host) | composer.changedInstance(store);
                  Object descendingAction = composer.rememberedValue();
                  if (descendingInvalid || descendingAction == empty) {
                     descendingAction = new SortOptionAction(store, sortOrder, host, 4);
                     composer.updateRememberedValue(descendingAction);
                  }

                  MenuItems.item(descendingLabel, descending, 4, (Action)descendingAction, composer, 3120);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
