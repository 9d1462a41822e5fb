package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.serverbase.domain.language.Language;

import java.util.List;

/** Decides which presets a scheduled run of a personal account report prints. */
public final class PersonalAccountReportPresetHelper {

	private PersonalAccountReportPresetHelper() {
	}

	/**
	 * The presets to print for the preset: itself, once per company in a run. A preset of a company
	 * the run has already printed for is left out, with a protocol message; the company is noted
	 * as checked otherwise.
	 */
	public static PersonalAccountReportPresetData[] getPresetsForFurtherCompaniesScheduler(PersonalAccountReportPresetData preset,
			List<String> protocolMessages, Language language, List<String> oidsCheckedCompanies) {
		// A preset without a company gives null here, so it is always printed and never noted as
		// checked.
		String oidCompany = preset.getCompany() == null ? null : preset.getCompany().getObjectid();
		// The list is shared across the run and changed here: the first preset of a company is
		// printed, and later ones for that company give an empty array.
		if (oidCompany != null && oidsCheckedCompanies.contains(oidCompany)) {
			protocolMessages.add(preset.getReportName(language) + ": " + preset.getCompany().getCode());
			return new PersonalAccountReportPresetData[0];
		}
		if (oidCompany != null) {
			oidsCheckedCompanies.add(oidCompany);
		}
		return new PersonalAccountReportPresetData[] { preset };
	}
}
