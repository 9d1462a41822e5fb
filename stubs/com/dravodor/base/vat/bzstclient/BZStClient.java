// Stand-in for outside code: the older BZSt (eVatR) client. It talks to the local stand-in
// server (com.dravodor.base.vat.standin.VatCheckStandInServer); the bean "igf.vat.bzst.client"
// sets baseUrl from the settings (vat.check.url, e.g. http://localhost:8089).
package com.dravodor.base.vat.bzstclient;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.standin.LineAnswerClient;

import java.util.LinkedHashMap;
import java.util.Map;

public class BZStClient {

	private String mBaseUrl = "http://localhost:8089";

	public void setBaseUrl(String baseUrl) {
		mBaseUrl = baseUrl;
	}

	public BZStResponse checkVat(BZStQualifiedRequestBuilder b) throws VATException {
		Map<String, String> p = new LinkedHashMap<>();
		p.put("requester", b.getRequesterVAT().toString());
		p.put("lookup", b.getLookupVAT().toString());
		p.put("name", b.getTraderName());
		p.put("city", b.getTraderCity());
		p.put("postcode", b.getTraderPostcode());
		p.put("street", b.getTraderStreet());
		p.put("letter", String.valueOf(b.isConfirmationLetter()));
		return new BZStResponse(LineAnswerClient.call(mBaseUrl, "/bzst", p), b.getLookupVAT(), b.isConfirmationLetter());
	}
}
