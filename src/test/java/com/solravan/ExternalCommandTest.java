/*
 * Checks that the EXTERNAL command type hands an action or watcher over to the command's sub type,
 * and that plain commands and built-in types refuse that dispatch.
 */
package com.solravan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class ExternalCommandTest {
    /**
     * Runs tasks synchronously on the test thread, so their effects are visible as soon as
     * addTasks returns.
     */
    final TestPlugin.Executor executor = new TestPlugin.Executor();

    @Test
    void externalActionRunsItsSubTypeThroughTheExecutor() {
        PluginManager.ExternalActionCommand command = TestPlugin.action(new TestPlugin.Counting());

        Consumer<ITaskExecutor> action = Command.CommandType.EXTERNAL.getAction(command);
        // The same consumer runs twice, taking "runs" from 0 to 1 to 2.
        executor.addTasks(action, action);

        assertEquals(2, command.properties.get("runs"));
    }

    @Test
    void actionDispatchFailsForPlainCommandsAndBuiltInTypes() {
        ActionCommand plain = TestPlugin.command(ActionCommand.class, Command.CommandType.EXTERNAL);
        // A plain ActionCommand is not an ExternalActionCommand, so EXTERNAL's cast to it fails.
        assertThrows(ClassCastException.class, () -> Command.CommandType.EXTERNAL.getAction(plain));

        ActionCommand click = TestPlugin.command(ActionCommand.class, Command.CommandType.CLICK);
        assertThrows(UnsupportedOperationException.class, () -> Command.CommandType.CLICK.getAction(click));
    }

    @Test
    void externalWatcherTestsItsSubTypesCondition() {
        PluginManager.ExternalWatcherCommand command = TestPlugin.watcher(new TestPlugin.Switch());

        Predicate<ITaskExecutor> watcher = Command.CommandType.EXTERNAL.getWatcher(command);
        assertFalse(watcher.test(executor));
        // The predicate reads the property at each test, so a change made after it was built takes
        // effect.
        command.properties.put("state", "on");
        assertTrue(watcher.test(executor));
    }
}
