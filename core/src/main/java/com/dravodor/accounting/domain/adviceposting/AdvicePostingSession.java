package com.dravodor.accounting.domain.adviceposting;

public class AdvicePostingSession {
	private String mAdviceNumber;


	public String getAdviceNumber() {
		return mAdviceNumber;
	}
}
