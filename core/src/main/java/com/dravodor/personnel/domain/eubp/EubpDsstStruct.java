package com.dravodor.personnel.domain.eubp;

/**
 * IDL struct: one data file (DSST record) of an euBP account: object id, file number and file name,
 * the company numbers, the period (yyyy-MM-dd), the cancellation flag, the state
 * (EubpAccountStateEnum ordinal) and the error numbers and texts reported back.
 */
public class EubpDsstStruct {
	public String objectID;
	public int fileNumber;
	public String fileName;
	public String bbnrVU;
	public String bbnrAS;
	public String zrVon;
	public String zrBis;
	public String kennzSt;
	/**
	 * Uses the same EubpAccountStateEnum numbering as EubpAccountStruct.adviceState.
	 */
	public int adviceState;
	public String[] errorNumbers;
	public String[] errorTexts;
}
