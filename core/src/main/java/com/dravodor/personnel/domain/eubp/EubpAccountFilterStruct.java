package com.dravodor.personnel.domain.eubp;

public class EubpAccountFilterStruct {
	public String bbnr;
}
