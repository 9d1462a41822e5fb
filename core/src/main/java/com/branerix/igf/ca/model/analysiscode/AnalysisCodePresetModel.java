package com.branerix.igf.ca.model.analysiscode;

/** The preset analysis code of one analysis code category ("" for none). */
public class AnalysisCodePresetModel {

	private String mCode;

	public AnalysisCodePresetModel() {
	}

	public AnalysisCodePresetModel(String code) {
		// The code is kept as given; null is not turned into "".
		mCode = code;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}
}
