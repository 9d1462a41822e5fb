/*
 * Feeds the mail protocol report one row per entry, failed entries before successful ones, plus
 * header parameters for title, company address, sender and language. The entries are copied from
 * the MailProtocol when this source is built, so entries added afterwards are not printed.
 * JasperReports calls next before each row and getFieldValue for each field of that row.
 */
package com.dravodor.framework.domain.mailprotocol;

import com.dravodor.framework.domain.company.CompanyAddress;
import com.dravodor.serverbase.domain.language.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/** Rows of the mail protocol: first the failed mails, then the sent ones. */
public class MailProtocolReportDataSource implements JRDataSource {

	private final Language mLanguage;
	private final MailProtocol mMailProtocol;
	private final CompanyAddress mCompanyAddress;
	private final List<MailProtocolEntry> mEntries = new ArrayList<>();
	/**
	 * Starts before the first row, so getFieldValue is valid only after next has returned true.
	 */
	private int mIndex = -1;

	public MailProtocolReportDataSource(Language language, MailProtocol mailProtocol, CompanyAddress companyAddress) {
		mLanguage = language;
		mMailProtocol = mailProtocol;
		mCompanyAddress = companyAddress;
		mEntries.addAll(mailProtocol.getFailedList());
		mEntries.addAll(mailProtocol.getSuccessfulList());
	}

	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("P_Title", mMailProtocol.getSubjectText());
		parameters.put("P_Company", mCompanyAddress == null ? "" : join(mCompanyAddress.getName(), mCompanyAddress.getStreet(),
				join(mCompanyAddress.getPostalCode(), mCompanyAddress.getTown())));
		parameters.put("P_Sender", mMailProtocol.getFrom() == null ? "" : mMailProtocol.getFrom().toString());
		parameters.put("P_Language", mLanguage == null ? "" : mLanguage.getCode());
		return parameters;
	}

	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (part != null && !part.isBlank()) {
				if (sb.length() > 0) {
					// The digit test runs on the untrimmed part: a part starting with a digit
					// follows a space, any other part a comma. So ("4051", "Basel") gives "4051
					// Basel", and (name, "Street 5", "4051 Basel") gives "Name, Street 5 4051
					// Basel". A leading blank turns the space into ", ".
					sb.append(part.matches("\\d.*") ? " " : ", ");
				}
				sb.append(part.trim());
			}
		}
		return sb.toString();
	}

	@Override
	public boolean next() {
		mIndex++;
		return mIndex < mEntries.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		MailProtocolEntry entry = mEntries.get(mIndex);
		switch (field.getName()) {
			case "email":
				return entry.getEmail();
			case "account":
				return entry.getAccountCode();
			case "subject":
				return entry.getSubject();
			case "message":
				return entry.getMessage();
			case "successful":
				// Returned boxed as a Boolean; unknown field names give null.
				return entry.isSuccessful();
			default:
				return null;
		}
	}
}
