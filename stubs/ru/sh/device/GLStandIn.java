package ru.sh.device;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's renderer: a GL10 that draws nothing. glGenTextures hands out distinct
 * texture ids; every other call does nothing and returns zero.
 */
public final class GLStandIn {
	private GLStandIn() {
	}

	public static GL10 create() {
		final int[] lastId = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] textures = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							textures[(Integer) args[2] + i] = ++lastId[0];
						}
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return 0;
					}
					return type == boolean.class ? Boolean.FALSE : null;
				});
	}
}
