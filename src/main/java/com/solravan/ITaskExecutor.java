/*
 * The executor as tasks see it: its AWT Robot, a queue fed by addTasks, pause and cancel controls,
 * and state queries.
 */
package com.solravan;

import java.awt.Robot;
import java.util.function.Consumer;

public interface ITaskExecutor {
    Robot getRobot();
    void addTasks(Consumer<ITaskExecutor>... tasks);
    void togglePause();
    void cancelTask();
    boolean isActive();
    byte getRunningState();
}
