package com.dravodor.personnel.domain.plant.foundations;

public class PPlantFoundationsFilterStruct {
	public static String oidHeadCompany;
}
