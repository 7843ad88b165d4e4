// Stand-in for AgentWeb 5.x (com.just.agentweb): asked before a page's action needs runtime permissions; true stops the action.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
