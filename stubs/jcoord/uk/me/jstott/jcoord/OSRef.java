/*
 * Stand-in for jcoord's OSRef: the jcoord library is served by no registry reached here. It holds
 * only what the app calls, toSixFigureString(), for a National Grid easting and northing in metres.
 */
package uk.me.jstott.jcoord;

public class OSRef {

    // The grid's 25 letters, I left out, in rows of five from the north-west corner
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";

    private final double easting;
    private final double northing;

    public OSRef(double easting, double northing) {
        this.easting = easting;
        this.northing = northing;
    }

    /**
     * The two letters of the 100 km square and the easting and northing within it to 100 m,
     * i.e. "TQ302796".
     */
    public String toSixFigureString() {
        int e100km = (int) Math.floor(easting / 100000);
        int n100km = (int) Math.floor(northing / 100000);
        // The first letter names the 500 km square; the grid's false origin is the south-west
        // corner of S, third column of the fourth row.
        char first = letter(2 + Math.floorDiv(e100km, 5), 3 - Math.floorDiv(n100km, 5));
        char second = letter(Math.floorMod(e100km, 5), 4 - Math.floorMod(n100km, 5));
        int e = (int) Math.floor(easting / 100) - e100km * 1000;
        int n = (int) Math.floor(northing / 100) - n100km * 1000;
        return String.format("%c%c%03d%03d", first, second, e, n);
    }

    private static char letter(int column, int row) {
        return LETTERS.charAt(row * 5 + column);
    }
}
