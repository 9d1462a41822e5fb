/*
 * Optional answer-back value. Calling the setter stores the value and marks it present, and
 * nothing here clears that mark.
 */
package com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage;

import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;

/**
 * IDL union: holds a value when the discriminator is true.
 */
public class optAnswerBack {
	private boolean mDiscriminator;
	private AnswerBackEnum mAnswerBack;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public AnswerBackEnum answerBack() {
		return mAnswerBack;
	}

	/**
	 * Passing null still sets the discriminator to true.
	 */
	public void answerBack(AnswerBackEnum value) {
		mDiscriminator = true;
		mAnswerBack = value;
	}
}
