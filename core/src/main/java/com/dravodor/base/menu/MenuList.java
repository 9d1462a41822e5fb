package com.dravodor.base.menu;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The default menu entries of one application area. */
public class MenuList {

	private final List<MenuDefault> mEntries;

	public MenuList(MenuDefault[] entries) {
		// Arrays.asList wraps the array without copying, so writes into the array show through.
		// Callers of getEntries cannot change the list.
		mEntries = Collections.unmodifiableList(Arrays.asList(entries));
	}

	public List<MenuDefault> getEntries() {
		return mEntries;
	}
}
