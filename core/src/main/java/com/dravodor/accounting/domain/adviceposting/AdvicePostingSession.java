package com.dravodor.accounting.domain.adviceposting;

public class AdvicePostingSession {
	private boolean mAdviceNumber;


	public boolean getAdviceNumber() {
		return mAdviceNumber;
	}
}
