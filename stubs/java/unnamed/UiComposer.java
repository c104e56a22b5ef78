/*
 * Stand-in for the UI toolkit's runtime: the composer. It keeps a tree of groups across passes;
 * each group remembers its slots (remembered values and the inputs that changed() compared) and
 * may own one emitted node. A group is found again by its position and key; a group with another
 * key at that place is replaced. When a state read in a pass changes, the last content composes
 * again on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class UiComposer {
    /** The key of the groups that startNode and startReusableNode open. */
    static final int NODE_KEY = 125;

    public final Context context;
    /** True while the current group is new in this pass, so its slots are being filled. */
    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKey;
    public Map<Object, Object> locals = new HashMap<>();
    private final Group root = new Group(0);
    private boolean composed;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private Frame frame;
    /** The composer whose pass runs on this thread, for the states that it reads. */
    static final ThreadLocal<UiComposer> COMPOSING = new ThreadLocal<>();
    private LambdaFunction content;
    private volatile boolean invalid;

    public UiComposer(Context context) {
        this.context = context;
    }

    /** One pass over content, from the root group: content.invoke(this, changed). */
    public void compose(LambdaFunction content, int changed) {
        frames.clear();
        inserting = !composed;
        composed = true;
        compoundKeyHash = compositeKey = 0;
        frame = new Frame(root, false, 0);
        this.content = content;
        COMPOSING.set(this);
        try {
            content.invoke(this, changed);
        } finally {
            COMPOSING.remove();
        }
        end(frame);
    }

    /** A state read in a pass changed: one new pass of the last content is queued. */
    synchronized void invalidate() {
        if (invalid) return;
        invalid = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            invalid = false;
            compose(content, 0);
        });
    }

    /** The emitted nodes, in order, each with the nodes emitted inside it. */
    public List<Node> nodes() {
        ArrayList<Node> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(Group group, List<Node> out) {
        for (Group child : group.children) {
            if (child.node != null) {
                Node node = new Node(child.node);
                collect(child, node.children);
                out.add(node);
            } else {
                collect(child, out);
            }
        }
    }

    public void startReplaceGroup(int key) {
        Group parent = frame.group;
        Group group = frame.child < parent.children.size() ? parent.children.get(frame.child) : null;
        boolean wasInserting = inserting;
        if (group == null || group.key != key) {
            if (group != null) parent.children.remove(frame.child);
            group = new Group(key);
            parent.children.add(frame.child, group);
            inserting = true;
        }
        frames.add(frame);
        frame = new Frame(group, wasInserting, compoundKeyHash);
        compoundKeyHash = compositeKey = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    /** Closes the current group (a node group when node is true); what it did not reach goes. */
    public void endGroup(boolean node) {
        end(frame);
        frame = frames.remove(frames.size() - 1);
        frame.child++;
    }

    private void end(Frame done) {
        List<Object> slots = done.group.slots;
        slots.subList(done.slot, slots.size()).clear();
        List<Group> children = done.group.children;
        children.subList(done.child, children.size()).clear();
        inserting = done.parentInserting;
        compoundKeyHash = compositeKey = done.parentHash;
    }

    public void endReplaceGroup(boolean node) {
        endGroup(node);
    }

    public void end(boolean node) {
        endGroup(node);
    }

    /** Opens a group that holds one node; createNode or useNode follows. */
    public void startNode() {
        startReplaceGroup(NODE_KEY);
    }

    public void startReusableNode() {
        startNode();
    }

    public void createNode(Supplier<?> factory) {
        frame.group.node = factory.get();
    }

    /** Emits a node group with no children: the node that factory makes. */
    public void emit(Supplier<?> factory) {
        startNode();
        createNode(factory);
        endGroup(true);
    }

    /** Keeps the node this group emitted in the pass before. */
    public void useNode() {
    }

    /** The composition locals in scope; a caller that provides some puts them in locals. */
    public Map<Object, Object> currentLocals() {
        return locals;
    }

    /** The node of the innermost node group. */
    public Object currentNode() {
        if (frame.group.node != null) return frame.group.node;
        for (int i = frames.size() - 1; i >= 0; i--) {
            if (frames.get(i).group.node != null) return frames.get(i).group.node;
        }
        return null;
    }

    /** The value in the next slot of this group; the empty marker where none is stored yet. */
    public Object rememberedValue() {
        List<Object> slots = frame.group.slots;
        if (frame.slot == slots.size()) slots.add(SlotMarkers.EMPTY);
        return slots.get(frame.slot++);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    /** Stores value in the slot that rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        frame.group.slots.set(frame.slot - 1, value);
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    /** Whether value differs (by equals) from the input stored at this place; stores value. */
    public boolean changed(Object value) {
        Object stored = rememberedValue();
        if (stored != SlotMarkers.EMPTY && ObjectUtils.areEqual(stored, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    /** Like changed, but only the same instance counts as unchanged. */
    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        if (stored == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    /**
     * Whether a group's body has to run: when forced (force bit set), when the caller says its
     * inputs changed, or when the group is new. Otherwise it may skip.
     */
    public boolean shouldExecute(int force, boolean changed) {
        return changed || (force & 1) != 0 || inserting;
    }

    public boolean shouldRender(int force, boolean changed) {
        return shouldExecute(force, changed);
    }

    public boolean shouldCompose(int force, boolean changed) {
        return shouldExecute(force, changed);
    }

    /** Keeps the rest of the current group (slots, groups and nodes) as the last pass left it. */
    public void skipToGroupEnd() {
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    /** An emitted node, read back from the group tree. */
    public static final class Node {
        public final Object value;
        public final List<Node> children = new ArrayList<>();

        Node(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return children.isEmpty() ? String.valueOf(value) : value + children.toString();
        }
    }

    private static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;

        Group(int key) {
            this.key = key;
        }
    }

    /** Where a pass stands in one open group. */
    private static final class Frame {
        final Group group;
        final boolean parentInserting;
        final long parentHash;
        int slot;
        int child;

        Frame(Group group, boolean parentInserting, long parentHash) {
            this.group = group;
            this.parentInserting = parentInserting;
            this.parentHash = parentHash;
        }
    }
}
