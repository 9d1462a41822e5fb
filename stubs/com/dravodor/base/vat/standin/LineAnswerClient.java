// Stand-in for outside code: HTTP transport shared by the BZSt and VIES client stand-ins.
package com.dravodor.base.vat.standin;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.support.VATExceptionMessages;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Sends a GET with the given parameters to baseUrl + path and reads the key=value answer. */
public final class LineAnswerClient {

	private LineAnswerClient() {
	}

	public static Map<String, String> call(String baseUrl, String path, Map<String, String> params) throws VATException {
		StringBuilder url = new StringBuilder(baseUrl).append(path).append('?');
		params.forEach((k, v) -> {
			if (v != null) {
				url.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
			}
		});
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			Map<String, String> r = new HashMap<>();
			try (InputStream in = c.getInputStream()) {
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					int i = line.indexOf('=');
					if (i > 0) {
						r.put(line.substring(0, i), line.substring(i + 1).trim());
					}
				}
			}
			return r;
		} catch (IOException e) {
			throw new VATException(VATExceptionMessages.getServiceUnavailable(e.getMessage()), e);
		}
	}
}
