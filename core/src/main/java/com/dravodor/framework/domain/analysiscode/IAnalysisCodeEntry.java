package com.dravodor.framework.domain.analysiscode;

/** One code of an analysis code table. */
public interface IAnalysisCodeEntry {

	/**
	 * Compared exactly, without trimming, when codes are checked.
	 */
	String getCode();

	String getText();
}
