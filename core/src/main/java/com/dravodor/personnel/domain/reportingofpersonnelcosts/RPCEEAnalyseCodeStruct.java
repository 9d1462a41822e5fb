/*
 * Carries the ten analysis codes of the personnel cost report as ten name and value pairs, held in
 * numbered public fields from name0/value0 to name9/value9. The full constructor takes them in
 * that interleaved order, each name followed by its value, so swapping two arguments silently
 * swaps a name with a value.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

/** IDL struct of the personnel cost report. */
public class RPCEEAnalyseCodeStruct {
	public String name0;
	public String value0;
	public String name1;
	public String value1;
	public String name2;
	public String value2;
	public String name3;
	public String value3;
	public String name4;
	public String value4;
	public String name5;
	public String value5;
	public String name6;
	public String value6;
	public String name7;
	public String value7;
	public String name8;
	public String value8;
	public String name9;
	public String value9;

	/**
	 * Leaves all twenty fields null.
	 */
	public RPCEEAnalyseCodeStruct() {
	}

	/**
	 * No argument is checked, so a null name or value stays null.
	 */
	public RPCEEAnalyseCodeStruct(String name0, String value0, String name1, String value1, String name2, String value2, String name3, String value3, String name4, String value4, String name5, String value5, String name6, String value6, String name7, String value7, String name8, String value8, String name9, String value9) {
		this.name0 = name0;
		this.value0 = value0;
		this.name1 = name1;
		this.value1 = value1;
		this.name2 = name2;
		this.value2 = value2;
		this.name3 = name3;
		this.value3 = value3;
		this.name4 = name4;
		this.value4 = value4;
		this.name5 = name5;
		this.value5 = value5;
		this.name6 = name6;
		this.value6 = value6;
		this.name7 = name7;
		this.value7 = value7;
		this.name8 = name8;
		this.value8 = value8;
		this.name9 = name9;
		this.value9 = value9;
	}
}
