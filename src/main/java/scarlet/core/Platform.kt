/*
 * Decides once, when the companion object is initialised, whether interface default methods can be
 * invoked reflectively on a proxy. If java.util.Optional loads, Java8Platform calls the default
 * body through a MethodHandles.Lookup made accessible. Otherwise FallbackPlatform keeps the base
 * behaviour: no method counts as default, and invoking one throws.
 */
package scarlet.core

import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

sealed class Platform {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any, vararg args: Array<Any?>): Any {
        throw UnsupportedOperationException()
    }

    /**
     * With this base result the fallback never treats a method as default, so callers should not
     * reach invokeDefaultMethod on it.
     */
    open fun isDefaultMethod(method: Method): Boolean {
        return false
    }

    class FallbackPlatform : Platform()

    internal class Java8Platform : Platform() {

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        override fun invokeDefaultMethod(
            method: Method,
            declaringClass: Class<*>,
            proxy: Any,
            vararg args: Array<Any?>
        ): Any {
            // Uses the private (Class, int) Lookup constructor with -1 as the mode, so
            // unreflectSpecial can bind the default body to the proxy instead of dispatching back
            // through it.
            val lookupConstructor: Constructor<MethodHandles.Lookup> =
                MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Integer.TYPE)
            lookupConstructor.isAccessible = true
            return lookupConstructor.newInstance(declaringClass, Integer(-1))
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(args.flatten())
        }

        override fun isDefaultMethod(method: Method): Boolean {
            return method.isDefault
        }
    }

    companion object {

        val platform: Platform = findPlatform()

        private fun findPlatform(): Platform {
            return try {
                // Loading Optional serves as the probe for a Java 8 runtime;
                // ClassNotFoundException selects the fallback.
                Class.forName("java.util.Optional")
                Java8Platform()
            } catch (ignored: ClassNotFoundException) {
                FallbackPlatform()
            }
        }
    }
}
