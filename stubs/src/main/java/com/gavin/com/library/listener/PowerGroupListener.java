// Stand-in for StickyDecoration's com.gavin.com.library.listener.PowerGroupListener (library not
// served): names the group of an adapter position and builds its header view.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
