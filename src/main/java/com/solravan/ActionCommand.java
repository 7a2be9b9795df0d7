/*
 * An action command: a Command built with a CommandType and a fixed delay of 100, either at an x
 * and y point or by type alone, with BUFFERED as the type for the array-taking constructor.
 */
package com.solravan;

public class ActionCommand extends Command {
    public WatcherCommand link;
    public ActionCommand(int x, int y, CommandType type, WatcherCommand link) {
        super(x, y, type, 100);
    }

    public ActionCommand(CommandType type, WatcherCommand link) {
        super(type, 100);
    }

    //for buffered commands
    public ActionCommand(WatcherCommand link, ActionCommand[] commands){
        this(CommandType.BUFFERED, link);
    }

    protected ActionCommand() {
    }
}
