/*
 * A watcher command whose getWatcher asks its CommandType for a Predicate and negates it when
 * reversed is set. dynamicProperties holds runtime state and is rebuilt empty after
 * deserialization.
 */
package com.solravan;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.function.Predicate;

public class WatcherCommand extends Command {
    /**
     * Package-private, so only classes in com.solravan can set it; it flips the predicate's
     * result.
     */
    boolean reversed;
    /**
     * Transient, so it never travels with a serialized command, and its values need not be
     * Serializable, unlike those in properties.
     */
    public transient HashMap<String, Object> dynamicProperties = new HashMap<>();

    public WatcherCommand(int x, int y, CommandType type) {
        super(x, y, type, 100);
    }

    public WatcherCommand(CommandType type) {
        super(type, 100);
    }

    protected WatcherCommand() {
    }

    public void init(ITaskExecutor taskExecutor) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public Predicate<ITaskExecutor> getWatcher() {
        // With reversed true, a predicate that tested true now tests false.
        return reversed ? type.getWatcher(this).negate() : type.getWatcher(this);
    }

    // Recreate the transient map after deserialization
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Must run first to restore type, properties and reversed. Without the reset,
        // dynamicProperties would be null, since deserialization does not run field initializers.
        ois.defaultReadObject();
        dynamicProperties = new HashMap<>();
    }
}
