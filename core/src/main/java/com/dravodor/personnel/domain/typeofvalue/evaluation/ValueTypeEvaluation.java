/*
 * Pairs the bonus values of a value type period with its piece-work evaluation; both are stored as
 * given, without null checks, and returned unchanged.
 */
package com.dravodor.personnel.domain.typeofvalue.evaluation;

/** The evaluation data of a value type period. */
public class ValueTypeEvaluation {
	private final BonusValues mBonusValues;
	private final PieceWorkEvaluation mPieceWork;

	public ValueTypeEvaluation(BonusValues bonusValues, PieceWorkEvaluation pieceWork) {
		mBonusValues = bonusValues;
		mPieceWork = pieceWork;
	}

	public BonusValues getBonusValues() {
		return mBonusValues;
	}

	public PieceWorkEvaluation getPieceWork() {
		return mPieceWork;
	}
}
