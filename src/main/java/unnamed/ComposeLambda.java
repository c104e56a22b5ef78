/*
 * Bundles many small two-argument callbacks into one class. kind picks a branch of invoke, and
 * target is the single captured object that the branch casts and uses. Most branches drive a
 * UiComposer: they render a captured block or node, emit layout nodes, or skip the group. Others
 * fold modifiers or coroutine context elements, forward drag, scroll and progress values, or
 * compute alignments. Several react to a set of changed objects: under the owner's lock they walk
 * packed hash tables eight control bytes at a time, then resume or complete waiting work.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class ComposeLambda implements LambdaFunction {
   /**
    * Selects the branch of invoke; values 0 to 27 have their own case and any other value runs the
    * default alignment branch.
    */
   public final int kind;
   /**
    * The one captured object; its expected type depends on kind, and a mismatch surfaces as a
    * ClassCastException when invoke casts it.
    */
   public final Object target;

   // The first argument is not used.
   public ComposeLambda(int flags, int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Each branch casts first and second to the types it needs and ignores what it does not use;
    * composing branches return UnitValue.INSTANCE, others return a label, a comparator result, a
    * saved state, a count or a Time.
    */
   @Override
   public Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            ComposableBlock slot = (ComposableBlock)this.target;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            // The low two bits of changed drive the skip test: for changed = 6, changed & 1 is 0
            // and 6 & 3 == 2 makes the second argument false; when shouldExecute returns false the
            // group is skipped instead of rendered.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // This slot is rendered with a changed value of 0, unlike the re-render branches
               // that pass updateChangedFlags(1).
               slot.render(0, composer);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            ScrollableNode node = (ScrollableNode)this.target;
            float dx = (Float)first;
            float dy = (Float)second;
            // The scroll by (dx, dy) runs as a ScrollTask launched in the node's scope; this
            // branch returns TRUE without waiting on that task.
            CoroutineLauncher.launch(node.scope(), null, new ScrollTask(node, dx, dy, null), 3);
            return Boolean.TRUE;
         }
         case 2: {
            Comparator comparer = (Comparator)this.target;
            RectF oldRect = (RectF)first;
            RectF newRect = (RectF)second;
            // Both rectangles are converted with UiHelpers.toRect before the captured comparator
            // sees them, and its int result is returned boxed.
            return comparer.compare(UiHelpers.toRect(oldRect), UiHelpers.toRect(newRect));
         }
         case 3: {
            ContentNode modifier = (ContentNode)this.target;
            UiComposer composer = (UiComposer)first;
            // Re-renders the captured node through ModifierBox with flags derived from 1; the
            // second argument is ignored.
            ModifierBox.render(modifier, composer, FlagUtils.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }
         case 4: {
            ComposableBlock block = (ComposableBlock)this.target;
            UiComposer composer = (UiComposer)first;
            block.render(FlagUtils.updateChangedFlags(1), composer);
            return UnitValue.INSTANCE;
         }
         case 5: {
            UiComposer composer = (UiComposer)this.target;
            ContentNode accumulated = (ContentNode)first;
            // One step of a fold over a modifier chain: accumulated is the chain built so far and
            // element is the next link.
            ContentNode element = (ModifierElement)second;
            // A factory element is not chained as is: its factory is invoked on an empty modifier
            // with this composer, and the materialized result takes its place in the chain.
            if (element instanceof FactoryModifier) {
               SuspendLambdaFunction factory = ((FactoryModifier)element).factory;
               element = ModifierMaterializer.materialize(composer, (ContentNode)factory.invoke(EmptyModifier.INSTANCE, composer, 0));
            }

            return accumulated.then(element);
         }
         case 6: {
            ReleaseDispatcher dispatcher = (ReleaseDispatcher)this.target;
            // The three type checks are independent, so an object matching several types gets
            // every matching treatment, in this order.
            if (second instanceof RememberHolder) {
               RememberHolder holder = (RememberHolder)second;
               ObjectSet tracked = dispatcher.tracked;
               // The tracked set is created on first use and then kept on the dispatcher for later
               // calls.
               if (tracked == null) {
                  tracked = new ObjectSet();
                  dispatcher.tracked = tracked;
               }

               tracked.insert(holder);
               dispatcher.listeners.register(holder);
            }

            if (second instanceof NodeLifecycle) {
               dispatcher.handleNode((NodeLifecycle)second);
            }

            if (second instanceof ReleasableScope) {
               ((ReleasableScope)second).release();
            }

            return UnitValue.INSTANCE;
         }
         case 7: {
            TextLabel text = (TextLabel)this.target;
            UiComposer composer = (UiComposer)first;
            TextRenderer.render(text, composer, FlagUtils.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }
         case 8: {
            LabeledItem item = (LabeledItem)this.target;
            UiComposer composer = (UiComposer)first;
            // The label read is bracketed by a replace group that is closed before the label is
            // returned.
            composer.startReplaceGroup(666084174);
            String label = item.label;
            composer.endGroup(false);
            return label;
         }
         case 9: {
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Composing this slot throws a NullPointerException.
               throw null;
            }

            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
         }
         case 10: {
            ComposableBlock item = (ComposableBlock)this.target;
            UiComposer composer = (UiComposer)first;
            item.render(FlagUtils.updateChangedFlags(1), composer);
            return UnitValue.INSTANCE;
         }
         case 11: {
            List children = (List)this.target;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            // Same skip test as kind 0; when it passes, one node is emitted per child lambda, in
            // list order.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               int size = children.size();

               for (int index = 0; index < size; index++) {
                  LambdaFunction child = (LambdaFunction)children.get(index);
                  // The key hash is read for each child before startReusableNode and stored on
                  // that child's node through setCompositeKey.
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  Supplier constructor = TreeNode.CONSTRUCTOR;
                  composer.startReusableNode();
                  // While inserting, a fresh node is built from TreeNode.CONSTRUCTOR; otherwise
                  // the node already at this position is reused.
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  Integer boxedHash = keyHash;
                  NodeUpdater.set(UiConstants.setCompositeKey, composer, boxedHash);
                  // The child composes inside its node's group with changed 0, and endGroup(true)
                  // closes that node before the next child starts.
                  child.invoke(composer, 0);
                  composer.endGroup(true);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 12: {
            DragHandler handler = (DragHandler)this.target;
            // Only the packed offset is forwarded; the first argument is ignored.
            handler.onDrag(((DragOffset)second).packed);
            return UnitValue.INSTANCE;
         }
         case 13: {
            ComposableBlock shared = (ComposableBlock)this.target;
            UiComposer composer = (UiComposer)first;
            // This block gets flags derived from 7 rather than the 1 used by the other re-render
            // branches.
            shared.render(FlagUtils.updateChangedFlags(7), composer);
            return UnitValue.INSTANCE;
         }
         case 14: {
            ObserverRegistry registry = (ObserverRegistry)this.target;
            Set changes = (Set)first;
            ResultRef collected = new ResultRef();
            // Collection and resumption both happen while registry.lock is held, so every resume
            // call runs under the lock.
            synchronized (registry.lock) {
               ObjectMap observers = registry.observers;
               // The collector is handed each observer key and can fill collected.element with the
               // list of Resumable objects to wake.
               ChangeCollector collector = new ChangeCollector(changes, registry, collected, 9);
               Object[] keys = observers.keys;
               long[] metadata = observers.metadata;
               // Each long in metadata packs eight one-byte slot states, and lastIndex is
               // metadata.length - 2; with three words, groups 0 and 1 are scanned.
               int lastIndex = metadata.length - 2;
               // Walk the occupied slots of the packed hash table.
               if (lastIndex >= 0) {
                  int group = 0;

                  while (true) {
                     long word = metadata[group];
                     // The mask sets bit 7 of a byte only when that byte has its high bit set and
                     // its low bit clear; a group where all eight bytes look like that has no
                     // occupied slot and is skipped.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // count is 8 for groups before lastIndex and 7 for the last one: at group
                        // == lastIndex, ~0 >>> 31 is 1, so 8 - 1 = 7.
                        int count = 8 - (~(group - lastIndex) >>> 31);

                        for (int slot = 0; slot < count; slot++) {
                           // A control byte below 128 marks an occupied slot; its key sits at
                           // group * 8 + slot, so group 1, slot 2 reads keys[10].
                           if ((word & 0xffL) < 128L) {
                              collector.accept(keys[(group << 3) + slot]);
                           }

                           // Shifting brings the next slot's control byte into the low eight bits.
                           word >>= 8;
                        }

                        // A count below 8 occurs only on the last group, so the walk ends there.
                        if (count != 8) {
                           break;
                        }
                     }

                     if (group == lastIndex) {
                        break;
                     }

                     group++;
                  }
               }

               // collected.element stays null when nothing was collected, and then nothing is
               // resumed.
               List toResume = (List)collected.element;
               if (toResume != null) {
                  int size = toResume.size();

                  for (int index = 0; index < size; index++) {
                     ((Resumable)toResume.get(index)).resume(UnitValue.INSTANCE);
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 15: {
            ProgressState state = (ProgressState)this.target;
            float value = (Float)first;
            state.setProgress(value);
            return UnitValue.INSTANCE;
         }
         case 16: {
            TextLabel label = (TextLabel)this.target;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               String text = label.text;
               long color = label.color;
               TextViews.label(text, Sizing.height(LayoutKit.padding(EmptyModifier.INSTANCE, 0.0F, 0.0F, 16.0F, 0.0F, 11), 40.0F), color, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 17: {
            ComposableBlock section = (ComposableBlock)this.target;
            UiComposer composer = (UiComposer)first;
            section.render(FlagUtils.updateChangedFlags(1), composer);
            return UnitValue.INSTANCE;
         }
         case 18: {
            RecomposeController controller = (RecomposeController)this.target;
            Set changes = (Set)first;
            Object work = null;
            synchronized (controller.stateLock) {
               // Changes are recorded only while the controller state is at or past Idle in enum
               // order; otherwise they are dropped and no work is started.
               if (((ControllerState)controller.state.getValue()).compareTo(ControllerState.Idle) >= 0) {
                  ObjectSet invalidations = controller.invalidations;
                  // A WrappedSet is walked through its backing table and any other Set is
                  // iterated; both paths keep an object unless it is a StateRecordOwner whose
                  // isReadIn(1) is false.
                  if (changes instanceof WrappedSet) {
                     ObjectSet backing = ((WrappedSet)changes).backing;
                     Object[] elements = backing.elements;
                     long[] metadata = backing.metadata;
                     int lastIndex = metadata.length - 2;
                     // Walk the occupied slots of the packed hash table.
                     if (lastIndex >= 0) {
                        int group = 0;

                        while (true) {
                           long word = metadata[group];
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              int count = 8 - (~(group - lastIndex) >>> 31);

                              for (int slot = 0; slot < count; slot++) {
                                 if ((word & 0xffL) < 128L) {
                                    Object changed = elements[(group << 3) + slot];
                                    if (!(changed instanceof StateRecordOwner) || ((StateRecordOwner)changed).isReadIn(1)) {
                                       invalidations.add(changed);
                                    }
                                 }

                                 word >>= 8;
                              }

                              if (count != 8) {
                                 break;
                              }
                           }

                           if (group == lastIndex) {
                              break;
                           }

                           group++;
                        }
                     }
                  } else {
                     for (Object changed : changes) {
                        if (changed instanceof StateRecordOwner && !((StateRecordOwner)changed).isReadIn(1)) {
                           continue;
                        }

                        invalidations.add(changed);
                     }
                  }

                  // nextWork is taken under stateLock, but the work it returns is completed only
                  // after the lock is released.
                  work = controller.nextWork();
               }
            }

            if (work != null) {
               ((Resumer)work).complete(UnitValue.INSTANCE);
            }

            return UnitValue.INSTANCE;
         }
         case 19: {
            StateSaver saver = (StateSaver)this.target;
            SaverScope scope = (SaverScope)first;
            ObservableState state = (ObservableState)second;
            Object saved = null;
            // Only MutableState values are saved: the value goes through saver.save, and a null
            // result leaves saved null, so null is returned.
            if (state instanceof MutableState) {
               MutableState snapshotState = (MutableState)state;
               Object value = snapshotState.getValue();
               Object savedValue = ((LambdaFunction)saver.save).invoke(scope, value);
               if (savedValue != null) {
                  MutationPolicy policy = snapshotState.policy;
                  // The saved copy keeps the original state's mutation policy.
                  saved = new MutableState(savedValue, policy);
               }
            } else {
               Unreachable.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
            }

            return saved;
         }
         case 20: {
            CheckedCollector collector = (CheckedCollector)this.target;
            int count = (Integer)first;
            ContextElement element = (ContextElement)second;
            // A fold step over coroutine context elements: count is the running total and
            // collectElement is the element under the same key in the collector's own context.
            ContextKey key = element.getKey();
            ContextElement collectElement = collector.collectContext.get(key);
            Object parent = null;
            // For the job key the emitting job must descend from the collecting job; any other key
            // must hold the very same element.
            if (key == CommonKeys.JOB) {
               CancellableJob collectJob = (CancellableJob)collectElement;
               CancellableJob job = (CancellableJob)element;

               // Climb scoped jobs until the collecting job or a non-scoped job is reached.
               while (job != null) {
                  if (job == collectJob || !(job instanceof ScopedJob)) {
                     parent = job;
                     break;
                  }

                  ScopedJob scoped = (ScopedJob)job;
                  ChildLink link = (ChildLink)JobFields.parentHandle.get(scoped);
                  // A scoped job without a parent handle ends the climb with parent still null.
                  if (link != null) {
                     job = link.getParent();
                     continue;
                  }

                  job = null;
               }

               // When neither side has a job, parent and collectJob are both null and the check
               // passes.
               if (parent != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + parent + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
               }

               // The job key adds to the count only when the collector has a job of its own.
               if (collectJob != null) {
                  count++;
               }
            } else if (element != collectElement) {
               // A mismatch resets count to Integer.MIN_VALUE, and later increments keep it
               // negative: MIN_VALUE plus three is still far below zero.
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }

            return count;
         }
         case 21: {
            DragState state = (DragState)this.target;
            InputEvent change = (InputEvent)first;
            DragOffset offset = (DragOffset)second;
            // The event is consumed before the delta is stored, and the packed offset replaces
            // lastDelta rather than adding to it.
            change.consume();
            state.lastDelta = offset.packed;
            return UnitValue.INSTANCE;
         }
         case 22: {
            ChangeWaiter watcher = (ChangeWaiter)this.target;
            Set changes = (Set)first;
            Resumable waiter = null;
            synchronized (watcher.lock) {
               ObjectSet reads = watcher.reads;
               // With no read set, only the single trackedRead is checked against the changes.
               if (reads == null) {
                  if (Iterables.contains((Iterable)changes, watcher.trackedRead)) {
                     waiter = watcher.waiter;
                  }
               } else {
                  Object[] elements = reads.elements;
                  long[] metadata = reads.metadata;
                  int lastIndex = metadata.length - 2;
                  // Walk the occupied slots of the packed hash table.
                  if (lastIndex >= 0) {
                     int group = 0;

                     scan:
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int count = 8 - (~(group - lastIndex) >>> 31);

                           for (int slot = 0; slot < count; slot++) {
                              // The first read found in changes is enough; break scan leaves both
                              // loops at once.
                              if ((word & 0xffL) < 128L && changes.contains(elements[(group << 3) + slot])) {
                                 waiter = watcher.waiter;
                                 break scan;
                              }

                              word >>= 8;
                           }

                           if (count != 8) {
                              break;
                           }
                        }

                        if (group == lastIndex) {
                           break;
                        }

                        group++;
                     }
                  }
               }
            }

            // The waiter is resumed only after the lock is released.
            if (waiter != null) {
               waiter.resume(UnitValue.INSTANCE);
            }

            return UnitValue.INSTANCE;
         }
         case 23: {
            ChangeNotifier notifier = (ChangeNotifier)this.target;
            Set changes = (Set)first;
            AtomicReference pending = notifier.pending;

            retry:
            while (true) {
               Object current = pending.get();
               Collection merged;
               if (current == null) {
                  merged = (Collection)changes;
               } else if (current instanceof Set) {
                  merged = ListBuilders.listOfAll(new Set[]{(Set)current, changes});
               } else {
                  // Any pending value other than null, a Set or a List is rejected as an
                  // unexpected notification.
                  if (!(current instanceof List)) {
                     Unreachable.throwIllegalState("Unexpected notification");
                     Unreachable.fail();
                     return null;
                  }

                  merged = Iterables.plus((Collection)current, ListBuilders.listOf(changes));
               }

               // When compareAndSet fails and pending has moved on, merged is recomputed from the
               // new value; if pending still holds current, the same merged value is tried again.
               while (!pending.compareAndSet(current, merged)) {
                  if (pending.get() != current) {
                     continue retry;
                  }
               }

               // A DeferredTask is posted only when the notifier reports pending work after the
               // merge.
               if (notifier.hasPending()) {
                  notifier.scheduler.post(new DeferredTask(8, notifier));
               }

               return UnitValue.INSTANCE;
            }
         }
         case 24: {
            TextClassification classification = (TextClassification)this.target;
            UiComposer composer = (UiComposer)first;
            composer.startReplaceGroup(950061013);
            // String.valueOf turns a null label into the text "null" instead of throwing.
            String label = String.valueOf(classification.getLabel());
            composer.endGroup(false);
            return label;
         }
         case 25: {
            RemoteAction action = (RemoteAction)this.target;
            UiComposer composer = (UiComposer)first;
            composer.startReplaceGroup(-1376593684);
            String title = action.getTitle().toString();
            composer.endGroup(false);
            return title;
         }
         case 26: {
            SuspendLambdaFunction content = (SuspendLambdaFunction)this.target;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            // When the skip test passes, a row node with start arrangement and top alignment is
            // emitted around the captured content.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               HorizontalArrangement arrangement = StyleDefaults.START;
               VerticalAlignment alignment = CommonKeys.TOP;
               EmptyModifier modifier = EmptyModifier.INSTANCE;
               LayoutPolicy policy = BorderDefaults.rememberRowPolicy(arrangement, alignment, composer, 54);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               Map locals = composer.currentLocals();
               ContentNode materialized = ModifierMaterializer.materialize(composer, modifier);
               Supplier builder = TreeNode.CONSTRUCTOR;
               // The node is created or reused first; then its measure policy, locals and key hash
               // are set, pending updates are applied, and only then is the modifier set.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(builder);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(UiConstants.setMeasurePolicy, composer, policy);
               NodeUpdater.set(UiConstants.setLocals, composer, locals);
               Integer boxedHash = keyHash;
               NodeUpdater.set(UiConstants.setCompositeKey, composer, boxedHash);
               NodeUpdater.applyPending(composer);
               NodeUpdater.set(UiConstants.setModifier, composer, materialized);
               // content runs between node setup and endGroup(true), so what it emits is composed
               // inside this row's group.
               content.invoke(RowContentScope.INSTANCE, composer, 6);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 27: {
            VerticalAlignment alignment = (VerticalAlignment)this.target;
            Tick size = (Tick)first;
            // Only the low 32 bits of size.packed are aligned against 0, and only the low 32 bits
            // of the result are kept; a packed value of 0x0000000A00000032 aligns 50.
            long offset = alignment.align(0, (int)(size.packed & 0xffffffffL)) & 0xffffffffL;
            return new Time(offset);
         }
         default: {
            Aligner alignment = (Aligner)this.target;
            Tick size = (Tick)first;
            Direction direction = (Direction)second;
            // Unlike kind 27, the full packed size and the layout direction are passed to the
            // aligner.
            long offset = alignment.align(0L, size.packed, direction);
            return new Time(offset);
         }
      }
   }

   /**
    * Constructor without the unused leading argument; both constructors only store kind and
    * target.
    */
   public ComposeLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
