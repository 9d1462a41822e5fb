package com.dravodor.accounting.persistency.paanalysisdata;

public class PaanalysisdataContainer {
	public Object oidfinancialperiod;
}
