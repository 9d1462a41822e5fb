package com.dravodor.personnel.domain.reports.masterdataimport;

import com.dravodor.personnel.domain.reports.Progressbar;

/**
 * Progress steps of the master data import; the order of the constants is the order the run
 * advances through them, and message is the text shown.
 */
enum Step implements Progressbar.IStep {

	/**
	 * Reordering or inserting constants changes the order in which the progress bar advances. The
	 * messages are German user texts.
	 */
	ReadMasterData("Einlesen der Stammdatendatei"),
	ImportSocialInsurance("Import globale Sozialversicherungsdaten"),
	ImportHealthFundItsg("Import GKV-Krankenkassen"),
	ImportAccidentInsuranceFund("Import Unfallversicherungsträger"),
	ImportRecipient("Import Empfänger von Versorgungsbezügen"),
	ImportEmploymentOffice("Import Dienststellen der Bundesagentur für Arbeit"),
	ComparisonHealthFund("Abgleich der Krankenkassen"),
	CreateCalculations("Anlegen der Neuberechnungen");

	private final String mMessage;

	Step(String message) {
		mMessage = message;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}
}
