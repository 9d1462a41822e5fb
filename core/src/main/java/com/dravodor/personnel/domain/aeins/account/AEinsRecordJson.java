package com.dravodor.personnel.domain.aeins.account;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Writes an A1 record (with its parts) as JSON text of its fields and reads it back. */
final class AEinsRecordJson {
	/**
	 * Only fields are written and read, whatever their visibility; getters and setters, including
	 * the Object overloads, are ignored. Unknown properties in stored text are skipped instead of
	 * failing the read.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
		.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
		.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
		.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
		.addMixIn(AEinsKontaktSW.class, KontaktSWValues.class);

	/**
	 * A contact (a business object) is written with its own values only: not its persistency
	 * manager, its parent record (which holds it) or the object bookkeeping.
	 */
	@JsonIgnoreProperties({ "pm", "mAEinsDxav", "mAEinsDxag", "mPriority", "mSubPriority", "mObjectid", "mVersion", "mLastuser",
		"mTimestamp", "mReadOnly", "mLoaded", "mLoading", "mDestroyed", "mProtocolClassName", "mObjectidCompanyForProtocol", "mProtocol" })
	private abstract static class KontaktSWValues {
	}

	private AEinsRecordJson() {
	}

	static String write(Object record) {
		try {
			// No record gives null text, not "null".
			return record == null ? null : MAPPER.writeValueAsString(record);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static <T> T read(String json, Class<T> type) {
		try {
			// Text that does not match the type fails as an application exception.
			return MAPPER.readValue(json, type);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
