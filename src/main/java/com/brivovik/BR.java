/*
 * Integer ids of bindable properties, matched by InnerBrLookup's name table.
 */
package com.brivovik;

public class BR {

	public static final int _all = 0;
	public static final int showEmpty = 1;
	public static final int viewModel = 2;
}
