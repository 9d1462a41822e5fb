/*
 * Sends qualified VAT number checks as JSON by POST to a REST endpoint and maps each answer to
 * VatRestResponse. The core methods serialize a VatQualifiedRestRequest, post it to the URL from
 * the setting vat.bzst.qualified.url or the built-in default, and read the body back. Error bodies
 * that parse into a response with a status are returned like normal results. Other failures become
 * RuntimeExceptions carrying the HTTP code and any status found by extractEvatrStatus. The
 * remaining overloads only adapt their input: domain objects, or a BZStQualifiedRequestBuilder
 * whose private fields are read by reflection, are turned into a request with trimmed trader
 * strings.
 */
package com.dravodor.base.vat.bzstrestclient;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.dravodor.base.configuration.Settings;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.bzstclient.BZStQualifiedRequestBuilder;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheckRequest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

public class BZStRestClient {

	/**
	 * Fallback endpoint passed to Settings.get on every call, so the setting can replace it
	 * without a new client.
	 */
	public static final String BZST_QUALIFIED_URL = "https://api.evatr.vies.bzst.de/app/v1/abfrage/";
	private final RestTemplate restTemplate;
	private final ObjectMapper objectMapper;

	public BZStRestClient() {
		this(new RestTemplate(), defaultObjectMapper());
	}

	/**
	 * Lets callers supply their own template and mapper; the default constructor uses a plain
	 * RestTemplate and a mapper that writes java.time values as ISO strings.
	 */
	public BZStRestClient(RestTemplate restTemplate, ObjectMapper objectMapper) {
		this.restTemplate = restTemplate;
		this.objectMapper = objectMapper;
	}

	private static ObjectMapper defaultObjectMapper() {
		ObjectMapper om = new ObjectMapper();
		// für java.time (Instant etc.)
		om.registerModule(new JavaTimeModule());
		// Für Instant etc. ISO/RFC3339 statt Zahl
		om.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		return om;
	}

	/**
	 * Führt die qualifizierte VAT-Abfrage beim BZST durch.
	 *
	 * @param request Nutzdaten
	 * @return Antwort vom BZST
	 * @throws IOException 
	 */
	public VatRestResponse checkQualifiedOld(VatQualifiedRestRequest request) throws IOException {
		// Older variant: only HTTP 400 bodies can be returned as results; every other HTTP error
		// status is thrown.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);

		// Objekt als JSON-String serialisieren
		String requestJson = objectMapper.writeValueAsString(request);
		HttpEntity<String> httpEntity = new HttpEntity<String>(requestJson, headers);

		try {
			ResponseEntity<String> response = restTemplate.exchange(
					Settings.get("vat.bzst.qualified.url", BZST_QUALIFIED_URL),
					HttpMethod.POST,
					httpEntity,
					String.class);

			// Parse failures of a success body surface as Jackson exceptions, which are
			// IOExceptions.
			return objectMapper.readValue(response.getBody(), VatRestResponse.class);

		} catch (HttpClientErrorException.BadRequest e) {

			// A 400 body with a status is returned as the result; unparseable or status-less
			// bodies are thrown as RuntimeException.
			String responseBody = e.getResponseBodyAsString();
			try {
				VatRestResponse errorResponse =
						objectMapper.readValue(responseBody, VatRestResponse.class);
				if (errorResponse != null && errorResponse.status != null) {
					// HTTP 400 mit strukturiertem Fehler → auswertbar
					return errorResponse;
				}
			} catch (Exception parsingException) {
				// Body kaputt oder kein JSON → echter Protokollfehler
				throw new RuntimeException("Could not parse HTTP 400 response: " + responseBody, parsingException);
			}
			// Fallback, falls kein Status vorhanden
			throw new RuntimeException("Unknown HTTP 400 error: " + responseBody);
		} catch (HttpStatusCodeException e) {
			String body = e.getResponseBodyAsString();
			// Versuche, status aus dem Body zu extrahieren
			String evatr = extractEvatrStatus(body != null ? body : e.getMessage());
			// The message reads like "HTTP error <code> (<status>) – <body>", with the
			// parenthesised part dropped when no status is found and the exception message used
			// when the body is null.
			throw new RuntimeException("HTTP error " + e.getStatusCode() + (evatr != null ? " (" + evatr + ")" : "") + " – "
					+ (body != null ? body : e.getMessage()), e);
		}
	}

