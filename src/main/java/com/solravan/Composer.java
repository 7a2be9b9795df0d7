/*
 * A Provider tagged with a ComposerType, where isFlatBased tests ordinal < SPLITINDEX. SPLITINDEX
 * is SEQUENTAL's ordinal 1, so only FLAT (0) counts, and ExternalComposer replaces the test with
 * its sub type's answer.
 */
package com.solravan;

public abstract class Composer extends Provider {
    public enum ComposerType{
        FLAT, SEQUENTAL, EXTERNAL;
    }

    //The variable is required to classify the parent type
    public static int SPLITINDEX = ComposerType.SEQUENTAL.ordinal();
    public ComposerType type;

    public boolean isFlatBased() {
        return type.ordinal() < SPLITINDEX;
    }

    public Composer(String expression, ComposerType type) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    public Composer(String expression) {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }

    protected Composer() { }
}
