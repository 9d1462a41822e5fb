/*
 * Holds thirteen values of one age-part-time entry of the wage account. Eleven are Strings and two
 * are typed Object. Every field is final and assigned once by the constructor. The getters return
 * each value exactly as passed, with no conversion, validation or setter.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountAgePartTimeBean {
	private final String mBeginageparttime;
	private final String mEndageparttime;
	private final String mPersnoofreplacer;
	/**
	 * Typed Object, unlike the neighbouring fields. Whatever runtime type the caller passes,
	 * including null, is returned as is.
	 */
	private final Object mCompkeyofreplacer;
	private final String mAufstockungsbetrag;
	private final String mMindestnettoentgelt;
	private final String mRv_aufstockung;
	private final String mAtz_modell;
	private final String mBeginworkexemption;
	private final String mBegrenzung;
	private final String mModellbezeichnung;
	/**
	 * Also typed Object. Code reading getUseparttimeage must handle whatever type the caller
	 * supplied.
	 */
	private final Object mUseparttimeage;
	private final String mVertragsart;


		/**
		 * Thirteen positional parameters. Eleven are Strings, so a swap among them compiles
		 * unnoticed. Only positions 4 and 12 accept any Object. Callers must follow exactly the
		 * order of this parameter list.
		 */
		public WageAccountAgePartTimeBean(String beginageparttime, String endageparttime, String persnoofreplacer, Object compkeyofreplacer, String aufstockungsbetrag, String mindestnettoentgelt, String rv_aufstockung, String atz_modell, String beginworkexemption, String begrenzung, String modellbezeichnung, Object useparttimeage, String vertragsart) {
		mBeginageparttime = beginageparttime;
		mEndageparttime = endageparttime;
		mPersnoofreplacer = persnoofreplacer;
		mCompkeyofreplacer = compkeyofreplacer;
		mAufstockungsbetrag = aufstockungsbetrag;
		mMindestnettoentgelt = mindestnettoentgelt;
		mRv_aufstockung = rv_aufstockung;
		mAtz_modell = atz_modell;
		mBeginworkexemption = beginworkexemption;
		mBegrenzung = begrenzung;
		mModellbezeichnung = modellbezeichnung;
		mUseparttimeage = useparttimeage;
		mVertragsart = vertragsart;
	}

	public String getBeginageparttime() {
		return mBeginageparttime;
	}

	public String getEndageparttime() {
		return mEndageparttime;
	}

	public String getPersnoofreplacer() {
		return mPersnoofreplacer;
	}

	public Object getCompkeyofreplacer() {
		return mCompkeyofreplacer;
	}

	public String getAufstockungsbetrag() {
		return mAufstockungsbetrag;
	}

	public String getMindestnettoentgelt() {
		return mMindestnettoentgelt;
	}

	public String getRv_aufstockung() {
		return mRv_aufstockung;
	}

	public String getAtz_modell() {
		return mAtz_modell;
	}

	public String getBeginworkexemption() {
		return mBeginworkexemption;
	}

	public String getBegrenzung() {
		return mBegrenzung;
	}

	public String getModellbezeichnung() {
		return mModellbezeichnung;
	}

	public Object getUseparttimeage() {
		return mUseparttimeage;
	}

	public String getVertragsart() {
		return mVertragsart;
	}
}
