/*
 * Draws one marker drawable on a world-map view at a server's location. setServer parses the
 * server's latitude and longitude text into a GeoPoint and requests a redraw. onDraw then maps
 * longitude linearly across the width and latitude through a scaled Mercator curve down the
 * height, between 56°S and 83.65°N, and centres the fixed-size marker on that point.
 */
package com.app.visvpn.digitad.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.app.visvpn.koin.model.Servers;

import res.DimenRes;
import app.res.DrawableRes;

public class LocationMarkerView extends FrameLayout {
    private GeoPoint location;
    private Drawable marker;
    private float markerSize;

    private double zoom = 2.0;

    /**
     * Map edges in degrees. The west edge lies just east of the east edge, so the map covers
     * 358.47 degrees, starting at -168.12 and wrapping round to -169.65.
     */
    private double northLatitude = 83.65;
    private double southLatitude = -56;
    private double westLongitude = -168.12;
    private double eastLongitude = -169.65;

    class GeoPoint {
        double latitude;
        double longitude;

        GeoPoint(Servers server) {
            if (server != null) {
                // Throws NumberFormatException if the text is not a number; a null server leaves
                // both coordinates at 0.
                this.latitude = Double.parseDouble(server.getLocation().getLatitude());
                this.longitude = Double.parseDouble(server.getLocation().getLongitude());
            }
        }
    }

    public LocationMarkerView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        this.setWillNotDraw(false);

        this.marker = context.getResources().getDrawable(DrawableRes.locationMarker);
        this.markerSize = context.getResources().getDimension(DimenRes.locationMarkerSize);
    }

    private double log2(Double x) {
        return Math.log(x) / Math.log(2);
    }

    private double toRadians(double x) {
        return x * Math.PI / 180;
    }

    // Compressed Mercator projection of a latitude, in map units.
    private double mercatorY(double latitude) {
        // Example: latitude 0 gives tan(π/4) = 1 and a result of 0; the south edge (-56) gives
        // about -1.58 and the north edge (83.65) about 2.87.
        return log2(Math.tan(Math.PI / 4 + 0.4 * toRadians(latitude))) * 1.25;
    }

    private double getSouthBound() {
        return mercatorY(southLatitude);
    }

    private double getNorthBound() {
        return mercatorY(northLatitude);
    }

    private double getLocationX() {
        // Before the first setServer call, both coordinates are -1, so the marker is centred just
        // off the top-left corner.
        if (location == null)
            return -1;

        // Longitudes west of the left edge are shifted by 360 to land at the right end: -170
        // becomes 190 and maps to about 0.999 of the width, while 0 maps to 168.12 / 358.47, about
        // 0.47.
        double longitude = location.longitude < westLongitude ? location.longitude + 360 : location.longitude;

        return (longitude - westLongitude) / (eastLongitude - westLongitude + 360) * getWidth();
    }

    private double getLocationY() {
        if (location == null)
            return -1;

        double loc = mercatorY(location.latitude);

        // Screen Y grows downward, so the fraction is taken from 1; the equator lands at about (1
        // - 1.58 / 4.45) ≈ 0.64 of the height.
        return (1 - (loc - getSouthBound()) / (getNorthBound() - getSouthBound())) * getHeight();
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
        location = new GeoPoint(server);
        marker.invalidateSelf();
        invalidate();
    }
}
