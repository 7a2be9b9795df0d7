/*
 * A Provider tagged with a CoordinatorType, classified by its ordinal position and by whether its
 * properties hold a Rectangle.
 */
package com.solravan;

import java.awt.Rectangle;
import java.io.Serializable;

public abstract class Coordinator extends Provider {
    // The variable is required to classify the parent type.
    final public static int SPLITINDEX = 3;
    public enum CoordinatorType {
        FLAT, LINEAR, IMPRECISE, SEQUENTAL, COLORSEARCHER, CURRENT, EXTERNAL;
    }
    public CoordinatorType type;

    public Coordinator(int id, int index, CoordinatorType type) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public Coordinator(int id, int index) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    protected Coordinator() {
    }

    /**
     * FLAT, LINEAR and IMPRECISE (0 to 2) give true; SEQUENTAL (3) onward give false, e.g.
     * COLORSEARCHER at 4. A null type throws NullPointerException.
     */
    public boolean isPositional() {
        // SPLITINDEX must stay in step with the enum order.
        return type.ordinal() < SPLITINDEX;
    }

    /**
     * Stops at the first Rectangle. An empty list gives false, and null entries are passed over
     * because instanceof is false for null.
     */
    public boolean isAreaRequiring(){
        for (Serializable data:properties) {
            if(data instanceof Rectangle)
                return true;
        }
        return false;
    }
}
