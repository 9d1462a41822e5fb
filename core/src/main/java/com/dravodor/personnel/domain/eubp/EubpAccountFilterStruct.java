package com.dravodor.personnel.domain.eubp;

/** IDL struct: filter of the euBP accounts; an empty company number selects all accounts. */
public class EubpAccountFilterStruct {
	/**
	 * Null unless set; the class comment covers the empty case.
	 */
	public String bbnr;
}
