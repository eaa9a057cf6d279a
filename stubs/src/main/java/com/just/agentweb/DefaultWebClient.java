// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (library not served): only its
// OpenOtherPageWays setting, which AgentWeb.AgentBuilder takes.
package com.just.agentweb;

public class DefaultWebClient {

    /** How a link that only another app can open is handled. */
    public enum OpenOtherPageWays {
        ASK
    }
}
