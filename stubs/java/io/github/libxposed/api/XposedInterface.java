/*
 * Stand-in for the libxposed API: what a module asks of the framework, hooks and logging.
 */
package io.github.libxposed.api;

import java.lang.reflect.Method;
import java.util.List;

public interface XposedInterface {

    /** Starts a hook on member; it is in place once the builder's intercept is called. */
    HookBuilder hook(Method member);

    void log(int priority, String tag, String message);

    void log(int priority, String tag, String message, Throwable throwable);

    /** What a hook does with an exception its hooker throws. */
    enum ExceptionMode {
        /** The exception reaches the hooked method's caller. */
        PASSTHROUGH,
        /** The exception is logged and the hooked method runs as if unhooked. */
        PROTECTIVE
    }

    interface Hooker {
        Object intercept(Chain chain) throws Throwable;
    }

    /** One call of a hooked method, as its hooker sees it. */
    interface Chain {
        Object getThisObject();

        List<Object> getArgs();

        Object getArg(int index);

        /** Runs the rest of the call: the next hooker, or the method itself. */
        Object proceed() throws Throwable;
    }

    interface HookBuilder {
        HookBuilder setExceptionMode(ExceptionMode mode);

        void intercept(Hooker hooker);
    }
}
