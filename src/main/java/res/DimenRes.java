package res;

/**
 * Dimension ids read by the map marker views.
 */
public abstract class DimenRes {
    /**
     * Resource ids, not pixel sizes: resolve through Resources before drawing.
     */
    public static int markerSize = R.dimen.markerSize;
    public static int locationMarkerSize = R.dimen.locationMarkerSize;
}
