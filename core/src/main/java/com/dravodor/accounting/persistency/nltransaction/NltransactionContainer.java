package com.dravodor.accounting.persistency.nltransaction;

public class NltransactionContainer {
	public int correctiontype;
	public Object creationdate;
	public Object creatorid;
	public Object documentcategory;
	public Object documentdate;
	public Object isdpayfinalinvoice;
	public Object isjournalized;
	public boolean isunfinished;
	public Object journalno;
	public Object note;
	public String oidbankaccount;
	public String oiddocumenttype;
	public String oidenteredcurrency;
	public Object oidfinancialyear;
	public String oidpersonalacc;
	public String oidtansactcancel;
	public Object payment;
	public Object processid;
	public Object referencenumber;
	public Object sequencenumber;
	public Object taxdate;
	public Object transactiondate;
	public Object transactiontype;
	public Object valuedate;
}
