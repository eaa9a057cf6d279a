/*
 * Stand-in for LiquidCore's org.liquidplayer.webkit.javascriptcore.JSValue (native, not served): a
 * value of the Rhino engine behind the JSContext stand-in. Only the members the app calls.
 */
package org.liquidplayer.webkit.javascriptcore;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;

public class JSValue {
    final JSContext context;
    final Object value;

    JSValue(JSContext context, Object value) {
        this.context = context;
        this.value = value;
    }

    public JSFunction toFunction() {
        if (!(value instanceof Function)) {
            throw new IllegalStateException("JavaScript value is not a function: " + this);
        }
        return new JSFunction(context, (Function) value);
    }

    @Override
    public String toString() {
        JSContext.enter();
        try {
            return Context.toString(value);
        } finally {
            Context.exit();
        }
    }
}
