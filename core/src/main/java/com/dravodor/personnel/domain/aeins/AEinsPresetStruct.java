package com.dravodor.personnel.domain.aeins;

public class AEinsPresetStruct {
	public Object beginn;
	public Object ende;
	public String oidHealthFund;
	public Object staat;
}
