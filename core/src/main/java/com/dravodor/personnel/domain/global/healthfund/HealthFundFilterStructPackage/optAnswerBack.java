package com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage;

import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;

/**
 * IDL union: holds a value when the discriminator is true.
 */
public class optAnswerBack {
	public void answerBack(AnswerBackEnum p0) {
		throw new UnsupportedOperationException("optAnswerBack.answerBack is not implemented");
	}
}
