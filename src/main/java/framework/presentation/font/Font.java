/*
 * Draws a string by looking up each character in a letter table and drawing the sprite at the same
 * index, moving a pen left to right. Letters and sprites are matched by position, and the varargs
 * constructor joins several fonts by concatenating their letters and sprites in the given order.
 * setText must be called before drawing, and draw resets the pen to the given point. Each glyph
 * gets this font's alpha; the rotation and scale setters throw.
 */
package framework.presentation.font;

import framework.presentation.AbstractPresentation;
import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Set of sprites, representing text.
 * Use {@link #LETTERS_0_9} and other constants to create Font object.
 */
public class Font extends AbstractPresentation {
    public static final String LETTERS_0_9 = "0123456789";
    public static final String LETTERS_A_Z = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String LETTERS_a_z = "abcdefghijklmnopqrstuvwxyz";

    private float letterInterval = 0;
    private float penX;
    private float penY;
    private String text;
    private Sprite[] sprites;
    private char[] letters;
    private int lettersQuant;

    /**
     * @param sprites Sprites, representing individual symbols.
     * @param letters Symbols representing the corresponding sprites. The order is important.
     */
    public Font(char[] letters, Sprite[] sprites) {
        // Cell size comes from the first sprite; it is also the advance used for blanks and for
        // centering.
        super(sprites[0].getWidth(), sprites[0].getHeight());
        this.sprites = sprites;
        this.letters = letters;
        this.lettersQuant = letters.length;
    }

    /**
     * Constructor for creating Font object based on a few available.
     */
    public Font(Font... fonts) {
        // Letters and sprites stay aligned only if each source font has one letter per sprite.
        this(getResultLetters(fonts), getResultSpriteArrays(fonts));
    }

    private static char[] getResultLetters(Font[] fonts){
        StringBuilder resultString = new StringBuilder();
        for (Font font : fonts){
            resultString.append(font.getLetters());
        }

        return resultString.toString().toCharArray();
    }

    private static Sprite[] getResultSpriteArrays(Font[] fonts){
        List<Sprite> resultList = new ArrayList<>();
        for (Font font : fonts){
            resultList.addAll(Arrays.asList(font.getSprites()));
        }

        return resultList.toArray(new Sprite[resultList.size()]);
    }

    public Font setText(String text) {
        this.text = text;
        return this;
    }

    public Font setLetterInterval(float letterInterval){
        this.letterInterval = letterInterval;
        return this;
    }

    public char[] getLetters(){
        return letters;
    }

    public Sprite[] getSprites(){
        return sprites;
    }

    @Override
    public void draw(float time, GL10 gl, float x, float y) {
        penX = x;
        penY = y;
        char[] chars = text.toCharArray();
        for (char ch : chars) {
            drawChar(ch, gl);
        }
    }

    private void drawChar(char ch, GL10 gl) {
        // Moving pen if symbol is blank.
        if (ch == ' ' || ch == '\n' || ch == '\t') {
            // Blanks advance by the first sprite's width with no letter interval, and a newline
            // does not start a new line.
            penX += width;
            return;
        }

        // Drawing specified symbol; unknown symbols use the first sprite.
        Sprite symbol = sprites[getCharIndex(ch)];
        symbol
                .setRotation(rotationAngle,
                        rotationCenterX, rotationCenterY)
                .setScale(scaleX, scaleY,
                        scaleCenterX, scaleCenterY)
                .setAlpha(alpha)
                .draw(0, gl, penX, penY);
        // Each glyph advances the pen by its own width plus letterInterval.
        penX += symbol.getWidth() + letterInterval;
    }

    /**
     * The search runs in letter order, so for a letter listed twice the first position wins.
     */
    private int getCharIndex(char ch) {
        for (int i = 0; i < lettersQuant; i++) {
            if (letters[i] == ch) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Presentation setRotation(float rotationAngle, float rotationCenterX, float rotationCenterY) {
        throw new UnsupportedOperationException(
                "Rotating is unsupported for " + this.getClass());
    }

    @Override
    public Presentation setScale(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY) {
        throw new UnsupportedOperationException(
                "Scaling is unsupported for " + this.getClass());
    }

    @Override
    public void drawWithCenterCoordinates(float time, GL10 gl, float x, float y) {
        // Centering assumes every glyph has the first sprite's width: with width 10, interval 2
        // and 3 characters the text spans 34, so drawing starts 17 left of x and at y minus half
        // the height.
        draw(time, gl, x - ((width + letterInterval) * text.length() - letterInterval) / 2, y - height / 2);
    }

    @Override
    public Presentation copy() {
        // The copy shares the letter and sprite arrays and starts with no text and a zero
        // interval.
        return new Font(letters, sprites);
    }
}
