package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SlotLifecycleTest {
    @Test
    public void firstArgumentOpPassesFirstInt() {
        var got = new ArrayList<Integer>();
        FirstArgumentOp.INSTANCE.apply(new OperationArgs(new int[] {7, 9}, new Object[0]), null, got::add, new SlotEditor(), null);
        assertEquals(List.of(7), got);
    }

    @Test
    public void scopeEnterOpSavesActiveValueAndSwitches() {
        var key = new ScopeKey();
        var editor = new SlotEditor();
        editor.activeValue = "outer";
        editor.scopeTable = new ScopeTable();
        editor.scopeTable.put(key, new ScopeEntry("inner"));
        ScopeEnterOp.INSTANCE.apply(new OperationArgs(new int[0], new Object[] {key}), null, null, editor, null);
        assertEquals(List.of("outer"), editor.scopeStack);
        assertEquals("inner", editor.activeValue);
    }

    @Test
    public void scopeEnterOpPushesNothingWithoutEntry() {
        var args = new OperationArgs(new int[0], new Object[] {new ScopeKey()});
        var editor = new SlotEditor();
        editor.activeValue = "outer";
        ScopeEnterOp.INSTANCE.apply(args, null, null, editor, null);
        editor.scopeTable = new ScopeTable();
        ScopeEnterOp.INSTANCE.apply(args, null, null, editor, null);
        assertNull(editor.scopeStack);
        assertEquals("outer", editor.activeValue);
    }

    @Test
    public void attachRegistersOnceUntilDestroy() {
        var handle = new HandleHolder();
        var registry = new StateRegistry();
        var lifecycle = new LifecycleHandle();
        var attacher = new SavedStateAttacher("k", handle);
        attacher.attach(registry, lifecycle);
        assertSame(handle.savedStateHandle.savedStateProvider, registry.providers.get("k"));
        assertEquals(List.of(attacher), lifecycle.listeners);
        var second = assertThrows(IllegalStateException.class, () -> attacher.attach(registry, lifecycle));
        assertEquals("Already attached to lifecycleOwner", second.getMessage());
        lifecycle.handle(LifecycleEvent.ON_STOP);
        assertTrue(attacher.attached);
        lifecycle.handle(LifecycleEvent.ON_DESTROY);
        assertFalse(attacher.attached);
        assertTrue(lifecycle.listeners.isEmpty());
        attacher.attach(registry, lifecycle);
        assertEquals(List.of(attacher), lifecycle.listeners);
    }

    @Test
    public void backCallbackCallsOptionalHandlerOrDispatcher() {
        var calls = new ArrayList<String>();
        new BackCallback(0, (BackHandler) () -> calls.add("handler")).onBackInvoked();
        new BackCallback(0, null).onBackInvoked();
        new BackCallback(1, (BackDispatcher) () -> calls.add("dispatcher")).onBackInvoked();
        assertEquals(List.of("handler", "dispatcher"), calls);
        assertThrows(NullPointerException.class, () -> new BackCallback(1, null).onBackInvoked());
    }
}
