/*
 * Lets plugins add command, coordinator and composer kinds. Each External class fixes its parent
 * type to EXTERNAL and hands its behaviour to a pluggable sub type object kept in subType. Each
 * class keeps a static subTypes list, shared by all its instances. Commands copy the sub type's
 * default properties at construction, while coordinators and composers let the sub type fill
 * properties through initProperties. Command.CommandType.EXTERNAL casts back to the command
 * classes to reach the sub type's action or watcher.
 */
package com.solravan;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class PluginManager {
    public static void loadPlugins() {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public static class ExternalActionCommand extends ActionCommand {
        /**
         * Static, so it is shared by every instance and skipped by Java serialization; a
         * deserialized command keeps only its own subType, which the interface makes Serializable.
         */
        static public ArrayList<ActionSubType> subTypes = new ArrayList<>();
        public ActionSubType subType;
        /**
         * Sets type before copying defaults, and the sub type receives this partly built command
         * as parent. A null sub type, or a null map from getDefaultProperties, throws
         * NullPointerException.
         */
        public ExternalActionCommand(ActionSubType type) {
            this.type = CommandType.EXTERNAL;
            subType = type;
            properties.putAll(type.getDefaultProperties(this));
        }

        /**
         * Asks the sub type on every call; CommandType.EXTERNAL.getAction routes here.
         */
        public Consumer<ITaskExecutor> getAction() {
            return subType.getAction(this);
        }

        /**
         * Implemented by plugins. getRequests plays the role of CommandType.getRequests for this
         * kind, and getSourcePlugin and name identify the kind.
         */
        public interface ActionSubType extends Serializable {
            HashMap<String, Serializable> getDefaultProperties(ExternalActionCommand parent);
            int getRequests();
            Consumer<ITaskExecutor> getAction(ExternalActionCommand parent);
            void paint(int x, int x2, int y, Graphics2D g2D, int longestCoord);
            String name();
            String getSourcePlugin();
        }
    }

    public static class ExternalWatcherCommand extends WatcherCommand {
        static public ArrayList<WatcherSubType> subTypes = new ArrayList<>();
        public WatcherSubType subType;
        public ExternalWatcherCommand(WatcherSubType type) {
            this.type = CommandType.EXTERNAL;
            subType = type;
            properties.putAll(type.getDefaultProperties(this));
        }

        /**
         * Replaces WatcherCommand.getWatcher, so the reversed flag is not applied here; the sub
         * type's predicate is returned as is.
         */
        @Override
        public Predicate<ITaskExecutor> getWatcher() {
            return subType.getWatcher(this);
        }

        public interface WatcherSubType extends Serializable {
            HashMap<String, Serializable> getDefaultProperties(ExternalWatcherCommand parent);
            int getRequests();
            Predicate<ITaskExecutor> getWatcher(ExternalWatcherCommand parent);
            void paint(int x, int x2, int y, Graphics2D g2D, int longestCoord);
            String name();
            String getSourcePlugin();
        }
    }

    public static class ExternalCoordinator extends Coordinator {
        static public ArrayList<CoordinatorSubType> subTypes = new ArrayList<>();
        public CoordinatorSubType subType;
        public ExternalCoordinator(int x, int y, CoordinatorSubType type) {
            // EXTERNAL is ordinal 6, at or past SPLITINDEX, so the base isPositional would answer
            // false. The override below defers to the sub type instead.
            this.type = CoordinatorType.EXTERNAL;
            subType = type;
            // The sub type fills parent.properties; that list reference is final, so it must add
            // to the list rather than replace it.
            subType.initProperties(x, y, this);
        }

        /**
         * The supplier's init hook takes the executor, and get yields a Point.
         */
        public DynamicSupplier<Point> getActiveCoordinator() {
            return subType.getActiveCoordinator(this);
        }

        @Override
        public boolean isPositional() {
            return subType.isPositional();
        }

        public interface CoordinatorSubType extends Serializable {
            void initProperties(int x, int y, ExternalCoordinator parent);
            void paint(Graphics2D g2D, ExternalCoordinator parent, int x, int y, Dimension size);
            void paintTrack(int x, int y, int size, Graphics2D g2D, ExternalCoordinator parent, int longestCoord);
            boolean isPositional();
            DynamicSupplier<Point> getActiveCoordinator(ExternalCoordinator parent);
            String name();
            String getSourcePlugin();
        }
    }

    /**
     * EXTERNAL is ComposerType ordinal 2, past SPLITINDEX 1, so the base isFlatBased would answer
     * false; the override below defers to the sub type.
     */
    public static class ExternalComposer extends Composer {
        static public ArrayList<ComposerSubType> subTypes = new ArrayList<>();
        public ComposerSubType subType;
        public ExternalComposer(String expression, ComposerSubType type) {
            this.type = ComposerType.EXTERNAL;
            subType = type;
            // Receives the expression as given and fills properties through the parent reference.
            subType.initProperties(expression, this);
        }

        @Override
        public boolean isFlatBased() {
            return subType.isFlatBased();
        }

        public DynamicSupplier<String> getActiveComposer() {
            return subType.getActiveComposer(this);
        }

        public interface ComposerSubType extends Serializable {
            void initProperties(String expression, ExternalComposer parent);
            void paint(Graphics2D g2D, ExternalComposer parent, int x, int y, Dimension size);
            boolean isFlatBased();
            DynamicSupplier<String> getActiveComposer(ExternalComposer parent);
            String name();
            String getSourcePlugin();
        }
    }
}
