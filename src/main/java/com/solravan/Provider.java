/*
 * Shared base of Coordinator and Composer: a final, ordered list of Serializable properties that
 * can be changed but not replaced, plus a global flag.
 */
package com.solravan;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Provider implements Serializable {
    public final ArrayList<Serializable> properties = new ArrayList<>();
    public boolean global;

    public ArrayList<String> loadPropertiesNames() {
        throw new UnsupportedOperationException("This method is not supported in the plugin system!");
    }
}
