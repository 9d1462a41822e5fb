/*
 * Holds no state; both constructors ignore any arguments given.
 */
package com.dravodor.personnel.domain.reports.export;

import java.util.LinkedList;

public class AssignmentBean {
	public AssignmentBean() {
	}

	public AssignmentBean(String string, String string2, String string3, LinkedList<String> linkedList) {
	}
}
