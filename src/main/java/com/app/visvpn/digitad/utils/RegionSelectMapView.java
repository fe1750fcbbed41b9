/*
 * Shows one region marker on a world map, placed either from a server's location text (setServer)
 * or from raw coordinates (setCoordinates). Both replace the GeoPoint and request a redraw. onDraw
 * maps longitude linearly across the width and latitude through a scaled Mercator curve down the
 * height, between 56°S and 83.65°N, and centres the fixed-size marker there. Unlike the other
 * marker views, it also has a constructor that takes XML attributes.
 */
package com.app.visvpn.digitad.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.visvpn.koin.model.Servers;

import res.DimenRes;
import app.res.DrawableRes;

public class RegionSelectMapView extends FrameLayout {
    private GeoPoint location;
    private Drawable marker;
    private float markerSize;

    private double zoom = 2.0;

    private double northLatitude = 83.65;
    private double southLatitude = -56;
    private double westLongitude = -168.12;
    /**
     * The edges wrap: the map starts at -168.12 and runs eastward 358.47 degrees round to -169.65.
     */
    private double eastLongitude = -169.65;

    class GeoPoint {
        double latitude;
        double longitude;

        GeoPoint(Servers server, Double latitude, Double longitude) {
            if (server != null) {
                // Text that is not a number throws NumberFormatException.
                this.latitude = Double.parseDouble(server.getLocation().getLatitude());
                this.longitude = Double.parseDouble(server.getLocation().getLongitude());
            } else if (latitude != null) {
                this.latitude = latitude;
                this.longitude = longitude;
            }
        }
    }

    public RegionSelectMapView(Context context) {
        super(context);

        init(context);
    }

    /**
     * Used when the view is inflated from a layout; both constructors share init.
     */
    public RegionSelectMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.setWillNotDraw(false);

        this.marker = context.getResources().getDrawable(DrawableRes.regionMarker);
        this.markerSize = context.getResources().getDimension(DimenRes.markerSize);
    }

    private double log2(Double x) {
        return Math.log(x) / Math.log(2);
    }

    private double toRadians(double x) {
        return x * Math.PI / 180;
    }

    // Compressed Mercator projection of a latitude, in map units.
    private double mercatorY(double latitude) {
        // Latitude 0 maps to 0, -56 to about -1.58, and 83.65 to about 2.87.
        return log2(Math.tan(Math.PI / 4 + 0.4 * toRadians(latitude))) * 1.25;
    }

    private double getSouthBound() {
        return mercatorY(southLatitude);
    }

    private double getNorthBound() {
        return mercatorY(northLatitude);
    }

    private double getLocationX() {
        // Until a location is set, both coordinates are -1, so the marker is centred just off the
        // top-left corner.
        if (location == null)
            return -1;

        // Example: -170 is west of the left edge, becomes 190 and maps to about 0.999 of the
        // width; 0 maps to 168.12 / 358.47 ≈ 0.47.
        double longitude = location.longitude < westLongitude ? location.longitude + 360 : location.longitude;

        return (longitude - westLongitude) / (eastLongitude - westLongitude + 360) * getWidth();
    }

    private double getLocationY() {
        if (location == null)
            return -1;

        double loc = mercatorY(location.latitude);

        // The fraction is taken from 1 because screen Y grows downward; the equator ends up at
        // about 0.64 of the height.
        return (1 - (loc - getSouthBound()) / (getNorthBound() - getSouthBound())) * getHeight();
    }

    /**
     * Passing both values as null places the marker at latitude 0, longitude 0.
     */
    public void setCoordinates(Double latitude, Double longitude) {
        location = new GeoPoint(null, latitude, longitude);
        marker.invalidateSelf();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        marker.setBounds(
                (int) (getLocationX() - markerSize / 2),
                (int) (getLocationY() - markerSize / 2),
                (int) (getLocationX() + markerSize / 2),
                (int) (getLocationY() + markerSize / 2));

        marker.draw(canvas);
    }

    public void setServer(Servers server) {
        location = new GeoPoint(server, null, null);
        marker.invalidateSelf();
        invalidate();
    }
}
