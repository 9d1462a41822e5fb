package com.dravodor.personnel.domain.reports.wageaccount;

/**
 * One accident insurance period of the DEUV notification on the wage account: accident insurer,
 * membership number, hazard tariff office and position, pay, working hours, reason and kind of pay.
 */
public class WageAccountDBUVRiskPeriodsBean {
	/**
	 * All values are kept as text, exactly as passed in; nothing is parsed or checked, so null and
	 * empty values reach the report unchanged.
	 */
	private final String mBbnrUV;
	private final String mMitgliedsNr;
	private final String mBbnrGTS;
	private final String mGtStelle;
	private final String mUvEntgelt;
	private final String mArbStd;
	private final String mUvGrund;
	private final String mPaymentDescription;

	/**
	 * Every parameter is a String in field order, so two swapped arguments still compile and only
	 * show up as a wrong column.
	 */
	public WageAccountDBUVRiskPeriodsBean(String bbnrUV, String mitgliedsNr, String bbnrGTS, String gtStelle,
			String uvEntgelt, String arbStd, String uvGrund, String paymentDescription) {
		mBbnrUV = bbnrUV;
		mMitgliedsNr = mitgliedsNr;
		mBbnrGTS = bbnrGTS;
		mGtStelle = gtStelle;
		mUvEntgelt = uvEntgelt;
		mArbStd = arbStd;
		mUvGrund = uvGrund;
		mPaymentDescription = paymentDescription;
	}

	public String getBbnrUV() {
		return mBbnrUV;
	}

	public String getMitgliedsNr() {
		return mMitgliedsNr;
	}

	public String getBbnrGTS() {
		return mBbnrGTS;
	}

	public String getGtStelle() {
		return mGtStelle;
	}

	public String getUvEntgelt() {
		return mUvEntgelt;
	}

	public String getArbStd() {
		return mArbStd;
	}

	public String getUvGrund() {
		return mUvGrund;
	}

	public String getPaymentDescription() {
		return mPaymentDescription;
	}
}
