/*
 * Shows a plugin's two sub types from both sides: the sub types keep their start values in the
 * parent's properties list and build a fresh, stateful supplier from them on each call of
 * getActiveCoordinator or getActiveComposer. main registers the sub types in the static lists they
 * are looked up from, builds one provider of each kind from the command-line arguments and prints
 * three values from each supplier.
 */
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import com.solravan.DynamicSupplier;
import com.solravan.PluginManager.ExternalComposer;
import com.solravan.PluginManager.ExternalCoordinator;

/**
 * A plugin with one coordinator and one composer sub type. main does the host's part: it registers
 * them, creates a provider from each and reads three values from its supplier.
 */
public class ExamplePlugin {
    /** Starts at the point it was created at and moves 10 to the right at each call. */
    static class StepCoordinator implements ExternalCoordinator.CoordinatorSubType {
        public void initProperties(int x, int y, ExternalCoordinator parent) {
            parent.properties.add(new Point(x, y));
        }

        public void paint(Graphics2D g2D, ExternalCoordinator parent, int x, int y, Dimension size) {
            g2D.fillOval(x - 2, y - 2, 4, 4);
        }

        public void paintTrack(int x, int y, int size, Graphics2D g2D, ExternalCoordinator parent, int longestCoord) {
            g2D.drawLine(x, y, x + size, y);
        }

        public boolean isPositional() {
            return true;
        }

        public DynamicSupplier<Point> getActiveCoordinator(ExternalCoordinator parent) {
            // Copies the stored point, so moving next never changes properties[0], and every new
            // supplier starts again at the point the coordinator was created at.
            Point next = new Point((Point) parent.properties.get(0));
            return () -> {
                // A copy is returned before translating, so the first call gives the start point:
                // with x 5 and y 7 the calls give 5,7 then 15,7 then 25,7.
                Point point = new Point(next);
                next.translate(10, 0);
                return point;
            };
        }

        public String name() {
            return "Step";
        }

        public String getSourcePlugin() {
            return "ExamplePlugin";
        }
    }

    /** Fills a counter, starting at 1, into its expression at each call. */
    static class CountingComposer implements ExternalComposer.ComposerSubType {
        public void initProperties(String expression, ExternalComposer parent) {
            parent.properties.add(expression);
        }

        public void paint(Graphics2D g2D, ExternalComposer parent, int x, int y, Dimension size) {
            g2D.drawString((String) parent.properties.get(0), x, y);
        }

        public boolean isFlatBased() {
            return false;
        }

        public DynamicSupplier<String> getActiveComposer(ExternalComposer parent) {
            // A one-element array lets the lambda change the count, and each supplier gets its own
            // counter.
            int[] counter = {0};
            // Pre-increment makes the first value 1: "row-%d" gives row-1, row-2, row-3. The
            // expression is read from properties at each call, not captured once.
            return () -> String.format((String) parent.properties.get(0), ++counter[0]);
        }

        public String name() {
            return "Counting";
        }

        public String getSourcePlugin() {
            return "ExamplePlugin";
        }
    }

    public static void main(String[] args) {
        // All three arguments are needed, and with fewer the program exits with status 1 before
        // anything is registered.
        if (args.length < 3) {
            System.err.println("usage: java -cp target/classes example/ExamplePlugin.java <x> <y> <expression, e.g. row-%d>");
            System.exit(1);
        }
        // subTypes are shared static lists, and get(0) below picks these entries only when the
        // lists were empty before this point.
        ExternalCoordinator.subTypes.add(new StepCoordinator());
        ExternalComposer.subTypes.add(new CountingComposer());

        // parseInt throws NumberFormatException on a non-integer argument, which ends main.
        ExternalCoordinator coordinator = new ExternalCoordinator(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
                ExternalCoordinator.subTypes.get(0));
        DynamicSupplier<Point> points = coordinator.getActiveCoordinator();
        System.out.println("coordinator " + coordinator.subType.name() + ": isPositional=" + coordinator.isPositional()
                + " isAreaRequiring=" + coordinator.isAreaRequiring());
        for (int i = 0; i < 3; i++) {
            Point point = points.get();
            System.out.println("  " + point.x + "," + point.y);
        }

        ExternalComposer composer = new ExternalComposer(args[2], ExternalComposer.subTypes.get(0));
        DynamicSupplier<String> strings = composer.getActiveComposer();
        System.out.println("composer " + composer.subType.name() + ": isFlatBased=" + composer.isFlatBased());
        for (int i = 0; i < 3; i++)
            System.out.println("  " + strings.get());
    }
}