	/**
	 * Führt die qualifizierte VAT-Abfrage beim BZST durch.
	 *
	 * @param request Nutzdaten
	 * @return Antwort vom BZST
	 * @throws IOException
	 */
	public VatRestResponse checkQualified(
			VatQualifiedRestRequest request
	) throws IOException {
		// Current variant: like checkQualifiedOld, but a structured error body with a status is
		// returned for any HTTP error status, not only for 400.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);

		// Objekt als JSON-String serialisieren
		String requestJson = objectMapper.writeValueAsString(request);
		HttpEntity<String> httpEntity = new HttpEntity<String>(requestJson, headers);

		try {
			ResponseEntity<String> response =
					restTemplate.exchange(
							Settings.get("vat.bzst.qualified.url", BZST_QUALIFIED_URL),
							HttpMethod.POST,
							httpEntity,
							String.class);

			return objectMapper.readValue(response.getBody(), VatRestResponse.class);

		} catch (HttpClientErrorException.BadRequest e) {

			String responseBody = e.getResponseBodyAsString();
			try {
				VatRestResponse errorResponse =
						objectMapper.readValue(responseBody, VatRestResponse.class);
				if (errorResponse != null && errorResponse.status != null) {
					// HTTP 400 mit strukturiertem Fehler → auswertbar
					return errorResponse;
				}
			} catch (Exception parsingException) {
				// Body kaputt oder kein JSON → echter Protokollfehler
				throw new RuntimeException(
						"Could not parse HTTP 400 response: " + responseBody,
						parsingException);
			}
			// Fallback, falls kein Status vorhanden
			throw new RuntimeException("Unknown HTTP 400 error: " + responseBody);

		} catch (HttpStatusCodeException e) {
			// Reached for every HTTP status error except 400; the BadRequest handler must come
			// first because it is a subclass of HttpStatusCodeException, and Java rejects catching
			// a subclass after its superclass.
			String body = e.getResponseBodyAsString();
			// falls der Body ein strukturierter Fehler-Body ist → auswerten statt werfen
			try {
				// Parse errors are swallowed here so the code falls through to the thrown
				// RuntimeException.
				if (body != null && !body.isEmpty()) {
					VatRestResponse err =
							objectMapper.readValue(body, VatRestResponse.class);
					if (err != null && err.status != null)
						return err;
				}
			} catch (Exception ignore) {
				// kein JSON → weiter mit Standard-Fehler
			}
			// Versuche, status aus dem Body zu extrahieren
			String evatr = extractEvatrStatus(body != null ? body : e.getMessage());
			throw new RuntimeException(
					"HTTP error " + e.getStatusCode() + (evatr != null ? " (" + evatr + ")" : "")
					+ " - " + (body != null ? body : e.getMessage()),
					e);
		}
	}

