package com.dravodor.personnel.domain.typeofvalue.evaluation;

/** Piece-work evaluation of a value type: which kind of task wage it is. */
public class PieceWorkEvaluation {
	private final TypeOfPieceWorkEnum mPieceWork;

	/**
	 * TypeOfPieceWorkEnum has only UNDEFINED, so the kind is that or null.
	 */
	public PieceWorkEvaluation(TypeOfPieceWorkEnum pieceWork) {
		mPieceWork = pieceWork;
	}

	public TypeOfPieceWorkEnum getPieceWork() {
		return mPieceWork;
	}
}
