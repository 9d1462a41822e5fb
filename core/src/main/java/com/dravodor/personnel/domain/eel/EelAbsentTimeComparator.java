package com.dravodor.personnel.domain.eel;

public class EelAbsentTimeComparator {
	public EelAbsentTimeComparator() {
	}

	public EelAbsentTimeComparator(boolean bValue) {
	}
}
