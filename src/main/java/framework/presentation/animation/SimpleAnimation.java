package framework.presentation.animation;

import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

/**
 * Simple Animation, that just changes frames in the defined mode.
 */
public class SimpleAnimation extends Animation {

    public SimpleAnimation(float delay, Sprite[] frames, int changeFramesMode) {
        super(delay, frames, changeFramesMode);
    }

    @Override
    public Presentation copy() {
        // The copy shares the frames array but has its own frame index and timer.
        return new SimpleAnimation(delay, frames, changeFramesMode);
    }
}
