package com.branerix.igf.ca.mapper;

import com.dravodor.serverbase.language.LocalizedStringStruct;

import java.util.Map;

/** Maps texts in several languages (object id of the language → text) to IDL. */
public class LocalizedStringMapper {

	private static final LocalizedStringMapper INSTANCE = new LocalizedStringMapper();

	public static LocalizedStringMapper getInstance() {
		return INSTANCE;
	}

	public LocalizedStringStruct[] toIDL(Map<String, String> texts) {
		if (texts == null) {
			// A null map gives an empty array, never null.
			return new LocalizedStringStruct[0];
		}
		return texts.entrySet().stream()
				.map(e -> new LocalizedStringStruct(e.getKey(), e.getValue() == null ? "" : e.getValue()))
				.toArray(LocalizedStringStruct[]::new);
	}
}
