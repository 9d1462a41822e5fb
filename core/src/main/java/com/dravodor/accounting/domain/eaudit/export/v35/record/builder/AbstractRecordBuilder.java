package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

/**
 * Builds a fixed-length text record field by field. Text fields are left aligned, filled with
 * blanks and cut to their length; numeric fields are right aligned and filled with zeros.
 *
 * @param <T> the concrete builder, returned by every append for chaining
 */
public abstract class AbstractRecordBuilder<T extends AbstractRecordBuilder<T>> {

	/**
	 * The same line end as EAuditRecordWriter uses between records.
	 */
	static final String NEW_LINE = "\r\n";

	private final StringBuilder mRecord = new StringBuilder();

	protected abstract T self();

	protected T appendField(int length, String value) {
		String text = value == null ? "" : value;
		// Longer text is cut without error, e.g. "ABCDEF" in a field of 4 gives "ABCD".
		if (text.length() > length) {
			mRecord.append(text, 0, length);
		} else {
			mRecord.append(text);
			for (int i = text.length(); i < length; i++) {
				mRecord.append(' ');
			}
		}
		return self();
	}

	protected T appendNumericField(int length, long value) {
		// The sign is dropped, e.g. -42 in a field of 5 gives "00042".
		String digits = Long.toString(Math.abs(value));
		// Unlike text, a number that is too long is an error rather than cut.
		if (digits.length() > length) {
			throw new IllegalArgumentException("Value " + value + " does not fit into " + length + " digits");
		}
		for (int i = digits.length(); i < length; i++) {
			mRecord.append('0');
		}
		mRecord.append(digits);
		return self();
	}

	/** a line break inside the record */
	public T appendNewLine() {
		mRecord.append(NEW_LINE);
		return self();
	}

	/** the record built so far */
	public String build() {
		return mRecord.toString();
	}

	public int length() {
		return mRecord.length();
	}

	@Override
	public String toString() {
		return build();
	}
}
