/*
 * Turns an angle in degrees on a circle into a point. pointAtAngleOffset first adds an offset and
 * wraps the sum by 360, then delegates to pointAtAngle.
 */
package com.quarotro.wholesale.widget.cirque.geometry;

import android.graphics.PointF;

public class CirclePointUtil {

    /**
     * Each branch reduces the angle to an acute reference angle and applies its quadrant's signs,
     * so the result equals center plus radius times (cos, sin). Because y grows downward in
     * Android views, angles run clockwise from the positive x axis.
     */
    public static PointF pointAtAngle(float centerX, float centerY, float radius, float angle) {
        float x = centerX;
        float y = centerY;
        if (angle < 90.0f) {
            x += (float) Math.cos((float) ((((double) angle) * Math.PI) / 180.0d)) * radius;
            y += (float) Math.sin((float) ((((double) angle) * Math.PI) / 180.0d)) * radius;
        } else if (angle == 90.0f) {
            y += radius;
        } else if (angle <= 90.0f || angle >= 180.0f) {
            if (angle == 180.0f) {
                x -= radius;
            } else if (angle <= 180.0f || angle >= 270.0f) {
                if (angle == 270.0f) {
                    y -= radius;
                } else {
                    x += (float) Math.cos((float) ((((double) (360.0f - angle)) * Math.PI) / 180.0d)) * radius;
                    y -= (float) Math.sin((float) ((((double) (360.0f - angle)) * Math.PI) / 180.0d)) * radius;
                }
            } else {
                x -= (float) Math.cos((float) ((((double) (angle - 180.0f)) * Math.PI) / 180.0d)) * radius;
                y -= (float) Math.sin((float) ((((double) (angle - 180.0f)) * Math.PI) / 180.0d)) * radius;
            }
        } else {
            // Angles between 90 and 180 land here. For 135 the reference angle is 45, so x moves
            // left by 0.707·radius and y grows by the same.
            x -= (float) Math.cos((float) ((((double) (180.0f - angle)) * Math.PI) / 180.0d)) * radius;
            y += (float) Math.sin((float) ((((double) (180.0f - angle)) * Math.PI) / 180.0d)) * radius;
        }
        return new PointF(x, y);
    }

    public static PointF pointAtAngleOffset(float centerX, float centerY, float radius, float startAngle, float offset) {
        // Java's % keeps the sign. 300 + 90 wraps to 30, but a negative sum stays negative and is
        // handled by the first branch's cos and sin.
        float fixed = (startAngle + offset) % 360.0f;
        return pointAtAngle(centerX, centerY, radius, fixed);
    }
}
