/*
 * Contract for objects that react to being struck by a Bullet.
 */
package ru.sh.objects;

import ru.sh.objects.bullet.Bullet;

public interface Hitable {
	public void onHit(Bullet b);
}
