/*
 * Fixed-position object holding an ObjectInfo for subclasses to show.
 */
package framework.object.panel;

import framework.info.ObjectInfo;
import framework.object.screen.BindScreenObject;

public abstract class Panel extends BindScreenObject {
	protected ObjectInfo info;

	public Panel(ObjectInfo info, float x, float y) {
		super(x, y);
		this.info = info;
	}
}
