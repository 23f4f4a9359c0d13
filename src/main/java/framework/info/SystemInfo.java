/*
 * Caches the screen size and the vibrator service in static fields and gates vibration behind a
 * user toggle; initSystemInfo must run first, and until then both sizes read 0.
 */
package framework.info;

import android.content.Context;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;

public class SystemInfo {
    private SystemInfo() {}

    private static int screenHeight = 0, screenWidth = 0;
    /**
     * Starts on, and only toggleVibrator changes it.
     */
    private static boolean vibratorOn = true;
    private static Vibrator vibrator;

    public static void initSystemInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static boolean isVibratorOn() {
        return vibratorOn;
    }

    public static void toggleVibrator() {
        vibratorOn = !vibratorOn;
    }

    public static void vibrate(long milliseconds) {
        if(vibratorOn) {
            // Still null when initSystemInfo has not run or getSystemService returned null, so the
            // call is skipped after logging.
            if(vibrator == null) {
                Log.e("eelib", "Fail to initialize vibrator in the system.");  // TODO remove
                return;
            }
            vibrator.vibrate(milliseconds);
        }
    }
}
