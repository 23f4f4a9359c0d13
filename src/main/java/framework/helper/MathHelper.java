/*
 * Offers static math helpers: the angle of a vector from the positive x axis, random numbers from
 * one shared generator, linear interpolation, and circle and rectangle hit tests.
 */
package framework.helper;

import java.util.Random;

public class MathHelper {
    private MathHelper() {
    }

    private static final float DEG_IN_RAD = 57.32484f;

    private static final Random random = new Random();

    public static Random getRandom() {
        return random;
    }

    /**
     * Example: dx -1 and dy 1 give an atan of -0.785, and adding 3.14 gives 2.355; dx 1 and dy -1
     * give -0.785, and adding 6.28 gives 5.495.
     */
    public static float getAngleInRad(float dx, float dy) {
        float tg = dy / dx;
        float atg = (float) Math.atan(tg);

        if (dx >= 0) {
            if (atg >= 0)
                ;
            else
                atg = (float) (6.28 + atg);
        } else {
            if (atg >= 0)
                atg += 3.14;
            else
                atg += 3.14; // TODO 2nd and 3rd if-branches could be merged
        }
        return atg;
    }

    public static float getAngleInDeg(float dx, float dy) {
        return getAngleInRad(dx, dy) * DEG_IN_RAD;
    }

    public static int getRandomInt(int from, int to) {
        // to must be greater than from, or nextInt throws; the value of to itself is never
        // returned.
        return random.nextInt(to - from) + from;
    }

    public static float getRandomFloat(float from, float to) {
        return random.nextFloat() * (to - from) + from;
    }

    public static float linearFunction(float x, float x0, float y0, float x1, float y1) {
        // Maps x onto the line through (x0, y0) and (x1, y1); for example, x 5 between (0, 0) and
        // (10, 100) gives 50.
        return (x - x0) * (y1 - y0) / (x1 - x0) + y0;
    }

    public static boolean inCircleArea(float dx, float dy, float r) {
        return dx * dx + dy * dy < r * r;
    }

    public static boolean inRectArea(float dx, float dy, float width, float height) {
        return Math.abs(dx) <= width / 2 && Math.abs(dy) <= height / 2;
    }
}
