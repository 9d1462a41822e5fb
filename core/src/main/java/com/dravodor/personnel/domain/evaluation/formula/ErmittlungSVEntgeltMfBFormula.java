package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import java.math.BigDecimal;

public class ErmittlungSVEntgeltMfBFormula {
	private CalculationLibrary mArg0_0;
	private ValuePositionLibrary mArg0_1;

	public ErmittlungSVEntgeltMfBFormula(CalculationLibrary p0, ValuePositionLibrary p1) {
		mArg0_0 = p0;
		mArg0_1 = p1;
	}

	public SVEntgeltMfBDatas getBBGBeiBeitragsteilungEigenerRK(BigDecimal p0, BigDecimal p1, BigDecimal p2) {
		throw new UnsupportedOperationException("ErmittlungSVEntgeltMfBFormula.getBBGBeiBeitragsteilungEigenerRK is not implemented");
	}

	public SVEntgeltMfBDatas getBBGBeiBeitragsteilungAbwRK(BigDecimal p0, BigDecimal p1, BigDecimal p2, BigDecimal p3, BigDecimal p4) {
		throw new UnsupportedOperationException("ErmittlungSVEntgeltMfBFormula.getBBGBeiBeitragsteilungAbwRK is not implemented");
	}

	public SVEntgeltMfBDatas getRestBBGBeiBeitragsteilungEigenerRK2013(BigDecimal p0, BigDecimal p1, BigDecimal p2) {
		throw new UnsupportedOperationException("ErmittlungSVEntgeltMfBFormula.getRestBBGBeiBeitragsteilungEigenerRK2013 is not implemented");
	}

	public SVEntgeltMfBDatas getRestBBGBeiBeitragsteilungAbwRK2013(BigDecimal p0, BigDecimal p1, BigDecimal p2, BigDecimal p3, BigDecimal p4) {
		throw new UnsupportedOperationException("ErmittlungSVEntgeltMfBFormula.getRestBBGBeiBeitragsteilungAbwRK2013 is not implemented");
	}

	/** the split contribution ceilings and earnings of a multiple employment */
	public static class SVEntgeltMfBDatas {
		private final BigDecimal mAnteiligeBBGAktuellerAG;
		private final BigDecimal mEntgeltLfdAndererAG;
		private final BigDecimal mGesEntgeltBeideAG;

		public SVEntgeltMfBDatas(BigDecimal anteiligeBBGAktuellerAG, BigDecimal entgeltLfdAndererAG, BigDecimal gesEntgeltBeideAG) {
			mAnteiligeBBGAktuellerAG = anteiligeBBGAktuellerAG;
			mEntgeltLfdAndererAG = entgeltLfdAndererAG;
			mGesEntgeltBeideAG = gesEntgeltBeideAG;
		}

		public BigDecimal getAnteiligeBBGAktuellerAG() {
			return mAnteiligeBBGAktuellerAG;
		}

		public BigDecimal getEntgeltLfdAndererAG() {
			return mEntgeltLfdAndererAG;
		}

		public BigDecimal getGesEntgeltBeideAG() {
			return mGesEntgeltBeideAG;
		}
	}
}
