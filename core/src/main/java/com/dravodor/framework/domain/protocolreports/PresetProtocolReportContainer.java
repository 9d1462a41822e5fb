package com.dravodor.framework.domain.protocolreports;

/** One line of a preset protocol: a setting of the preset (label) and what it was set to (value). */
public class PresetProtocolReportContainer {

	private final String mLabel;

	private final String mValue;

	/**
	 * Either part may be null; the protocol data source prints null as empty text.
	 */
	public PresetProtocolReportContainer(String label, String value) {
		mLabel = label;
		mValue = value;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getValue() {
		return mValue;
	}
}
