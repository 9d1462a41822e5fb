// Stand-in for outside code: answer of the EU VIES client.
package com.dravodor.base.vat.viesclient;

import com.dravodor.base.vat.VATMatch;
import com.dravodor.base.vat.VATResponseCode;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.Optional;

public class ViesResponse {

	private final Map<String, String> mAnswer;

	ViesResponse(Map<String, String> answer) {
		mAnswer = answer;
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

	public OffsetDateTime getRequestDateTime() {
		String d = mAnswer.get("date");
		return d == null ? null : OffsetDateTime.parse(d);
	}

	public Optional<String> getRequestIdentifier() {
		return Optional.ofNullable(mAnswer.get("requestIdentifier"));
	}
}
