package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Texts of the statement of earnings (bean {@code statementOfEarningsReportHelper}).
 */
public class StatementOfEarningsReportHelper {

	/**
	 * A person in charge as named on the statement: the description, followed by the phone
	 * number in brackets when one is kept; null gives "".
	 */
	public String toString(PersonInChargeTP personInCharge) {
		if (personInCharge == null) {
			return "";
		}
		// When StringMapper.isNullString holds for the long description, the short one is used,
		// even if it is null too.
		String name = StringMapper.isNullString(personInCharge.getLongDescription()) ? personInCharge.getShortDescription()
				: personInCharge.getLongDescription();
		// The phone number is not a String here; its toString() is the printed form.
		String phone = personInCharge.getTelephoneNumber() == null ? null : personInCharge.getTelephoneNumber().toString();
		String result = name == null ? "" : name.trim();
		return StringMapper.isNullString(phone) ? result : result + " (Tel. " + phone.trim() + ")";
	}
}
