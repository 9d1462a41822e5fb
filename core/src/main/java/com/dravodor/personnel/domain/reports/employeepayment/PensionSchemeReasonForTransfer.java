package com.dravodor.personnel.domain.reports.employeepayment;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The reason for transfer (Verwendungszweck) of a pension scheme payment: the reason of the
 * scheme's recipient followed by the month paid for ("Direktversicherung 01.2022"), as for the
 * pay deductions; a scheme paid without a recipient names the month only.
 */
public class PensionSchemeReasonForTransfer {
	private final String mMonth;
	private final Map<String, RecipientallContainer> mRecipients;

	public PensionSchemeReasonForTransfer(Date validDate, Map<String, RecipientallContainer> recipients,
			List<PCompany> pCompanies) {
		// validDate must not be null. The month is fixed once per instance in the form MM.yyyy,
		// two-digit month first.
		mMonth = new SimpleDateFormat("MM.yyyy").format(validDate);
		mRecipients = recipients;
	}

	public String getReasonForTransfer(EepensschemeallContainer eepensschemeallContainer) {
		// An empty recipient id, an id missing from the map, and a recipient without a reason all
		// give the month alone.
		RecipientallContainer recipient = StringMapper.isNullString(eepensschemeallContainer.oidrecipient) ? null
				: mRecipients.get(eepensschemeallContainer.oidrecipient);
		if (recipient == null || StringMapper.isNullString(recipient.reasonfortransfer)) {
			return mMonth;
		}
		return recipient.reasonfortransfer + " " + mMonth;
	}
}
