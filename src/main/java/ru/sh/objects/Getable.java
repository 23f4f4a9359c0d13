/*
 * Contract for objects that react to being collected through onGet.
 */
package ru.sh.objects;

public interface Getable {
	public void onGet();
}
