/*
 * Checks the suppliers and flags of external coordinators and composers against their sub types,
 * and the base flag rules that apply when no sub type is involved.
 */
package com.solravan;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ExternalProviderTest {
    @Test
    void externalCoordinatorSuppliesItsSubTypesPoints() {
        PluginManager.ExternalCoordinator coordinator = new PluginManager.ExternalCoordinator(12, 34, new TestPlugin.Walker());

        DynamicSupplier<Point> points = coordinator.getActiveCoordinator();
        // Walker steps one to the right, so 12,34 is followed by 13,34.
        assertEquals(new Point(12, 34), points.get());
        assertEquals(new Point(13, 34), points.get());
        assertTrue(coordinator.isPositional());

        assertFalse(coordinator.isAreaRequiring());
        // isAreaRequiring turns true once a Rectangle sits in properties, so it looks at the
        // list's contents.
        coordinator.properties.add(new Rectangle(0, 0, 5, 5));
        assertTrue(coordinator.isAreaRequiring());
    }

    @Test
    void onlyFlatLinearAndImpreciseCoordinatorsArePositional() {
        // An anonymous subclass with no overrides tests the base rule alone.
        Coordinator coordinator = new Coordinator() { };
        EnumSet<Coordinator.CoordinatorType> positional = EnumSet.of(Coordinator.CoordinatorType.FLAT,
                Coordinator.CoordinatorType.LINEAR, Coordinator.CoordinatorType.IMPRECISE);
        for (Coordinator.CoordinatorType type : Coordinator.CoordinatorType.values()) {
            coordinator.type = type;
            // Every constant is checked, so a new CoordinatorType must be added to the positional
            // set or be non-positional.
            assertEquals(positional.contains(type), coordinator.isPositional(), type.name());
        }
    }

    @Test
    void externalComposerSuppliesStringsFromItsExpression() {
        PluginManager.ExternalComposer composer = new PluginManager.ExternalComposer("row-%d", new TestPlugin.Numbering());

        DynamicSupplier<String> strings = composer.getActiveComposer();
        assertEquals("row-1", strings.get());
        assertEquals("row-2", strings.get());
        assertTrue(composer.isFlatBased());
    }

    @Test
    void onlyFlatComposersAreFlatBased() {
        // Same check for the base Composer rule, with SEQUENTAL spelled as in the enum.
        Composer composer = new Composer() { };
        composer.type = Composer.ComposerType.FLAT;
        assertTrue(composer.isFlatBased());
        composer.type = Composer.ComposerType.SEQUENTAL;
        assertFalse(composer.isFlatBased());
    }
}
