/*
 * Loads named presentations from an XML asset into a static registry and hands them out on
 * request. The loader walks the pull parser's events. For each start tag whose name is in
 * presentationCodeMap, it picks a loader method that reads the tag's attributes and stores one
 * entry under the tag's name attribute. Sprite lists and presentation lists refer to earlier
 * entries by name, so they are resolved through get while loading, and textures come from
 * TextureManager. get hands back the result of copy() on the stored entry rather than the entry
 * itself.
 */
package framework.manager;

import android.util.Log;
import android.util.Xml;

import framework.Game;
import framework.helper.TypeHelper;
import framework.helper.XMLHelper;
import framework.presentation.Presentation;
import framework.presentation.animation.AlphaAnimation;
import framework.presentation.animation.RotatedAnimation;
import framework.presentation.animation.ScaledAnimation;
import framework.presentation.animation.SimpleAnimation;
import framework.presentation.font.Font;
import framework.presentation.multistate.PresentationArray;
import framework.presentation.multistate.SpriteArray;
import framework.presentation.sprite.Sprite;
import framework.presentation.sprite.Texture;
import framework.presentation.sprite.TextureRegion;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PresentationManager {

    private PresentationManager(){}

    /**
     * Entries are keyed by the name attribute; a later tag with the same name replaces the earlier
     * entry.
     */
    private static HashMap<String, Presentation> presentationMap = new HashMap<String, Presentation>();

    /* These codes are more handy then names in switch-constructions. */
    public static final int TEXTURE = 0,
                            TEXTURE_REGION = 1,
                            SIMPLE_ANIMATION = 2,
                            ROTATED_ANIMATION = 3,
                            SCALED_ANIMATION = 4,
                            ALPHA_ANIMATION = 5,
                            SPRITE_ARRAY = 6,
                            PRESENTATION_ARRAY = 7,
                            FONT = 8;
                            /* TODO We can also calculate codes using a counter, but this approach can be risky too. */

    public static HashMap<String, Integer> presentationCodeMap = new HashMap<String, Integer>();
    static {
        // Keys are the exact XML tag names; the loader skips any tag not listed here.
        presentationCodeMap.put("texture", TEXTURE);
        presentationCodeMap.put("textureRegion", TEXTURE_REGION);
        presentationCodeMap.put("simpleAnimation", SIMPLE_ANIMATION);
        presentationCodeMap.put("rotatedAnimation", ROTATED_ANIMATION);
        presentationCodeMap.put("scaledAnimation", SCALED_ANIMATION);
        presentationCodeMap.put("alphaAnimation", ALPHA_ANIMATION);
        presentationCodeMap.put("spriteArray", SPRITE_ARRAY);
        presentationCodeMap.put("presentationArray", PRESENTATION_ARRAY);
        presentationCodeMap.put("font", FONT);
        /* TODO other presentation types */
    }

    public static Presentation get(String presentationName) {
        // Returns whatever copy() gives for the stored entry; an unknown name makes HashMap.get
        // return null, so the copy() call throws NullPointerException.
        return presentationMap.get(presentationName).copy();
    }

    public static void loadPresentations() throws XmlPullParserException, IOException {
        loadPresentationsFromXML("eelib.xml");     // TODO "eelib.xml" to R.layout...
    }

    private static void loadPresentationsFromXML(String xmlFileName) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // The file is opened from the app's assets through Game.getContext().
        InputStream xmlStream = Game.getContext().getAssets().open(xmlFileName);
        parser.setInput(xmlStream, "UTF-8");

        /* main loop */
        while(parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            // Only start tags matter; text, end tags and other events fall straight through to
            // parser.next().
            if(parser.getEventType() == XmlPullParser.START_TAG) {
                // Tags are handled strictly in file order, so an entry must come after any entry
                // it names.
                Integer code = presentationCodeMap.get(parser.getName());
                if(code != null) {
                    // A missing name attribute yields a null key, which HashMap accepts.
                    String presentationName = XMLHelper.getAttrAsString(parser, "name");
                    switch(code) {
                        case TEXTURE: loadTexture(presentationName, parser); break;
                        case TEXTURE_REGION: loadTextureRegion(presentationName, parser); break;
                        case SIMPLE_ANIMATION: loadSimpleAnimation(presentationName, parser); break;
                        case ROTATED_ANIMATION: loadRotatedAnimation(presentationName, parser); break;
                        case SCALED_ANIMATION: loadScaledAnimation(presentationName, parser); break;
                        case ALPHA_ANIMATION: loadAlphaAnimation(presentationName, parser); break;
                        case SPRITE_ARRAY: loadSpriteArray(presentationName, parser); break;
                        case PRESENTATION_ARRAY: loadPresentationArray(presentationName, parser); break;
                        case FONT: loadFont(presentationName, parser); break;
                        default:
                        Log.e("eelib", "Ошибка в реализации - необработанный код текстуры.");
                    }
                }
            }
            // Advances once per loop, including after a handled tag; the loaders only read
            // attributes and never move the parser.
            parser.next();
        }
        xmlStream.close();
    }

    /**
     * Passes lettersInString as a char array, together with the sprite list that getSpriteArray
     * builds from the same tag's attributes.
     */
    private static void loadFont(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new Font(XMLHelper.getAttrAsString(parser, "lettersInString").toCharArray(),
                                     getSpriteArray(parser)));
    }

    /**
     * The presentationArray attribute is a comma-separated list of names, and each name is
     * resolved against entries that are already loaded.
     */
    private static void loadPresentationArray(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new PresentationArray(getPresentationArrayFromString(
                                                  XMLHelper.getAttrAsString(parser, "presentationArray"))));
    }

    /**
     * The tag takes the same sprite attributes as the animations.
     */
    private static void loadSpriteArray(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new SpriteArray(getSpriteArray(parser)));
    }

    /**
     * The alpha attributes are parsed as ints, while delay is a float; any missing numeric
     * attribute throws while parsing.
     */
    private static void loadAlphaAnimation(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new AlphaAnimation(XMLHelper.getAttrAsFloat(parser, "delay"),         // TODO could we rename these attributes ?
                                               getSpriteArray(parser),
                                               XMLHelper.getAttrAsInt(parser, "changeFramesMode"),
                                               XMLHelper.getAttrAsInt(parser, "fromAlpha"),
                                               XMLHelper.getAttrAsInt(parser, "toAlpha"),
                                               XMLHelper.getAttrAsInt(parser, "alphaPerSecond")));
    }

    /**
     * Reads the from, to and per-second values for x, then the same three for y, then the center,
     * all as floats, in the constructor's argument order.
     */
    private static void loadScaledAnimation(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new ScaledAnimation(XMLHelper.getAttrAsFloat(parser, "delay"),
                                                getSpriteArray(parser),
                                                XMLHelper.getAttrAsInt(parser, "changeFramesMode"),
                                                XMLHelper.getAttrAsFloat(parser, "fromScaleX"),
                                                XMLHelper.getAttrAsFloat(parser, "toScaleX"),
                                                XMLHelper.getAttrAsFloat(parser, "scalePerSecondX"),
                                                XMLHelper.getAttrAsFloat(parser, "fromScaleY"),
                                                XMLHelper.getAttrAsFloat(parser, "toScaleY"),
                                                XMLHelper.getAttrAsFloat(parser, "scalePerSecondY"),
                                                XMLHelper.getAttrAsFloat(parser, "scaleCenterX"),
                                                XMLHelper.getAttrAsFloat(parser, "scaleCenterY")));
    }

    /**
     * Uses the same delay, sprite list and changeFramesMode attributes as the other animations,
     * plus degreesPerSecond and a rotation center.
     */
    private static void loadRotatedAnimation(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new RotatedAnimation(XMLHelper.getAttrAsFloat(parser, "delay"),
                                                 getSpriteArray(parser),
                                                 XMLHelper.getAttrAsInt(parser, "changeFramesMode"),
                                                 XMLHelper.getAttrAsFloat(parser, "degreesPerSecond"),
                                                 XMLHelper.getAttrAsFloat(parser, "rotationCenterX"),
                                                 XMLHelper.getAttrAsFloat(parser, "rotationCenterY")));
    }

    /**
     * The base animation takes a float delay, the sprite list and an int changeFramesMode.
     */
    private static void loadSimpleAnimation(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new SimpleAnimation(XMLHelper.getAttrAsFloat(parser, "delay"),
                                                getSpriteArray(parser),
                                                XMLHelper.getAttrAsInt(parser, "changeFramesMode")));
    }

    /**
     * The texture is looked up by the textureName attribute, not by this tag's name; x1, y1, x2
     * and y2 are passed as floats.
     */
    private static void loadTextureRegion(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new TextureRegion(TextureManager.getTexture(
                                    XMLHelper.getAttrAsString(parser, "textureName")),
                                    XMLHelper.getAttrAsFloat(parser, "x1"),
                                    XMLHelper.getAttrAsFloat(parser, "y1"),
                                    XMLHelper.getAttrAsFloat(parser, "x2"),
                                    XMLHelper.getAttrAsFloat(parser, "y2")));
    }

    /**
     * Unlike a region, this tag's own name is also the key passed to TextureManager.
     */
    private static void loadTexture(String presentationName, XmlPullParser parser) {
        presentationMap.put(presentationName,
                            new Texture(TextureManager.getTexture(presentationName)));
    }

    /**
     * Chooses between two sources for the sprite list based on the current tag's attributes; if
     * inMap is missing or anything other than true, the name-list branch is taken.
     */
    private static Sprite[] getSpriteArray(XmlPullParser parser) {
        Sprite[] sprites;
        if(XMLHelper.getAttrAsBoolean(parser, "inMap")) {
            // The regex splits at a comma followed by one optional space; for example, "3, 4,2"
            // gives 3, 4 and 2.
            String[] quantsByRow = XMLHelper.getAttrAsString(parser, "quantsByRow").split(", ?"); // TODO write a special method in XMLHelped
            float spriteWidth = XMLHelper.getAttrAsFloat(parser, "spriteWidth");
            float spriteHeight = XMLHelper.getAttrAsFloat(parser, "spriteHeight");
            String mapName = XMLHelper.getAttrAsString(parser, "mapName");
            sprites = SpriteArray.splitIntoRegions(
                    mapName, spriteWidth, spriteHeight, quantsByRow   // TODO incomprehensible //  split into map-flaged/unmapped??
                   );
        } else {
            // Names in spriteArray are resolved through get and placed in a Sprite[]; any entry
            // that is not a Sprite makes Array.set throw IllegalArgumentException.
            sprites = TypeHelper.convertArray(getPresentationArrayFromString(XMLHelper.getAttrAsString(parser, "spriteArray")), Sprite.class); // TODO strange?
        }
        return sprites;
    }

    /**
     * Resolves each name through get, so every element is the result of copy(), and an unknown
     * name throws NullPointerException; for example, "a, b,c" yields entries for a, b and c.
     */
    private static Presentation[] getPresentationArrayFromString(String presentationNamesString) {
        String[] presentationNamesArray = presentationNamesString.split(", ?"); // TODO write a special method in XMLHelped
        int namesQuant = presentationNamesArray.length;
        Presentation[] presentationArray = new Presentation[namesQuant];

        for(int i = 0; i < namesQuant; i++) {
            presentationArray[i] = PresentationManager.get(presentationNamesArray[i]);
        }

        return presentationArray;
    }
}
