/*
 * Composes two content lambdas with the application's UiComposer and checks what they emit. The
 * sheet test matches each SheetContent record component, by name, against the public ContentLambda
 * field of the same name, so the two must keep matching names. The pipeline test checks that each
 * PipelineTask constructor form emits its own node type over the app store's configs.
 */
package unnamed;

import static org.junit.Assert.*;

import io.github.sweetpotato_digua.mbpu.App;

import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentLambdaTest {
    /**
     * The cast requires the test application to be App.
     */
    final App app = (App) RuntimeEnvironment.getApplication();
    final UiComposer composer = new UiComposer(app);

    /**
     * Each call makes a new null state, so no two arguments share one.
     */
    static MutableValue state() {
        return StateFactory.mutableStateOf(null);
    }

    static ScreenModel model() {
        return new ScreenModel();
    }

    static FlowHolder flow() {
        return new FlowHolder() {
        };
    }

    @Test
    public void sheetGetsEveryValueInOrderInsideTheContentPadding() throws Exception {
        List<Object> clicks = new ArrayList<>();
        Action action = () -> clicks.add("done");
        var sheet = new SheetController() {
        };
        var lambda = new ContentLambda(new Insets(8, 20, 0, 0), sheet, List.of("a", "b"), List.of(action), List.of(), model(), state(), state(),
                new ScopeHandle() {
                }, state(), state(), model(), model(), new DataSource() {
                }, app, model(), flow(), state(), state(), state(), model(), true, item -> {
                }, state(), state(), state(), state(), flow(), state(), flow(), state(), () -> null);
        composer.compose(lambda, 0);
        var node = composer.nodes().get(0);
        var layout = (SheetLayout.Sheet) node.value;
        assertSame(sheet, layout.controller());
        assertSame(BaseModifiers.FILL, layout.modifier());
        // Start stays 8, while a top of 20 comes out as 32.
        assertEquals(List.of(8f, 32f), List.of(layout.insets().start(), layout.insets().top()));
        for (RecordComponent component : SheetContent.class.getRecordComponents()) {
            // A component with no same-named public field makes getField throw.
            assertEquals(component.getName(), ContentLambda.class.getField(component.getName()).get(lambda), component.getAccessor().invoke(layout.content()));
        }
        // Children are the strings in order, followed by the action.
        assertEquals("[a, b, " + action + "]", node.children.toString());
        ((Action) node.children.get(2).value).invoke();
        assertEquals(List.of("done"), clicks);
    }

    @Test
    public void pipelineTaskRendersTheSyncViewsWithTheStore() {
        app.store.setConfig(5, "com.example.a");
        var id = new Identifier() {
        };
        var key = new KeySpec() {
        };
        UnaryFunction source = x -> x, first = x -> 1, second = x -> 2, third = x -> 3;
        TaskOptions options = new TaskOptions() {
        };
        composer.compose(new PipelineTask(app.store, id, key, null, options, source, 0), 0);
        // Composing leaves the stored config as it was set.
        assertEquals(5, (int) app.store.getConfigs().get("com.example.a"));
        assertEquals(new SyncStoreContent(app.store.getConfigs(), id, key, null, options, source), composer.nodes().get(0).value);
        composer.compose(new PipelineTask(app.store, options, source, first, second, third, 0), 0);
        // The six-function form emits a SyncStorePanel rather than SyncStoreContent.
        assertEquals(new SyncStorePanel(app.store.getConfigs(), options, source, first, second, third), composer.nodes().get(0).value);
    }
}
