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

    public boolean isPositional() {
        // The literal 3 must stay in step with SPLITINDEX and the enum order.
        return type.ordinal() < 3;
    }

    public boolean isAreaRequiring(){
        // Returns true at the first Rectangle found; an empty properties list gives false.
        for (Serializable data:properties) {
            if(data instanceof Rectangle)
                return true;
        }
        return false;
    }
}
