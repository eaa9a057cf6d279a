/*
 * Stand-in for LiquidCore's org.liquidplayer.webkit.javascriptcore.JSContext (a JavaScript engine
 * in native code, not served). Only the members the app calls; the script runs in the served
 * Rhino engine (org.mozilla:rhino), interpreted, with the standard ECMAScript objects and no
 * host (Java) objects.
 */
package org.liquidplayer.webkit.javascriptcore;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class JSContext {
    final Scriptable scope;

    public JSContext() {
        Context cx = enter();
        try {
            scope = cx.initSafeStandardObjects();
        } finally {
            Context.exit();
        }
    }

    static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    public JSValue evaluateScript(String script) {
        Context cx = enter();
        try {
            return new JSValue(this, cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    public JSValue property(String name) {
        Object value = ScriptableObject.getProperty(scope, name);
        return new JSValue(this, value == Scriptable.NOT_FOUND ? Undefined.instance : value);
    }
}
