/*
 * Plain holder of preset values with public fields and no behaviour; code reads and writes the
 * fields directly, and unset fields keep Java defaults: null for strings, 0 for ints and false for
 * booleans.
 */
package com.dravodor.personnel.domain.eel;

public class EelPresetStruct {
	public String abwZeitraumAel;
	public boolean anrVorErk;
	public int begrzFreiSt;
	public String brutto1;
	public String brutto2;
	public String brutto3;
	public boolean bruttoAbw;
	public boolean dauEntgErh;
	public int entgeltart;
	public String freistZuschl;
	public int grundAv;
	public String ikuv;
	public int keineFreiSt;
	public String monat1;
	public String monat2;
	public String monat3;
	/**
	 * Eight indexed slots, 0 to 7, are separate fields rather than an array, so callers address
	 * each one by name.
	 */
	public String oidStatValue0;
	public String oidStatValue1;
	public String oidStatValue2;
	public String oidStatValue3;
	public String oidStatValue4;
	public String oidStatValue5;
	public String oidStatValue6;
	public String oidStatValue7;
	public String oidValueType;
	public boolean onlyPeriodsBefore;
	public int recipient;
	public boolean responseEel;
	public String unfallAz;
	public String vereinbBrutto;
	public String vtag;
	public boolean workDisease;
}
