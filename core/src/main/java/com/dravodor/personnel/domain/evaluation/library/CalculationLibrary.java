package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import java.math.BigDecimal;

public class CalculationLibrary {
	private boolean mDbbgVorhanden;
	private Object mCalculationCase;
	private TypeOfCalculationCase mTypeOfCalculationCase;
	private BigDecimal mResultVM;
	private boolean mKenzeichenZVKRR;
	private boolean mIsFreibetragAktivRenteEvaluate;
	private BigDecimal mFreibetragAktivRenteLfd;
	private BigDecimal mFreibetragAktivRenteSBZ;
	private BigDecimal mFreibetragUnterKVBBG;
	private BigDecimal mFreibetragUnterRVBBG;
	private boolean mFreibetragAktivRenteEvaluate;
	private boolean mIsEntgeltAktivUeberKvBBG;
	private boolean mIsEntgeltAktivUeberRvBBG;
	private boolean mEntgeltAktivUeberKvBBG;
	private boolean mEntgeltAktivUeberRvBBG;
	private boolean mHatAktivRente;

	public boolean dbbgVorhanden() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgVorhanden is not implemented");
	}

	public boolean dbbgSVTG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgSVTG is not implemented");
	}

	public void kvAGZ(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.kvAGZ is not implemented");
	}

	public Object berchnungGueltigAb() {
		throw new UnsupportedOperationException("CalculationLibrary.berchnungGueltigAb is not implemented");
	}

	public Object dbbgGAEGKV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgGAEGKV is not implemented");
	}

	public void setDbbgVorhanden(boolean p0) {
		mDbbgVorhanden = (boolean) p0;
	}

	public Object dbbgRVLBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgRVLBBG is not implemented");
	}

	public Object dbbgGAEGRV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgGAEGRV is not implemented");
	}

	public Object getCalculationCase() {
		return (Object) mCalculationCase;
	}

	public void result(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.result is not implemented");
	}

	public void factor1(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.factor1 is not implemented");
	}

	public void summeErgebnisseAlsBasisFuerDifferenzbildung(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.summeErgebnisseAlsBasisFuerDifferenzbildung is not implemented");
	}

	public boolean dbgzVorhanden() {
		throw new UnsupportedOperationException("CalculationLibrary.dbgzVorhanden is not implemented");
	}

	public Object dbgzRK() {
		throw new UnsupportedOperationException("CalculationLibrary.dbgzRK is not implemented");
	}

	public Object dbbgKennzRK() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgKennzRK is not implemented");
	}

	public boolean dbbgKVEBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgKVEBBG is not implemented");
	}

	public boolean berchnungWirksamAb() {
		throw new UnsupportedOperationException("CalculationLibrary.berchnungWirksamAb is not implemented");
	}

	public Object dbbgEGAKV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgEGAKV is not implemented");
	}

	public void pvAGZ(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvAGZ is not implemented");
	}

	public Object dbbgAVLBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgAVLBBG is not implemented");
	}

	public Object dbbgGAEGALV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgGAEGALV is not implemented");
	}

	public Object dbbgKVLBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgKVLBBG is not implemented");
	}

	public boolean dbbgAVEBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgAVEBBG is not implemented");
	}

	public Object dbbgEGAALV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgEGAALV is not implemented");
	}

	public TypeOfCalculationCase getTypeOfCalculationCase() {
		return (TypeOfCalculationCase) mTypeOfCalculationCase;
	}

	public void resetValuepositionHistoryIndex() {
		throw new UnsupportedOperationException("CalculationLibrary.resetValuepositionHistoryIndex is not implemented");
	}

	public Object pvEntgelt() {
		throw new UnsupportedOperationException("CalculationLibrary.pvEntgelt is not implemented");
	}

	public void pvANBeitrag(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvANBeitrag is not implemented");
	}

	public void pvANProzentsatz(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvANProzentsatz is not implemented");
	}

	public void pvAGBeitrag(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvAGBeitrag is not implemented");
	}

	public void pvAGProzentsatz(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvAGProzentsatz is not implemented");
	}

	public void pvANZusatzProzentsatz(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvANZusatzProzentsatz is not implemented");
	}

	public void pvANZusatzBeitrag(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.pvANZusatzBeitrag is not implemented");
	}

	public void setResultVM(BigDecimal p0) {
		mResultVM = (BigDecimal) p0;
	}

	public Object result() {
		throw new UnsupportedOperationException("CalculationLibrary.result is not implemented");
	}

	public BigDecimal tarifWertMonat() {
		throw new UnsupportedOperationException("CalculationLibrary.tarifWertMonat is not implemented");
	}

	public BigDecimal durchschnittsWert() {
		throw new UnsupportedOperationException("CalculationLibrary.durchschnittsWert is not implemented");
	}

	public boolean dbbgRVEBBG() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgRVEBBG is not implemented");
	}

	public Object dbbgEGARV() {
		throw new UnsupportedOperationException("CalculationLibrary.dbbgEGARV is not implemented");
	}

	public Object fehlzeitNichtBeruecksichtigen(AbsentTime p0) {
		throw new UnsupportedOperationException("CalculationLibrary.fehlzeitNichtBeruecksichtigen is not implemented");
	}

	public void percentage(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.percentage is not implemented");
	}

	public void setKenzeichenZVKRR(boolean p0) {
		mKenzeichenZVKRR = (boolean) p0;
	}

	public Object factor1() {
		throw new UnsupportedOperationException("CalculationLibrary.factor1 is not implemented");
	}

	public void re4(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.re4 is not implemented");
	}

	public void vbez(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.vbez is not implemented");
	}

	public void jre4(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.jre4 is not implemented");
	}

	public void jre4ent(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.jre4ent is not implemented");
	}

	public void jvbez(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.jvbez is not implemented");
	}

	public void sonstb(Object p0) {
		throw new UnsupportedOperationException("CalculationLibrary.sonstb is not implemented");
	}

	public void sonstent(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.sonstent is not implemented");
	}

	public void vbs(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.vbs is not implemented");
	}

	public void vmt(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.vmt is not implemented");
	}

	public void sterbe(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.sterbe is not implemented");
	}

	public void vkapa(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.vkapa is not implemented");
	}

	public void entsch(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.entsch is not implemented");
	}

	public Object dbgzKennzGLZ() {
		throw new UnsupportedOperationException("CalculationLibrary.dbgzKennzGLZ is not implemented");
	}

	public void result1(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibrary.result1 is not implemented");
	}

	public Object lstlzz() {
		throw new UnsupportedOperationException("CalculationLibrary.lstlzz is not implemented");
	}

	public Object solzlzz() {
		throw new UnsupportedOperationException("CalculationLibrary.solzlzz is not implemented");
	}

	public Object bk() {
		throw new UnsupportedOperationException("CalculationLibrary.bk is not implemented");
	}

	public Object hatAktivRente() {
		throw new UnsupportedOperationException("CalculationLibrary.hatAktivRente is not implemented");
	}

	public void resetGesamterBewertungslauf() {
		throw new UnsupportedOperationException("CalculationLibrary.resetGesamterBewertungslauf is not implemented");
	}

	public void setIsFreibetragAktivRenteEvaluate(boolean p0) {
		mIsFreibetragAktivRenteEvaluate = (boolean) p0;
	}

	public void setFreibetragAktivRenteLfd(Object p0) {
		mFreibetragAktivRenteLfd = (BigDecimal) p0;
	}

	public BigDecimal getFreibetragAktivRenteLfd() {
		return (BigDecimal) mFreibetragAktivRenteLfd;
	}

	public BigDecimal getFreibetragAktivRenteSBZ() {
		return (BigDecimal) mFreibetragAktivRenteSBZ;
	}

	public BigDecimal getFreibetragUnterKVBBG() {
		return (BigDecimal) mFreibetragUnterKVBBG;
	}

	public BigDecimal getFreibetragUnterRVBBG() {
		return (BigDecimal) mFreibetragUnterRVBBG;
	}

	public boolean isFreibetragAktivRenteEvaluate() {
		return (boolean) mFreibetragAktivRenteEvaluate;
	}

	public void setIsEntgeltAktivUeberKvBBG(boolean p0) {
		mIsEntgeltAktivUeberKvBBG = (boolean) p0;
	}

	public void setIsEntgeltAktivUeberRvBBG(boolean p0) {
		mIsEntgeltAktivUeberRvBBG = (boolean) p0;
	}

	public void setFreibetragAktivRenteSBZ(BigDecimal p0) {
		mFreibetragAktivRenteSBZ = (BigDecimal) p0;
	}

	public boolean isEntgeltAktivUeberKvBBG() {
		return (boolean) mEntgeltAktivUeberKvBBG;
	}

	public Object percentage() {
		throw new UnsupportedOperationException("CalculationLibrary.percentage is not implemented");
	}

	public boolean isEntgeltAktivUeberRvBBG() {
		return (boolean) mEntgeltAktivUeberRvBBG;
	}

	public void setHatAktivRente(boolean p0) {
		mHatAktivRente = (boolean) p0;
	}

	public void setFreibetragUnterKVBBG(BigDecimal p0) {
		mFreibetragUnterKVBBG = (BigDecimal) p0;
	}

	public void setFreibetragUnterRVBBG(BigDecimal p0) {
		mFreibetragUnterRVBBG = (BigDecimal) p0;
	}
}
