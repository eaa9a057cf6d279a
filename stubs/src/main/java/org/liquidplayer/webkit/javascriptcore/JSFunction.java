/*
 * Stand-in for LiquidCore's org.liquidplayer.webkit.javascriptcore.JSFunction (native, not served):
 * a function of the Rhino engine behind the JSContext stand-in. Only the members the app calls.
 */
package org.liquidplayer.webkit.javascriptcore;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class JSFunction extends JSValue {
    JSFunction(JSContext context, Function function) {
        super(context, function);
    }

    /** Calls the function with thiz as "this" (the global object when null) and Java arguments. */
    public JSValue call(JSValue thiz, Object... args) {
        Context cx = JSContext.enter();
        try {
            Scriptable scope = context.scope;
            Scriptable self = thiz != null && thiz.value instanceof Scriptable ? (Scriptable) thiz.value : scope;
            Object[] jsArgs = new Object[args == null ? 0 : args.length];
            for (int i = 0; i < jsArgs.length; i++) {
                jsArgs[i] = args[i] instanceof JSValue ? ((JSValue) args[i]).value : Context.javaToJS(args[i], scope);
            }
            return new JSValue(context, ((Function) value).call(cx, scope, self, jsArgs));
        } finally {
            Context.exit();
        }
    }
}
