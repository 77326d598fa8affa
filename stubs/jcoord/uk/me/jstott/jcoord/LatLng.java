/*
 * Stand-in for jcoord's LatLng: the jcoord library is served by no registry reached here. It holds
 * only what the app calls (LatLng(latitude, longitude), toOSGB36() and toOSRef()) and hands the
 * WGS84 to OSGB36 datum shift and the National Grid projection to proj4j.
 */
package uk.me.jstott.jcoord;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class LatLng {

    // Airy 1830 and the seven-parameter shift from OSGB36 to WGS84
    private static final String AIRY_1830 =
            "+ellps=airy +towgs84=446.448,-125.157,542.06,0.15,0.247,0.842,-20.489";
    private static final CRSFactory CRS_FACTORY = new CRSFactory();
    private static final CoordinateReferenceSystem WGS84 =
            CRS_FACTORY.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
    private static final CoordinateReferenceSystem OSGB36 =
            CRS_FACTORY.createFromParameters("OSGB36", "+proj=longlat " + AIRY_1830 + " +no_defs");
    private static final CoordinateReferenceSystem NATIONAL_GRID =
            CRS_FACTORY.createFromParameters("OSGB36 / British National Grid",
                    "+proj=tmerc +lat_0=49 +lon_0=-2 +k=0.9996012717 +x_0=400000 +y_0=-100000 "
                            + AIRY_1830 + " +units=m +no_defs");
    private static final CoordinateTransformFactory TRANSFORMS = new CoordinateTransformFactory();

    private double latitude;
    private double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Converts this point in place from the WGS84 datum to OSGB36.
     */
    public void toOSGB36() {
        ProjCoordinate osgb36 = transform(WGS84, OSGB36);
        latitude = osgb36.y;
        longitude = osgb36.x;
    }

    /**
     * Projects this point, taken to be on OSGB36 already, onto the National Grid.
     */
    public OSRef toOSRef() {
        ProjCoordinate grid = transform(OSGB36, NATIONAL_GRID);
        return new OSRef(grid.x, grid.y);
    }

    private ProjCoordinate transform(CoordinateReferenceSystem from, CoordinateReferenceSystem to) {
        return TRANSFORMS.createTransform(from, to)
                .transform(new ProjCoordinate(longitude, latitude), new ProjCoordinate());
    }
}
