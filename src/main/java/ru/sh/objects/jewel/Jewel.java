/*
 * Base for jewels that spawn 100 units past the world height and fall faster each update until
 * they leave the alive zone or are collected; subclasses give the sprite, the stat change in
 * changeInfo, and onGet effects that end in this onGet.
 */
package ru.sh.objects.jewel;

import android.graphics.Rect;

import framework.Game;
import framework.info.ObjectInfo;
import framework.object.screen.DynamicScreenObject;

import ru.sh.objects.Getable;

public abstract class Jewel extends DynamicScreenObject implements Getable {
    public final static int GOOD_TYPE = 0;
    public final static int BAD_TYPE = 1;
    public final static int NEED_TYPE = 2;

    private static final float BOTTOM_ALIVE_ZONE = 100;

    private static final float START_Y = Game.WORLD_HEIGHT + BOTTOM_ALIVE_ZONE;

    protected float vy = 50;
    protected float ay = 10;

    public Jewel(float x) {
        super(x, START_Y);
    }

    @Override
    protected void updateWhenAlive(float deltaTime) {
        // Position moves with the old speed before it grows: vy 50 and a 0.1 s step move 5 units,
        // then vy becomes 51.
        y -= vy * deltaTime;
        vy += ay * deltaTime;

        dieIfNotInWorld(0, 0, START_Y, BOTTOM_ALIVE_ZONE);
    }

    @Override
    public void onGet() {
        alive = false;
    }

    @Override
    public Rect getRect() {
        // The hit box is centred on the jewel and spans half the sprite's width and height.
        rect.set((int) x - width / 4, (int) y - height / 4, (int) x + width / 4,
                (int) y + height / 4);
        return rect;
    }

    public abstract void changeInfo(ObjectInfo info);
}
