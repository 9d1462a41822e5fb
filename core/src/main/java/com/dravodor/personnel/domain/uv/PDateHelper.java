package com.dravodor.personnel.domain.uv;

import java.util.Date;

public class PDateHelper {
	public static Date toDateDDMMYYYY(String string) {
		return null;
	}
}
