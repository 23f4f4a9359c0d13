/*
 * Reads attributes of the parser's current tag with no namespace and parses them into primitive
 * types.
 */
package framework.helper;

import org.xmlpull.v1.XmlPullParser;

public class XMLHelper {
    private XMLHelper() {
    } // TODO make all this methods @Nullable // TODO make everything nullable in the library

    public static float getAttrAsFloat(XmlPullParser parser, String attr) {
        // A missing attribute yields null, which makes Float.valueOf throw NullPointerException.
        return Float.valueOf(parser.getAttributeValue(null, attr));
    }

    public static String getAttrAsString(XmlPullParser parser, String attr) {
        return parser.getAttributeValue(null, attr);
    }

    public static boolean getAttrAsBoolean(XmlPullParser parser, String attr) {
        // Only "true", in any letter case, gives true; a missing attribute gives false.
        return Boolean.valueOf(parser.getAttributeValue(null, attr));
    }

    public static int getAttrAsInt(XmlPullParser parser, String attr) {
        return Integer.valueOf(parser.getAttributeValue(null, attr));
    }

    public static long getAttrAsLong(XmlPullParser parser, String attr) {
        return Long.valueOf(parser.getAttributeValue(null, attr));
    }
}
