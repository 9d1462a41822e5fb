package com.dravodor.personnel.domain.elo2.transfer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The procedure notes (Verfahrenshinweise) of the ELStAM procedure and what the receipt does for
 * them. The known notes are listed in the resource verfahrenshinweise.properties next to this class
 * as "AG.code=ACTION" (notes on employer records) and "AN.code=ACTION" (notes on employee records);
 * a note not listed there is protocolled (employer) or marks the account as failed so it is looked
 * at (employee, DEFAULT_NEW_VH). A record without a note (code blank or all zeros) has none: null.
 */
public final class Elo2Verfahrenshinweise {

	/**
	 * Read once when the class is initialized; a missing resource gives no entries, so every note
	 * gets its default action.
	 */
	private static final Properties ACTIONS = load();

	private Elo2Verfahrenshinweise() {
	}

	private static Properties load() {
		Properties properties = new Properties();
		try (InputStream in = Elo2Verfahrenshinweise.class.getResourceAsStream("verfahrenshinweise.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			// Thrown during class initialization, so a read error makes the class unusable.
			throw new IllegalStateException("Verfahrenshinweise k\u00f6nnen nicht gelesen werden", e);
		}
		return properties;
	}

	private static Elo2Verfahrenshinweis create(String prefix, String code, Elo2Action unknown) {
		String key = code == null ? "" : code.trim();
		// Null, blank, "0" and "000" all mean no note; "0040" keeps its zeros as key "0040".
		if (key.replace("0", "").isEmpty()) {
			return null;
		}
		String action = ACTIONS.getProperty(prefix + "." + key);
		// The listed action is trimmed; a name that is not an Elo2Action constant throws
		// IllegalArgumentException.
		return new Elo2Verfahrenshinweis(key, action == null ? unknown : Elo2Action.valueOf(action.trim()));
	}

	/** The note on an employer record with this code. */
	public static Elo2Verfahrenshinweis getAGActionForVH(String code) {
		return create("AG", code, Elo2Action.ONLY_PROTOCOL);
	}

	/** The note on an employee record with this code. */
	public static Elo2Verfahrenshinweis getANActionForVH(String code) {
		return create("AN", code, Elo2Action.DEFAULT_NEW_VH);
	}
}
