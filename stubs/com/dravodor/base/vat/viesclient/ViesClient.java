// Stand-in for outside code: the EU VIES client. It talks to the local stand-in server
// (com.dravodor.base.vat.standin.VatCheckStandInServer); the bean "igf.vat.vies.client" sets
// baseUrl from the settings (vat.check.url).
package com.dravodor.base.vat.viesclient;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.standin.LineAnswerClient;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViesClient {

	private String mBaseUrl = "http://localhost:8089";

	public void setBaseUrl(String baseUrl) {
		mBaseUrl = baseUrl;
	}

	public ViesResponse checkVat(ViesQualifiedRequestBuilder b) throws VATException {
		Map<String, String> p = new LinkedHashMap<>();
		p.put("requester", b.getRequesterVAT().toString());
		p.put("lookup", b.getLookupVAT().toString());
		p.put("name", b.getTraderName());
		p.put("city", b.getTraderCity());
		p.put("postcode", b.getTraderPostcode());
		p.put("street", b.getTraderStreet());
		return new ViesResponse(LineAnswerClient.call(mBaseUrl, "/vies", p));
	}
}
