package com.dravodor.personnel.domain.eel;

public class EelPresetStruct {
	public Object abwZeitraumAel;
	public boolean anrVorErk;
	public int begrzFreiSt;
	public String brutto1;
	public String brutto2;
	public String brutto3;
	public boolean bruttoAbw;
	public boolean dauEntgErh;
	public int entgeltart;
	public Object freistZuschl;
	public int grundAv;
	public String ikuv;
	public int keineFreiSt;
	public String monat1;
	public String monat2;
	public String monat3;
	public Object oidStatValue0;
	public Object oidStatValue1;
	public Object oidStatValue2;
	public Object oidStatValue3;
	public Object oidStatValue4;
	public Object oidStatValue5;
	public Object oidStatValue6;
	public Object oidStatValue7;
	public Object oidValueType;
	public boolean onlyPeriodsBefore;
	public int recipient;
	public boolean responseEel;
	public String unfallAz;
	public Object vereinbBrutto;
	public Object vtag;
	public boolean workDisease;
}
