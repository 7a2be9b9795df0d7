/*
 * Serializable container for editing state: areas keyed by index, action and watcher commands,
 * buffered action arrays, coordinators, composers and a session string.
 */
package com.solravan;

import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class EditorContext implements Serializable {
    public HashMap<Integer, Rectangle> areas = new HashMap<>();
    public ArrayList<ActionCommand> actions = new ArrayList<>();
    /**
     * When the type's getRequests is 0, this also drops the area keyed by the watcher's list
     * index, read before super.remove shifts it. remove(int) and clear leave areas alone.
     */
    public ArrayList<WatcherCommand> watchers = new ArrayList<WatcherCommand>(){
        @Override
        public boolean remove(Object o) {
            if(((WatcherCommand) o).type.getRequests() == 0)
                areas.remove(indexOf(o));
            return super.remove(o);
        }
    };
    public ArrayList<ActionCommand[]> bufferedTasks = new ArrayList<>();
    public ArrayList<Coordinator> coordinators = new ArrayList<>();
    public ArrayList<Composer> composers = new ArrayList<>();
    public String session;
}