	/**
	 * Tries three ways in turn and returns the first non-blank status: binding to VatRestResponse,
	 * reading a textual status node from the JSON tree, then a regex over the raw text. Blank
	 * input gives null.
	 */
	private String extractEvatrStatus(String body) {
		if (body == null || body.isBlank())
			return null;
		// 1) direkt als VatRestResponse
		try {
			VatRestResponse tmp =
					objectMapper
							.readValue(body, VatRestResponse.class);
			if (tmp != null && tmp.status != null && !tmp.status.isBlank())
				return tmp.status;
		} catch (Exception ignore) {
		}
		// 2) JsonNode: status-Feld direkt lesen
		try {
			JsonNode node = objectMapper.readTree(body);
			// A numeric status such as 503 is not textual and is skipped here.
			if (node != null && node.has("status") && node.get("status").isTextual()) {
				String s = node.get("status").asText();
				if (s != null && !s.isBlank())
					return s;
			}
		} catch (Exception ignore) {
		}
		// 3) Regex-Fallback
		try {
			// Matches only a quoted value, so text like {"status": "X1", ... yields X1 even when
			// the rest is not valid JSON, while an unquoted number yields null.
			Matcher m = Pattern.compile("\"status\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
			return m.find() ? m.group(1) : null;
		} catch (Exception e) {
			return null;
		}
	}

	// ------------------------------
	// Convenience / Bridge-Methoden
	// ------------------------------

	/**
	 * Einstieg über Domainobjekte.
	 */
	public VatRestResponse checkQualified(
			VATNumber requesterVAT,
			VATQualifiedCheckRequest request
	) throws IOException {
		// Trader fields are trimmed and null becomes ""; both VAT numbers are passed on through
		// getVatNumber as they are.
		VatQualifiedRestRequest restReq =
				new VatQualifiedRestRequest(
						requesterVAT.getVatNumber(),
						request.getLookupVAT().getVatNumber(),
						toBzstString(request.getTraderName()),
						toBzstString(request.getTraderStreet()),
						toBzstString(request.getTraderPostcode()),
						toBzstString(request.getTraderCity()));

		return checkQualified(restReq);
	}

	/**
	 * Alias zur passenden Methode (für qualifizierte Abfrage).
	 */
	public VatRestResponse checkVat(VatQualifiedRestRequest request) throws IOException {
		return checkQualified(request);
	}

	/**
	 * Alias zur passenden Methode (für qualifizierte Abfrage).
	 */
	public VatRestResponse checkVat(
			VATNumber requesterVAT,
			VATQualifiedCheckRequest request
	) throws IOException {
		return checkQualified(requesterVAT, request);
	}

	/**
	 * Hilfs-Überladung: generischer Einstieg über den BZStQualifiedRequestBuilder.
	 */
	public VatRestResponse checkVat(
			BZStQualifiedRequestBuilder builder
	) throws IOException {
		// Both VAT numbers come back null if their fields are null and are then sent as ""; name,
		// city and the letter flag must exist as fields or getField throws
		// IllegalArgumentException, while missing postcode or street fields become "".
		VATNumber requesterVAT =
				getField(builder, "requesterVAT", VATNumber.class);
		VATNumber lookupVAT =
				getField(builder, "lookupVAT", VATNumber.class);

		String traderName =
				toBzstString(getField(builder, "traderName", String.class));
		String traderCity =
				toBzstString(getField(builder, "traderCity", String.class));
		String traderPostcode =
				toBzstString(getOptionalStringField(builder, "traderPostcode"));
		String traderStreet =
				toBzstString(getOptionalStringField(builder, "traderStreet"));

		Boolean confirmationLetter =
				getField(builder, "confirmationLetter", Boolean.class);

		VatQualifiedRestRequest restReq =
				new VatQualifiedRestRequest(
						requesterVAT != null ? requesterVAT.getVatNumber() : "",
						lookupVAT != null ? lookupVAT.getVatNumber() : "",
						traderName,
						traderStreet,
						traderPostcode,
						traderCity);

		return checkQualified(restReq);
	}

	/**
	 * Liest ein privates Feld aus dem Builder und castet es sicher.
	 */
	private static <T> T getField(
			Object target,
			String fieldName,
			Class<T> type
	) {
		try {
			// getDeclaredField searches only the target's own class, not its superclasses, so
			// inherited fields count as not found.
			Field f = target.getClass().getDeclaredField(fieldName);
			// Needed to read private fields.
			f.setAccessible(true);
			Object val = f.get(target);
			if (val == null)
				return null;
			// A value of another type is converted only when String is asked for, via
			// String.valueOf, e.g. a VATNumber field read as String gives its toString; any other
			// mismatch throws.
			if (type.isInstance(val))
				return type.cast(val);
			// Falls z. B. VATNumber.toString() benötigt wird
			if (type == String.class)
				return type.cast(String.valueOf(val));
			throw new IllegalArgumentException(
					"Field '" + fieldName + "' is not of type " + type.getName());
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(
					"Field '" + fieldName + "' not found on " + target.getClass().getName(),
					e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(
					"Cannot access field '" + fieldName + "' on " + target.getClass().getName(),
					e);
		}
	}

	/**
	 * Liest ein optionales String-Feld aus dem Builder (kann null/leer sein).
	 */
	private static String getOptionalStringField(
			Object target,
			String fieldName
	) {
		try {
			Field f = target.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			Object val = f.get(target);
			// Null yields "", an Optional yields its content's toString or "" when empty, and
			// anything else String.valueOf; a missing field also yields "" below.
			if (val == null)
				return "";
			// Unterstützt auch Optional<String>
			if (val instanceof Optional<?>)
				return ((Optional<?>)val).map(Object::toString).orElse("");
			return String.valueOf(val);
		} catch (NoSuchFieldException e) {
			// Feld optional → stillschweigend leer
			return "";
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Cannot access optional field '" + fieldName + "'", e);
		}
	}

	/**
	 * Zentrale Normalisierung für alle String-Felder, die an das BZSt gehen:
	 * "" statt null, Trim überall.
	 */
	private static String toBzstString(String s) {
		// E.g. "  Berlin " becomes "Berlin" and null becomes "".
		return s == null ? "" : s.trim();
	}
}
