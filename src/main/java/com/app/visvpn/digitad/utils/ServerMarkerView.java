/*
 * Places a server marker drawable on a world-map view. setServer turns the server's location text
 * into a GeoPoint and requests a redraw. On each draw, longitude is mapped linearly across the
 * width and latitude through a scaled Mercator curve down the height, between 56°S and 83.65°N,
 * and the fixed-size marker is centred on the result.
 */
package com.app.visvpn.digitad.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.app.visvpn.koin.model.Servers;

import res.DimenRes;
import app.res.DrawableRes;

public class ServerMarkerView extends FrameLayout {
    private GeoPoint location;
    private Drawable marker;
    private float markerSize;

    private double zoom = 2.0;

    private double northLatitude = 83.65;
    private double southLatitude = -56;
    private double westLongitude = -168.12;
    /**
     * Because the east edge sits just west of the west edge, the map spans 358.47 degrees with the
     * seam near -169 degrees.
     */
    private double eastLongitude = -169.65;

    class GeoPoint {
        double latitude;
        double longitude;

        GeoPoint(Servers server) {
            if (server != null) {
                // Throws NumberFormatException if the location text is not a number; a null server
                // gives coordinates 0, 0.
                this.latitude = Double.parseDouble(server.getLocation().getLatitude());
                this.longitude = Double.parseDouble(server.getLocation().getLongitude());
            }
        }
    }

    public ServerMarkerView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        this.setWillNotDraw(false);

        this.marker = context.getResources().getDrawable(DrawableRes.serverMarker);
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
        // Worked values: 0° gives 0, the south edge -56° gives about -1.58, and the north edge
        // 83.65° about 2.87.
        return log2(Math.tan(Math.PI / 4 + 0.4 * toRadians(latitude))) * 1.25;
    }

    private double getSouthBound() {
        return mercatorY(southLatitude);
    }

    private double getNorthBound() {
        return mercatorY(northLatitude);
    }

    private double getLocationX() {
        // A view whose server was never set returns -1 here, centring the marker just off the
        // top-left corner.
        if (location == null)
            return -1;

        // The +360 shift moves points west of the seam to the right end: -170 becomes 190 ≈ 0.999
        // of the width, while 0° lands at about 0.47.
        double longitude = location.longitude < westLongitude ? location.longitude + 360 : location.longitude;

        return (longitude - westLongitude) / (eastLongitude - westLongitude + 360) * getWidth();
    }

    private double getLocationY() {
        if (location == null)
            return -1;

        double loc = mercatorY(location.latitude);

        // Inverted because screen Y grows downward; latitude 0 lands at about 0.64 of the height.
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
