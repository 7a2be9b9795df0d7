/*
 * Pins two rules of CommandType: which constants answer getRequests, and that SPLITINDEX points at
 * ITERATE in declaration order.
 */
package com.solravan;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.solravan.Command.CommandType;

class CommandTypeTest {
    @Test
    void requestsAreFixedForValueTypesAndUnsupportedForTheRest() {
        // Each of these value-holding types reports 2 requests, and the type name labels a failing
        // assertion.
        for (CommandType type : new CommandType[]{CommandType.WAIT, CommandType.PRESSKEY, CommandType.TYPE,
                CommandType.BUFFERED, CommandType.CLIPSTRING, CommandType.ITERATE, CommandType.TIME})
            assertEquals(2, type.getRequests(), type.name());
        // The remaining types have no fixed count and throw instead of returning one.
        for (CommandType type : new CommandType[]{CommandType.CLICK, CommandType.SCROLL, CommandType.DRAG,
                CommandType.WATCH, CommandType.WATCH_AREA, CommandType.EXTERNAL})
            assertThrows(UnsupportedOperationException.class, type::getRequests, type.name());
    }

    @Test
    void splitIndexIsTheFirstWatcherType() {
        // SPLITINDEX is an ordinal, so reordering or inserting constants before ITERATE breaks
        // this.
        assertEquals(CommandType.ITERATE, CommandType.values()[CommandType.SPLITINDEX]);
    }
}
