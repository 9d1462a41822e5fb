package com.branerix.igf.ca.model.basictypes;


public class YesNoType {

	public static Object YES;
}
