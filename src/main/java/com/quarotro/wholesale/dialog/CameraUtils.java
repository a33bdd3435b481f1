/*
 * Reports whether the device has a back, front or any camera by scanning Camera.CameraInfo for
 * each camera index; below Gingerbread every check returns false.
 */
package com.quarotro.wholesale.dialog;

import android.hardware.Camera;
import android.os.Build;

public class CameraUtils {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns true at the first camera whose facing equals the given value, and false when there
     * are no cameras. One CameraInfo object is reused across the loop.
     */
    private static boolean hasCamera(int camera) {
        if (getSdkInt() < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        } else {
            boolean result = false;
            int numberOfCameras = Camera.getNumberOfCameras();

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                if (camera == cameraInfo.facing) {
                    result = true;
                    break;
                }
            }

            return result;
        }
    }

    public static boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }


    /**
     * The front camera is only checked when no back camera is found.
     */
    public static boolean hasAnyCamera() {
        return hasBackCamera() || hasFrontCamera();
    }

    public static boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
