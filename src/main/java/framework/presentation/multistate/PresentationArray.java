/*
 * A concrete multistate presentation; copy reuses the same states array and starts again at state
 * zero.
 */
package framework.presentation.multistate;

import framework.presentation.Presentation;

public class PresentationArray extends MultistatePresentation {
    public PresentationArray(Presentation[] states) {
        super(states);
    }

    @Override
    public Presentation copy() {
        return new PresentationArray(states);
    }
}
