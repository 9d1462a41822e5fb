package com.dravodor.license.model;

/**
 * A licensed program with its menu text, as listed for the client; ordered by program code.
 */
public class LicenseItem implements Comparable<LicenseItem> {

	private final String mProgram;
	private final String mDescription;

	public LicenseItem(String program, String description) {
		mProgram = program;
		mDescription = description;
	}

	public String getProgram() {
		return mProgram;
	}

	public String getDescription() {
		return mDescription;
	}

	@Override
	public int compareTo(LicenseItem o) {
		// Orders by program code alone and ignores the description, which matches equals and
		// hashCode. Two items with the same code therefore count as one in a sorted set.
		return mProgram.compareTo(o.mProgram);
	}

	@Override
	public boolean equals(Object o) {
		// Items are equal by program code only, so the same code with another menu text is the
		// same item.
		return o instanceof LicenseItem && mProgram.equals(((LicenseItem) o).mProgram);
	}

	@Override
	public int hashCode() {
		return mProgram.hashCode();
	}

	@Override
	public String toString() {
		return mProgram + " " + mDescription;
	}
}
