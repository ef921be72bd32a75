// Test-only stand-in for android's EGLContext, whose EGL is native: this EGL reports one
// config, so libGDX takes its GL20 view.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * getEGL returns a dynamic proxy of EGL10. On it, every method that returns boolean gives true and
 * every other method gives null, and eglChooseConfig also writes 1 into the config-count array
 * passed as its fifth argument.
 */
public abstract class EGLContext {
	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class }, (p, m, a) -> {
			if (m.getName().equals("eglChooseConfig"))
				((int[]) a[4])[0] = 1;
			return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
		});
	}

	public abstract GL getGL();
}
