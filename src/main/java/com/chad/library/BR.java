package com.chad.library;

/**
 * Values 0 to 2 are the same as in com.brivovik.BR and InnerBrLookup.
 */
public class BR {

	public static final int _all = 0;
	public static final int showEmpty = 1;
	public static final int viewModel = 2;
}
