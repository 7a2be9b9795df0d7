/*
 * Round-trips an EditorContext through Java serialization in memory and checks that its
 * plugin-backed coordinators, composers, actions and watchers still work after loading, that the
 * watcher's dynamic state comes back empty, and that removing a TIME watcher leaves the areas map
 * alone.
 */
package com.solravan;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class EditorContextTest {
    @Test
    void savedSessionLoadsWithWorkingExternalParts() throws Exception {
        EditorContext context = new EditorContext();
        context.session = "session";
        context.areas.put(0, new Rectangle(1, 2, 3, 4));
        context.coordinators.add(new PluginManager.ExternalCoordinator(5, 6, new TestPlugin.Walker()));
        context.composers.add(new PluginManager.ExternalComposer("row-%d", new TestPlugin.Numbering()));
        context.actions.add(TestPlugin.action(new TestPlugin.Counting()));
        PluginManager.ExternalWatcherCommand watcher = TestPlugin.watcher(new TestPlugin.Switch());
        watcher.properties.put("state", "on");
        // Fills dynamicProperties before saving so the check after loading shows that per-run
        // state is not carried over.
        watcher.dynamicProperties = new HashMap<>();
        watcher.dynamicProperties.put("seen", 1);
        context.watchers.add(watcher);

        // Uses byte arrays rather than a file, so the test writes nothing to disk.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(context);
        }
        EditorContext loaded;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            loaded = (EditorContext) in.readObject();
        }

        assertEquals("session", loaded.session);
        assertEquals(context.areas, loaded.areas);
        PluginManager.ExternalCoordinator coordinator = (PluginManager.ExternalCoordinator) loaded.coordinators.get(0);
        // The loaded coordinator still returns its start point 5,6, so its sub type and stored
        // point survived and a new supplier starts from them.
        assertEquals(new Point(5, 6), coordinator.getActiveCoordinator().get());
        PluginManager.ExternalComposer composer = (PluginManager.ExternalComposer) loaded.composers.get(0);
        assertEquals("row-1", composer.getActiveComposer().get());

        ActionCommand action = loaded.actions.get(0);
        // The test executor runs the task at once, so "runs" goes from its saved 0 to 1 before the
        // assertion.
        new TestPlugin.Executor().addTasks(Command.CommandType.EXTERNAL.getAction(action));
        assertEquals(1, action.properties.get("runs"));
        WatcherCommand loadedWatcher = loaded.watchers.get(0);
        assertTrue(loadedWatcher.dynamicProperties.isEmpty());
        // The "state" of "on" set before saving survived, so the loaded watcher holds.
        assertTrue(Command.CommandType.EXTERNAL.getWatcher(loadedWatcher).test(new TestPlugin.Executor()));
    }

    @Test
    void removingATimeWatcherLeavesTheAreas() {
        EditorContext context = new EditorContext();
        context.areas.put(0, new Rectangle(1, 2, 3, 4));
        // Built without a constructor, as a loaded command would be.
        WatcherCommand time = TestPlugin.command(WatcherCommand.class, Command.CommandType.TIME);
        context.watchers.add(time);

        assertTrue(context.watchers.remove(time));
        assertTrue(context.watchers.isEmpty());
        // The one area put at key 0 is still there after the watcher is gone.
        assertEquals(1, context.areas.size());
    }
}
