package com.dravodor.personnel.domain.aag;

public class AagAbsentTime {
	public static Object AagType;

	public Object getFrom() {
		return null;
	}

	public Object getUntil() {
		return null;
	}

	public int getTypeOfAbsentTime() {
		return 0;
	}

	public boolean getType() {
		return false;
	}

	public Object getAbandonment() {
		return null;
	}

	public boolean isPartialAbsentTime() {
		return false;
	}

	public boolean isWaitingDay() {
		return false;
	}

	public String getDeuvKey() {
		return null;
	}

	public Object getTypeOfProhibition() {
		return null;
	}

	public String getDuesDate() {
		return null;
	}

	public int getTypeOfBirth() {
		return 0;
	}
}
