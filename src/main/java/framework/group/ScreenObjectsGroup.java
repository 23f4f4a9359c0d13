/*
 * Stores screen objects in a fixed-length array in which null marks a free slot; add fills the
 * first free slot, remove empties one, and draw visits every occupied slot in index order.
 */
package framework.group;

import android.util.Log;

import framework.object.Drawable;
import framework.object.screen.ScreenObject;

import javax.microedition.khronos.opengles.GL10;

/* T - can be DynamicScreenObject, StaticScreenObject and BindScreenObject */

public abstract class ScreenObjectsGroup<T extends ScreenObject> implements Drawable {

    protected T[] screenObjects;
    protected int capacity;

    public ScreenObjectsGroup(T[] screenObjects) {
        // The caller's array becomes the storage itself, so its length fixes the capacity and any
        // later change made by either side is shared.
        this.screenObjects = screenObjects;
        capacity = screenObjects.length;
    }

    public void add(T gameObject) {
        for (int i = 0; i < capacity; i++) {
            if (screenObjects[i] == null) {
                screenObjects[i] = gameObject;
                return;
            }
        }
        // Reached only when every slot is occupied; the object is then dropped.
        Log.e("eelib", "Out of capacity, can't add an object.");     // TODO remove
    }

    public void remove(T gameObject) {
        for (int i = 0; i < capacity; i++) {
            // Compares by identity and clears only the first match.
            if (screenObjects[i] == gameObject) {
                screenObjects[i] = null;
                break;
            }
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        for (int i = 0; i < capacity; i++) {
            if (screenObjects[i] != null) {
                drawObject(i, gl, deltaTime);
            }
        }
    }

    protected void drawObject(int drawableObjectIndex, GL10 gl, float deltaTime) {
        screenObjects[drawableObjectIndex].draw(gl, deltaTime);
    }

    public Object[] getArray() {            // TODO do we need this method ?
        return screenObjects;
    }

}
