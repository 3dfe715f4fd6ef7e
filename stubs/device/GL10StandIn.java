// Stand-in for the device's GL driver (no renderer is rebuilt here): a GL10 that draws nothing,
// hands out a fresh texture name for each one asked of glGenTextures, and answers every other
// call with its return type's default value.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class GL10StandIn implements InvocationHandler {
    private int lastTextureName;

    public static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, new GL10StandIn());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The IntBuffer overload gets no names here, unlike a real driver.
        if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
            int[] names = (int[]) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                names[(Integer) args[2] + i] = ++lastTextureName;
            }
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == String.class) {
            return "GL10StandIn";
        }
        return null;
    }
}
