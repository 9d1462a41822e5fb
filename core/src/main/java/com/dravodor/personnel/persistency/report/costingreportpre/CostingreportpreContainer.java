/*
 * Holds one costing report preset: a name, alignment and basis ints, six column slots with
 * per-slot change and totals flags, and monthly, withdrawal and select-all flags.
 */
package com.dravodor.personnel.persistency.report.costingreportpre;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class CostingreportpreContainer extends PersistencyContainer {
	public int alignment;
	public int basisofreport;
	/**
	 * Each of the six slots is made of columnN, changeofendsN and totalsformationN, so adding a
	 * slot means adding three fields.
	 */
	public boolean changeofends1;
	public boolean changeofends2;
	public boolean changeofends3;
	public boolean changeofends4;
	public boolean changeofends5;
	public boolean changeofends6;
	public int column1;
	public int column2;
	public int column3;
	public int column4;
	public int column5;
	public int column6;
	public boolean includewithdrawal;
	public boolean monthly;
	public String reportname;
	public boolean selectallvaluetype;
	public boolean totalsformation1;
	public boolean totalsformation2;
	public boolean totalsformation3;
	public boolean totalsformation4;
	public boolean totalsformation5;
	public boolean totalsformation6;
}
