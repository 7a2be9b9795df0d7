/*
 * Describes the serializable command model: a CommandType enum whose constants decide how a
 * command becomes a runnable task, and the fields every command shares. Action types hand out a
 * Consumer<ITaskExecutor> through getAction and watcher types a Predicate<ITaskExecutor> through
 * getWatcher. getRequests reports how many inputs a type needs, with 0 marking a type that works
 * on an area. EXTERNAL forwards both calls to the sub type held by the PluginManager external
 * command classes. EditorContext reads getRequests when a watcher is removed, to decide whether
 * that watcher's area goes too.
 */
package com.solravan;

import java.awt.Point;
import java.io.Serializable;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

public abstract class Command implements Serializable {
    /**
     * CLICK through CLIPSTRING override getAction, ITERATE through WATCH_AREA override getWatcher,
     * and EXTERNAL overrides both. Calling the method a constant does not override reaches the
     * base version below and throws. The overrides on the built-in constants, and each of their
     * getDefaultProperties, throw UnsupportedOperationException.
     */
    static public enum CommandType {
        CLICK{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        SCROLL{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        DRAG{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        WAIT{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        PRESSKEY{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        TYPE {
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        BUFFERED {
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        CLIPSTRING {
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        ITERATE{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Predicate<ITaskExecutor> getWatcher(WatcherCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }
        },
        TIME{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Predicate<ITaskExecutor> getWatcher(WatcherCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public int getRequests() {
                return 2;
            }
        },
        WATCH{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Predicate<ITaskExecutor> getWatcher(WatcherCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }
        },
        WATCH_AREA{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

            @Override
            public Predicate<ITaskExecutor> getWatcher(WatcherCommand command) {
                throw new UnsupportedOperationException("This method is not supported in the plugin system!");
            }

        },
        /**
         * External commands copy their sub type's getDefaultProperties into properties in their
         * own constructors, so this constant has no defaults to give and throws. It is also the
         * only constant whose getAction and getWatcher return a value.
         */
        EXTERNAL{
            @Override
            public HashMap<String, Serializable> getDefaultProperties() {
                throw new UnsupportedOperationException("Retrieving default properties from external command is prohibited.");
            }

            @Override
            public Consumer<ITaskExecutor> getAction(ActionCommand command) {
                // Assumes the command is a PluginManager.ExternalActionCommand; any other
                // ActionCommand typed EXTERNAL throws ClassCastException here.
                return ((PluginManager.ExternalActionCommand) command).getAction();
            }

            @Override
            public Predicate<ITaskExecutor> getWatcher(WatcherCommand command) {
                // Calls ExternalWatcherCommand.getWatcher, which asks the sub type directly, so
                // WatcherCommand.getWatcher calling back into this constant does not loop.
                return ((PluginManager.ExternalWatcherCommand) command).getWatcher();
            }
        };

        /**
         * Equals ITERATE's ordinal. CLICK through CLIPSTRING hold ordinals 0 to 7 and are the
         * action types, and ITERATE (8) onward are the watcher types, so ordinal < 8 picks out
         * actions. EXTERNAL sits at 12, on the watcher side by this test though it serves both.
         * Adding or reordering constants moves the boundary.
         */
        final public static int SPLITINDEX = 8;

        /**
         * Reached only by constants that don't override it, such as ITERATE or TIME. The message
         * reads command.type, so a null command throws NullPointerException instead.
         */
        public Consumer<ITaskExecutor> getAction(ActionCommand command) {
            throw new UnsupportedOperationException("`getAction()` was not defined for "+command.type.name());
        }

        /**
         * Same pattern for watchers, reached for example by CLICK or BUFFERED.
         */
        public Predicate<ITaskExecutor> getWatcher(WatcherCommand command)  {
            throw new UnsupportedOperationException("`getWatcher()` was not defined for "+command.type.name());
        }

        /**
         * Every constant must define this; the base getRequests depends on it.
         */
        public abstract HashMap<String, Serializable> getDefaultProperties();

        // 0 when the command works on an area
        public int getRequests() {
            // Returns 1 when the defaults lack an "area" key. WAIT, PRESSKEY, TYPE, BUFFERED,
            // CLIPSTRING, ITERATE and TIME override this with a fixed 2. CLICK, SCROLL, DRAG,
            // WATCH, WATCH_AREA and EXTERNAL reach this line, where their getDefaultProperties
            // throws, so the call throws for them.
            return this.getDefaultProperties().containsKey("area") ? 0 : 1;
        }
    }
    /**
     * Chooses the enum constant that supplies the task; the PluginManager external classes assign
     * EXTERNAL directly.
     */
    public CommandType type;
    /**
     * Named settings whose values are Serializable so the command can serialize; external commands
     * start with their sub type's defaults here.
     */
    public HashMap<String, Serializable> properties = new HashMap<>();
    public int coords = -1;
    /**
     * The ActionCommand and WatcherCommand constructors pass 100 here.
     */
    public int delay;
    public boolean dynamicCoords;

    /**
     * Each constructor here, and getPoint, throws UnsupportedOperationException, so any subclass
     * constructor that chains to one, including through an implicit super(), throws with it.
     */
    public Command(int x, int y, CommandType type, int delay) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public Command(CommandType type, int delay) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    /**
     * Target of the implicit super() in the protected no-argument constructors of ActionCommand
     * and WatcherCommand, which the PluginManager external command classes build on.
     */
    protected Command(){
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public Point getPoint(){
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }
}
