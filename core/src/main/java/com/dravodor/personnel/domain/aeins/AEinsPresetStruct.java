package com.dravodor.personnel.domain.aeins;

/**
 * Presets of a new A1 application as entered in the dialog: posting begin and end as text
 * (yyyy-MM-dd), the health fund and the country of the posting (state key).
 */
public class AEinsPresetStruct {
	/**
	 * These are public fields with no checks; an unset field stays null.
	 */
	public String beginn;
	public String ende;
	public String oidHealthFund;
	public String staat;
}
