package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.lumpsumitax.LumpSumIncomeTax;

/** One lump-sum taxation of company or plant settings and the procedure (Nachweisverfahren or not) used for it. */
public class CtConsolidation {

	private final LumpSumIncomeTax mLumpSumIncomeTax;
	/**
	 * Null when no procedure is stored. CtConsolidationColumns keeps that as -1 in the column.
	 */
	private final ModeOfProcedureEnum mModeOfProcedureEnum;

	public CtConsolidation(LumpSumIncomeTax lumpSumIncomeTax, ModeOfProcedureEnum modeOfProcedureEnum) {
		mLumpSumIncomeTax = lumpSumIncomeTax;
		mModeOfProcedureEnum = modeOfProcedureEnum;
	}

	public LumpSumIncomeTax getLumpSumIncomeTax() {
		return mLumpSumIncomeTax;
	}

	public ModeOfProcedureEnum getModeOfProcedureEnum() {
		return mModeOfProcedureEnum;
	}
}
