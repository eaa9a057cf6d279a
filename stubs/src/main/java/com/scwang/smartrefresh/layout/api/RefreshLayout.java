// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (not
// served under this package): the type the refresh and load-more listeners receive. The app calls
// nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
