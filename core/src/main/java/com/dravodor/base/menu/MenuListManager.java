package com.dravodor.base.menu;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects the default menu entries from the static {@link MenuItems} fields of the menu
 * classes named in the bean file (property {@code menuClasses}) and finds them by program code.
 */
public class MenuListManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(MenuListManager.class);

	private List<String> mMenuClasses = new ArrayList<>();
	private final Map<String, MenuDefault> mEntries = new HashMap<>();

	public void setMenuClasses(List<String> menuClasses) {
		mMenuClasses = menuClasses;
	}

	public void init() {
		// Cleared first, so calling init again rebuilds the entries from scratch.
		mEntries.clear();
		for (String className : mMenuClasses) {
			try {
				Class<?> cls = Class.forName(className);
				for (Field field : cls.getDeclaredFields()) {
					if (field.isAnnotationPresent(MenuItems.class) && Modifier.isStatic(field.getModifiers())) {
						// Lets private fields be read too.
						field.setAccessible(true);
						// Only missing classes and access failures are logged and skipped. A field
						// holding null or no MenuList ends init with an exception.
						MenuList list = (MenuList) field.get(null);
						for (MenuDefault md : list.getEntries()) {
							// A duplicate program code replaces the earlier entry, so the later
							// class in mMenuClasses wins.
							mEntries.put(md.getProgramID(), md);
						}
					}
				}
			} catch (ClassNotFoundException | IllegalAccessException e) {
				LOGGER.warn("Menu class {} could not be read: {}", className, e.toString());
			}
		}
	}

	/** The entry for the program code, or null. */
	public MenuDefault getMenuDefault(String programID) {
		return mEntries.get(programID);
	}
}
