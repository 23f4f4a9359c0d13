/*
 * Requires implementers to supply copy(), which returns a Presentation.
 */
package framework.presentation;

public interface MustCopy {

	public Presentation copy();

}
