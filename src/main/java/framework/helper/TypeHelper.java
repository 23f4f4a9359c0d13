/*
 * Provides reflective type conversions for single values and arrays.
 */
package framework.helper;

import java.lang.reflect.Array;

public class TypeHelper {
    private TypeHelper() {
    }

    /**
     * Parses the object's string form; null becomes "null", which throws NumberFormatException.
     */
    public static int objToInt(Object object) {
        return Integer.valueOf(String.valueOf(object));
    }

    public static <T, S> S[] convertArray(T[] array, Class<S> targetType) {
        int length = array.length;
        Object[] result = (Object[]) Array.newInstance(targetType, length);

        for (int i = 0; i < length; i++) {
            // Array.set throws IllegalArgumentException when an element is not a targetType.
            Array.set(result, i, array[i]);
        }

        return (S[]) result;
    }
}
