package com.dravodor.base.vat.bzstrestclient;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Erkennt nur die minimal benötigten Felder, ignoriert Unbekanntes (z. B. message, errors, trace)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BZStRestErrorResponse {

	/**
	 * Unknown properties are ignored, so only these four fields are read from an error body.
	 */
	public long timestamp;
	public int status; // z.B. 503
	public String error; // z.B. "Service Unavailable"
	public String path; // z.B. "/app/v1/abfrage/"

	@Override
	public String toString() {
		return "BZStErrorResponse {" +
				"status=" + status +
				", error='" + error + '\'' +
				", path='" + path + '\'' +
				", timestamp=" + timestamp +
				'}';
	}
}
