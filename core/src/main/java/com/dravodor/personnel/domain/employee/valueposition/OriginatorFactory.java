package com.dravodor.personnel.domain.employee.valueposition;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean originatorFactory: the classes value positions can stem from (parent, genesis, root
 * genesis), numbered 1, 2, ... in the order of the bean property {@code classNames}; the
 * number is what the position rows store as parent type.
 */
public class OriginatorFactory {

	private final Map<String, Originator> mByClass = new LinkedHashMap<>();
	private final Map<Integer, Originator> mByValue = new LinkedHashMap<>();

	public void setClassNames(List<String> classNames) {
		// Both maps are rebuilt, so a second call replaces the list instead of extending it.
		mByClass.clear();
		mByValue.clear();
		// Numbering follows list order, so reordering classNames changes what stored numbers mean.
		// A duplicate name keeps only its last number in mByClass, while both numbers stay in
		// mByValue.
		int value = 1;
		for (String each : classNames) {
			Originator originator = new Originator(each, value++);
			mByClass.put(each, originator);
			mByValue.put(originator.getPersistentValue(), originator);
		}
	}

	/** The originator of the class, or null when positions cannot stem from it. */
	public Originator valueOf(String className) {
		return mByClass.get(className);
	}

	/** The originator stored with the number, or null. */
	public Originator valueOf(int persistentValue) {
		return mByValue.get(persistentValue);
	}
}
