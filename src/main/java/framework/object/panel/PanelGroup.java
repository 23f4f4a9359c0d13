/*
 * Group type for panels, with no behaviour added to the base group.
 */
package framework.object.panel;

import framework.group.BindScreenObjectsGroup;

public class PanelGroup extends BindScreenObjectsGroup {

	public PanelGroup(Panel[] screenObjects) {
		super(screenObjects);
	}
}
