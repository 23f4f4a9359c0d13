/*
 * An object that advances its state by the frame time.
 */
package framework.object;

public interface Updateable {
	void update(float deltaTime);
}
