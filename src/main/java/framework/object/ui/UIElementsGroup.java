/*
 * Group of UI elements that forwards each MotionEvent to every non-null slot from 0 to capacity -
 * 1.
 */
package framework.object.ui;

import android.view.MotionEvent;

import framework.group.BindScreenObjectsGroup;

public class UIElementsGroup extends BindScreenObjectsGroup {

	public UIElementsGroup(UIElement[] screenObjects) {
		super(screenObjects);
	}

	public void handle(MotionEvent event) {
		for (int i = 0; i < capacity; i++) {
			if (screenObjects[i] != null) {
				((UIElement) screenObjects[i]).handle(event);
			}
		}
	}

}
