/*
 * A Supplier whose init hook receives the task executor; init does nothing by default, so a lambda
 * for get is enough.
 */
package com.solravan;

import java.util.function.Supplier;

@FunctionalInterface
public interface DynamicSupplier<T> extends Supplier<T> {
    default void init(ITaskExecutor taskExecutor) {
    }
}
