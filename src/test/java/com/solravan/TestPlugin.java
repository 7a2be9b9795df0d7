/*
 * Builds commands through Objenesis, which skips constructors, so a command's type and properties
 * must be set by hand, as a loaded session would have them. action and watcher then attach a sub
 * type and copy its defaults into the fresh map. Executor runs every task at once on the calling
 * thread, and the four sub types keep their state in the parent's properties or in per-supplier
 * counters.
 */
package com.solravan;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.io.Serializable;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.objenesis.ObjenesisStd;

/**
 * A plugin's sub types as a test plugin writes them, and the host's part: commands made without
 * their constructors (as loading a saved session makes them), and an executor that runs each task
 * on itself.
 */
class TestPlugin {
    /**
     * One shared instance serves every helper below.
     */
    static final ObjenesisStd OBJENESIS = new ObjenesisStd();

    static <T extends Command> T command(Class<T> commandClass, Command.CommandType type) {
        // No constructor runs, so every field starts at its default, null for properties, which is
        // why both fields are set next.
        T command = OBJENESIS.newInstance(commandClass);
        command.type = type;
        command.properties = new HashMap<>();
        return command;
    }

    static PluginManager.ExternalActionCommand action(PluginManager.ExternalActionCommand.ActionSubType subType) {
        PluginManager.ExternalActionCommand command = command(PluginManager.ExternalActionCommand.class, Command.CommandType.EXTERNAL);
        command.subType = subType;
        // The sub type's defaults go into the map just created, so the command starts with keys
        // such as "runs" at 0.
        command.properties.putAll(subType.getDefaultProperties(command));
        return command;
    }

    static PluginManager.ExternalWatcherCommand watcher(PluginManager.ExternalWatcherCommand.WatcherSubType subType) {
        PluginManager.ExternalWatcherCommand command = command(PluginManager.ExternalWatcherCommand.class, Command.CommandType.EXTERNAL);
        command.subType = subType;
        command.properties.putAll(subType.getDefaultProperties(command));
        return command;
    }

    static class Executor implements ITaskExecutor {
        /**
         * No robot is given, and none of the sub types here uses one.
         */
        public Robot getRobot() { return null; }
        @SuppressWarnings("unchecked")
        public void addTasks(Consumer<ITaskExecutor>... tasks) {
            for (Consumer<ITaskExecutor> task : tasks)
                task.accept(this);
        }
        public void togglePause() { }
        public void cancelTask() { }
        public boolean isActive() { return true; }
        public byte getRunningState() { return 0; }
    }

    // Counts its runs in the command's "runs" property.
    static class Counting implements PluginManager.ExternalActionCommand.ActionSubType {
        public HashMap<String, Serializable> getDefaultProperties(PluginManager.ExternalActionCommand parent) {
            HashMap<String, Serializable> defaults = new HashMap<>();
            defaults.put("runs", 0);
            return defaults;
        }
        public int getRequests() { return 1; }
        public Consumer<ITaskExecutor> getAction(PluginManager.ExternalActionCommand parent) {
            // The cast and unboxing need "runs" to be present, which getDefaultProperties ensures:
            // 0 becomes 1, then 2.
            return executor -> parent.properties.put("runs", (Integer) parent.properties.get("runs") + 1);
        }
        public void paint(int x, int x2, int y, Graphics2D g2D, int longestCoord) { }
        public String name() { return "Counting"; }
        public String getSourcePlugin() { return "test"; }
    }

    // Holds while the command's "state" property is "on".
    static class Switch implements PluginManager.ExternalWatcherCommand.WatcherSubType {
        public HashMap<String, Serializable> getDefaultProperties(PluginManager.ExternalWatcherCommand parent) {
            HashMap<String, Serializable> defaults = new HashMap<>();
            defaults.put("state", "off");
            return defaults;
        }
        public int getRequests() { return 1; }
        public Predicate<ITaskExecutor> getWatcher(PluginManager.ExternalWatcherCommand parent) {
            // Putting the literal first makes a missing or null state count as off rather than
            // throwing.
            return executor -> "on".equals(parent.properties.get("state"));
        }
        public void paint(int x, int x2, int y, Graphics2D g2D, int longestCoord) { }
        public String name() { return "Switch"; }
        public String getSourcePlugin() { return "test"; }
    }

    // Keeps its start point and steps one to the right at each call; positional, unlike the base rule for EXTERNAL.
    static class Walker implements PluginManager.ExternalCoordinator.CoordinatorSubType {
        public void initProperties(int x, int y, PluginManager.ExternalCoordinator parent) {
            parent.properties.add(new Point(x, y));
        }
        public void paint(Graphics2D g2D, PluginManager.ExternalCoordinator parent, int x, int y, Dimension size) { }
        public void paintTrack(int x, int y, int size, Graphics2D g2D, PluginManager.ExternalCoordinator parent, int longestCoord) { }
        public boolean isPositional() { return true; }
        public DynamicSupplier<Point> getActiveCoordinator(PluginManager.ExternalCoordinator parent) {
            // The stored point is used as it is, not copied, and only the per-supplier step
            // changes.
            Point start = (Point) parent.properties.get(0);
            int[] step = {0};
            // Post-increment gives the start point on the first call: from 12,34 the calls give
            // 12,34, then 13,34.
            return () -> new Point(start.x + step[0]++, start.y);
        }
        public String name() { return "Walker"; }
        public String getSourcePlugin() { return "test"; }
    }

    // Keeps its expression and fills a counter into it at each call; flat based, unlike the base rule for EXTERNAL.
    static class Numbering implements PluginManager.ExternalComposer.ComposerSubType {
        public void initProperties(String expression, PluginManager.ExternalComposer parent) {
            parent.properties.add(expression);
        }
        public void paint(Graphics2D g2D, PluginManager.ExternalComposer parent, int x, int y, Dimension size) { }
        public boolean isFlatBased() { return true; }
        public DynamicSupplier<String> getActiveComposer(PluginManager.ExternalComposer parent) {
            int[] count = {0};
            // Each supplier has its own count starting at 1, and the expression is read from
            // properties at every call.
            return () -> String.format((String) parent.properties.get(0), ++count[0]);
        }
        public String name() { return "Numbering"; }
        public String getSourcePlugin() { return "test"; }
    }
}
