package com.dravodor.personnel.domain.aeins.account;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Writes an A1 record (with its parts) as JSON text of its fields and reads it back. */
final class AEinsRecordJson {
	private static final ObjectMapper MAPPER = new ObjectMapper()
		.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
		.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
		.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private AEinsRecordJson() {
	}

	static String write(Object record) {
		try {
			return record == null ? null : MAPPER.writeValueAsString(record);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static <T> T read(String json, Class<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
