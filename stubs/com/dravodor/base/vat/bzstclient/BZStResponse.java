// Stand-in for outside code: answer of the older BZSt (eVatR) client.
package com.dravodor.base.vat.bzstclient;

import com.dravodor.base.vat.VATMatch;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.VATResponseCode;

import java.time.OffsetDateTime;
import java.util.Map;

public class BZStResponse {

	private final Map<String, String> mAnswer;
	private final VATNumber mLookupVat;
	private final boolean mLetterRequested;

	BZStResponse(Map<String, String> answer, VATNumber lookupVat, boolean letterRequested) {
		mAnswer = answer;
		mLookupVat = lookupVat;
		mLetterRequested = letterRequested;
	}

	public VATMatch getTraderNameMatch() {
		return VATMatch.fromCode(mAnswer.get("name"));
	}

	public VATMatch getTraderStreetMatch() {
		return VATMatch.fromCode(mAnswer.get("street"));
	}

	public VATMatch getTraderPostcodeMatch() {
		return VATMatch.fromCode(mAnswer.get("postcode"));
	}

	public VATMatch getTraderCityMatch() {
		return VATMatch.fromCode(mAnswer.get("city"));
	}

	public VATResponseCode getResponseCode() {
		return VATResponseCode.fromErrorId(mAnswer.get("code"));
	}

	public OffsetDateTime getResponseDateTime() {
		String d = mAnswer.get("date");
		return d == null ? null : OffsetDateTime.parse(d);
	}

	public VATNumber getLookupVatId() {
		return mLookupVat;
	}

	/** yyyy-MM-dd or null */
	public String getValidFrom() {
		return mAnswer.get("validFrom");
	}

	/** yyyy-MM-dd or null */
	public String getValidUntil() {
		return mAnswer.get("validUntil");
	}

	public boolean isLetterRequested() {
		return mLetterRequested;
	}
}
