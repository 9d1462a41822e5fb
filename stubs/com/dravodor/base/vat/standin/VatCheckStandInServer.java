// Stand-in for outside servers: the BZSt (eVatR, old interface and REST host) and the EU VIES
// qualified VAT-id check. A small local HTTP server that answers from the request against a
// register of known VAT ids; nothing is sent to the real authorities.
package com.dravodor.base.vat.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Register file (properties): {@code DE123456789=Name|Street|Postcode|City}. A VAT id is valid
 * when it is in the register; each trader field sent is compared (case and blanks ignored) and
 * answered A (match), B (no match) or C (not asked).
 * <ul>
 * <li>{@code GET /bzst?requester=&lookup=&name=&city=&postcode=&street=&letter=} and
 * {@code GET /vies?...}: answer as {@code key=value} lines (code, name, street, postcode, city,
 * date, validFrom, validUntil, requestIdentifier)</li>
 * <li>{@code POST /app/v1/abfrage/}: the JSON of the BZSt REST interface
 * (anfragendeUstid, angefragteUstid, firmenname, strasse, plz, ort → status, ergFirmenname ...)</li>
 * </ul>
 */
public class VatCheckStandInServer {

	private final Map<String, String[]> mRegister = new HashMap<>();
	private HttpServer mServer;

	public VatCheckStandInServer(Map<String, String> register) {
		register.forEach((k, v) -> mRegister.put(norm(k), v.split("\\|", -1)));
	}

	public static VatCheckStandInServer fromFile(Path registerFile) throws IOException {
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(registerFile)) {
			p.load(in);
		}
		Map<String, String> m = new HashMap<>();
		p.stringPropertyNames().forEach(k -> m.put(k, p.getProperty(k)));
		return new VatCheckStandInServer(m);
	}

	/** Starts on the port (0 = any free port) and returns the port taken. */
	public int start(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/bzst", ex -> answerLines(ex, false));
		mServer.createContext("/vies", ex -> answerLines(ex, true));
		mServer.createContext("/app/v1/abfrage", this::answerRest);
		mServer.start();
		return mServer.getAddress().getPort();
	}

	public void stop() {
		if (mServer != null) {
			mServer.stop(0);
		}
	}

	/** The answer to one check: response code, then the four match letters. */
	Map<String, String> check(String lookup, String name, String street, String postcode, String city) {
		Map<String, String> r = new LinkedHashMap<>();
		String[] known = mRegister.get(norm(lookup));
		r.put("code", known == null ? "201" : "200");
		r.put("name", match(known, 0, name));
		r.put("street", match(known, 1, street));
		r.put("postcode", match(known, 2, postcode));
		r.put("city", match(known, 3, city));
		r.put("date", OffsetDateTime.now().toString());
		if (known != null) {
			r.put("validFrom", "2000-01-01");
		}
		return r;
	}

	private static String match(String[] known, int i, String sent) {
		if (sent == null || sent.isBlank()) {
			return "C";
		}
		if (known == null || known.length <= i) {
			return "B";
		}
		return norm(known[i]).equals(norm(sent)) ? "A" : "B";
	}

	private static String norm(String s) {
		return s == null ? "" : s.replaceAll("\\s", "").toUpperCase();
	}

	private void answerLines(HttpExchange ex, boolean vies) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		StringBuilder out = new StringBuilder();
		if (norm(q.get("requester")).isEmpty() || norm(q.get("lookup")).isEmpty()) {
			out.append("code=999\n");
		} else {
			Map<String, String> r = check(q.get("lookup"), q.get("name"), q.get("street"), q.get("postcode"),
					q.get("city"));
			r.put("letter", String.valueOf(!vies && "true".equals(q.get("letter"))));
			if (vies) {
				r.put("requestIdentifier", UUID.randomUUID().toString());
			}
			r.forEach((k, v) -> out.append(k).append('=').append(v).append('\n'));
		}
		send(ex, 200, "text/plain", out.toString());
	}

	private void answerRest(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String lookup = json(body, "angefragteUstid");
		Map<String, String> r = check(lookup, json(body, "firmenname"), json(body, "strasse"), json(body, "plz"),
				json(body, "ort"));
		String status = "200".equals(r.get("code")) ? "evatr-0000" : "evatr-2002";
		String answer = "{\"anfrageZeitpunkt\":\"" + r.get("date") + "\",\"status\":\"" + status
				+ "\",\"ergFirmenname\":\"" + r.get("name") + "\",\"ergStrasse\":\"" + r.get("street")
				+ "\",\"ergPlz\":\"" + r.get("postcode") + "\",\"ergOrt\":\"" + r.get("city") + "\""
				+ (r.containsKey("validFrom") ? ",\"gueltigAb\":\"" + LocalDate.parse(r.get("validFrom")) + "\"" : "")
				+ "}";
		send(ex, 200, "application/json", answer);
	}

	private static String json(String body, String field) {
		Matcher m = Pattern.compile("\"" + field + "\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"").matcher(body);
		return m.find() ? m.group(1) : null;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null) {
			for (String part : raw.split("&")) {
				int i = part.indexOf('=');
				if (i > 0) {
					m.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
							URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return m;
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}

	/** Runs the stand-in: {@code VatCheckStandInServer <register.properties> [port]}. */
	public static void main(String[] args) throws IOException {
		VatCheckStandInServer s = fromFile(Path.of(args[0]));
		int port = s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8089);
		System.out.println("VAT check stand-in listening on http://localhost:" + port);
	}
}
