/*
 * Carries an employee's tax data for the personnel cost report as public fields. Here the
 * community and tax office appear as keys and descriptions, church tax, taxation and PAYE findings
 * as enums, and every amount as text.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.PAYETaxFindingsEnum;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;

/** IDL struct of the personnel cost report. */
public class RPCTaxStruct {
	public String generalCommunityKey;
	public String communityDescription;
	public String taxOfficeKey;
	public String taxOfficeDescription;
	public int taxBracket;
	/**
	 * These are enums here, whereas RPCTax keeps mChurchTaxEE, mChurchTaxSpouse, mTaxacation and
	 * mPayeTaxFindings as ints.
	 */
	public ChurchTaxEnum churchTaxEE;
	public ChurchTaxEnum churchTaxSpouse;
	public TaxacationEnum taxacation;
	public PAYETaxFindingsEnum payeTaxFindings;
	public String churchTaxDomicile;
	public String tin;
	/**
	 * Percentages and amounts are Strings here, whereas RPCTax holds them as BigDecimal.
	 */
	public String percentageSplit;
	public String childRelief;
	public String freeAllowanceYY;
	public String freeAllowanceMM;
	public String freeAllowanceWeekly;
	public String freeAllowanceDaily;
	public String addAmountYY;
	public String addAmountMM;
	public String addAmountWeekly;
	public String addAmountDaily;
	public String associationEE;

	/**
	 * Leaves references null and taxBracket at 0.
	 */
	public RPCTaxStruct() {
	}

	/**
	 * Stores each argument in the field of the same name without checks. The run of eleven String
	 * amount parameters makes swapped arguments easy and invisible to the compiler.
	 */
	public RPCTaxStruct(String generalCommunityKey, String communityDescription, String taxOfficeKey, String taxOfficeDescription, int taxBracket, ChurchTaxEnum churchTaxEE, ChurchTaxEnum churchTaxSpouse, TaxacationEnum taxacation, PAYETaxFindingsEnum payeTaxFindings, String churchTaxDomicile, String tin, String percentageSplit, String childRelief, String freeAllowanceYY, String freeAllowanceMM, String freeAllowanceWeekly, String freeAllowanceDaily, String addAmountYY, String addAmountMM, String addAmountWeekly, String addAmountDaily, String associationEE) {
		this.generalCommunityKey = generalCommunityKey;
		this.communityDescription = communityDescription;
		this.taxOfficeKey = taxOfficeKey;
		this.taxOfficeDescription = taxOfficeDescription;
		this.taxBracket = taxBracket;
		this.churchTaxEE = churchTaxEE;
		this.churchTaxSpouse = churchTaxSpouse;
		this.taxacation = taxacation;
		this.payeTaxFindings = payeTaxFindings;
		this.churchTaxDomicile = churchTaxDomicile;
		this.tin = tin;
		this.percentageSplit = percentageSplit;
		this.childRelief = childRelief;
		this.freeAllowanceYY = freeAllowanceYY;
		this.freeAllowanceMM = freeAllowanceMM;
		this.freeAllowanceWeekly = freeAllowanceWeekly;
		this.freeAllowanceDaily = freeAllowanceDaily;
		this.addAmountYY = addAmountYY;
		this.addAmountMM = addAmountMM;
		this.addAmountWeekly = addAmountWeekly;
		this.addAmountDaily = addAmountDaily;
		this.associationEE = associationEE;
	}
}
