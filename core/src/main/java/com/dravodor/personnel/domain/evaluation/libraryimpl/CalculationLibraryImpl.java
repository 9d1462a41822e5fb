package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.deuvdskk.KennzGlzEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Calculation library of one evaluation: reads and writes the fields of the value position being
 * evaluated, reads the dates and DBBG/DBGZ data of the calculation case, and keeps the values the
 * formulas of the case pass on to each other in a state held per calculation case (every formula
 * creates its own library instance).
 */
public class CalculationLibraryImpl implements CalculationLibrary {

	/** DEUV keys of the absences for a sick child */
	private static final String[] DEUV_KEYS_CHILD_SICK = { "1.1", "2.4" };

	/** value type of the loss of earnings through quarantine */
	private static final int VALUE_TYPE_QUARANTINE = 327740;

	/** the values shared by the formulas of one calculation case */
	private static final class RunState {
		/**
		 * Null means no override, so dbbgVorhanden() falls back to the case's own flag.
		 */
		Boolean dbbgVorhanden;
		boolean kennzeichenZVKRR;
		boolean hatAktivRente;
		boolean freibetragAktivRenteEvaluate;
		/**
		 * Amounts start at zero so formulas that read them before any setter get zero, not null.
		 */
		BigDecimal freibetragAktivRenteLfd = BigDecimal.ZERO;
		BigDecimal freibetragAktivRenteSBZ = BigDecimal.ZERO;
		BigDecimal freibetragUnterKVBBG = BigDecimal.ZERO;
		BigDecimal freibetragUnterRVBBG = BigDecimal.ZERO;
		boolean entgeltAktivUeberKvBBG;
		boolean entgeltAktivUeberRvBBG;
		BigDecimal tarifWertMonat = BigDecimal.ZERO;
		BigDecimal durchschnittsWert = BigDecimal.ZERO;
		/**
		 * Keys are the programme flow names such as "RE4" or "LSTLZZ"; a later put for the same
		 * name replaces the earlier value.
		 */
		final Map<String, BigDecimal> papInput = new java.util.HashMap<String, BigDecimal>();
		final Map<String, BigDecimal> papOutput = new java.util.HashMap<String, BigDecimal>();
	}

	/**
	 * Shared by every library instance of every case, so access to the map is synchronized. Weak
	 * keys let the state vanish once a case is no longer referenced. The lookup uses equals and
	 * hashCode of CalculationCase, so two equal cases share one state.
	 */
	private static final Map<CalculationCase, RunState> STATES = new WeakHashMap<CalculationCase, RunState>();

	private final ValuePosition mValuePosition;
	private final CalculationCase mCalculationCase;

	public CalculationLibraryImpl(ValuePosition valuePosition, CalculationCase calculationCase) {
		mValuePosition = valuePosition;
		mCalculationCase = calculationCase;
	}

	/**
	 * Creates the state on first access, so the getters never see a null state.
	 */
	private RunState state() {
		synchronized (STATES) {
			RunState state = STATES.get(mCalculationCase);
			if (state == null) {
				state = new RunState();
				STATES.put(mCalculationCase, state);
			}
			return state;
		}
	}

	public CalculationCase getCalculationCase() {
		return mCalculationCase;
	}

	public TypeOfCalculationCase getTypeOfCalculationCase() {
		return mCalculationCase.getTypeOfCalculationCase();
	}

	public Date berchnungWirksamAb() {
		return mCalculationCase.getEffectiveFrom();
	}

	public Date berchnungGueltigAb() {
		return mCalculationCase.getValidFrom();
	}

	/**
	 * true when the kind of calculation case leaves the absence out: the certificate and
	 * attachment cases without absences leave out every absence, the certificate without sick
	 * child leaves out the sick-child absences, the loss of earnings without quarantine the
	 * quarantine absences.
	 */
	public boolean fehlzeitNichtBeruecksichtigen(AbsentTime absentTime) throws BusinessDomainException {
		TypeOfCalculationCase type = getTypeOfCalculationCase();
		// These three kinds leave out every absence, whatever its key.
		if (type == TypeOfCalculationCase.BescheinigungOhneFehlzeit
				|| type == TypeOfCalculationCase.BescheinigungKompletterMonat
				|| type == TypeOfCalculationCase.PfaendungOhneFehlzeiten) {
			return true;
		}
		if (type == TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank) {
			for (String key : DEUV_KEYS_CHILD_SICK) {
				if (StringMapper.equal(absentTime.getDEUVAbsentTimeKey(), key)) {
					return true;
				}
			}
			return false;
		}
		if (type == TypeOfCalculationCase.VerdienstausfallOhneFZQuarantaene) {
			// The absence's time period is read at the case's effective and valid dates; an
			// absence without a period or without a value type is kept.
			AbsentTimeTP tp = absentTime.getAbsentTimeTP(berchnungWirksamAb(), berchnungGueltigAb());
			return tp != null && tp.getValueType() != null
					&& tp.getValueType().getValueTypeKey() == VALUE_TYPE_QUARANTINE;
		}
		return false;
	}

	/**
	 * The calculation case looks the evaluated position up again in its history after every
	 * evaluation step, so a changed history needs only to be in order.
	 */
	public void resetValuepositionHistoryIndex() {
		mCalculationCase.getValuePositionHistory().sort();
	}

	public BigDecimal result() throws BusinessDomainException {
		return mValuePosition.getResult();
	}

	public void result(BigDecimal result) throws BusinessDomainException {
		mValuePosition.setResult(result);
	}

	/**
	 * The first result beside the result: the SV days a running SV gross position covers, in its
	 * factor 1 (ErmittlungSVEntgeltLfdFormula writes it per branch after the branch's base, where
	 * the RV branch writes factor 1 itself; the result keeps the SV gross).
	 */
	public void result1(BigDecimal result) throws BusinessDomainException {
		// Same field as factor1(...) and pvEntgelt(), so a later write to any of them replaces
		// this value.
		mValuePosition.setFactor1(result);
	}

	public BigDecimal factor1() throws BusinessDomainException {
		return mValuePosition.getFactor1();
	}

	public void factor1(BigDecimal factor1) throws BusinessDomainException {
		mValuePosition.setFactor1(factor1);
	}

	public void factor2(BigDecimal factor2) throws BusinessDomainException {
		mValuePosition.setFactor2(factor2);
	}

	public BigDecimal percentage() throws BusinessDomainException {
		return mValuePosition.getPercentage();
	}

	public void percentage(BigDecimal percentage) throws BusinessDomainException {
		mValuePosition.setPercentage(percentage);
	}

	/** the result for the previous month is kept in the third persistent buffer */
	public void setResultVM(BigDecimal result) throws BusinessDomainException {
		mValuePosition.setPersistentBuffer3(result);
	}

	public void summeErgebnisseAlsBasisFuerDifferenzbildung(BigDecimal sum) throws BusinessDomainException {
		mValuePosition.setSumOfResult(sum);
	}

	public BigDecimal tarifWertMonat() {
		return state().tarifWertMonat;
	}

	public void setTarifWertMonat(BigDecimal value) {
		state().tarifWertMonat = value;
	}

	public BigDecimal durchschnittsWert() {
		return state().durchschnittsWert;
	}

	public void setDurchschnittsWert(BigDecimal value) {
		state().durchschnittsWert = value;
	}

	/** the care-insurance pay of the contribution position (its factor 1) */
	public BigDecimal pvEntgelt() throws BusinessDomainException {
		// Reads factor 1 of the position, the same field result1(...) and factor1(...) write.
		return mValuePosition.getFactor1();
	}

	/** the employee's contribution is the result of the contribution position */
	public void pvANBeitrag(BigDecimal value) {
		// result(...), pvANBeitrag, pvAGZ and kvAGZ all write the result field; whichever runs
		// last sets the result.
		mValuePosition.setResult(value);
	}

	public void pvANProzentsatz(BigDecimal value) throws BusinessDomainException {
		mValuePosition.setPercentage(value);
	}

	/** the employee's additional contribution (childless surcharge) goes to the second factor */
	public void pvANZusatzBeitrag(BigDecimal value) throws BusinessDomainException {
		// Shares factor 2 with factor2(...).
		mValuePosition.setFactor2(value);
	}

	public void pvANZusatzProzentsatz(BigDecimal value) throws BusinessDomainException {
		// Kept in the performance factor field of the position.
		mValuePosition.setPerformanceFactor(value);
	}

	/** the employer's share is kept in the buffer fields of the contribution position */
	public void pvAGBeitrag(BigDecimal value) throws BusinessDomainException {
		mValuePosition.setBufferResult(value);
	}

	public void pvAGProzentsatz(BigDecimal value) {
		mValuePosition.setBufferPercentage(value);
	}

	/** the employer's subsidy to a private or voluntary insurance is the result of its position */
	public void pvAGZ(BigDecimal value) {
		mValuePosition.setResult(value);
	}

	public void kvAGZ(BigDecimal value) throws BusinessDomainException {
		mValuePosition.setResult(value);
	}

	public boolean dbbgVorhanden() {
		Boolean override = state().dbbgVorhanden;
		// An override from setDbbgVorhanden wins for every formula of the case until the run is
		// reset. The transition-zone checks read this flag too, so an override changes which wage
		// decides the zone.
		return override != null ? override.booleanValue() : mCalculationCase.isDbbgVorhanden();
	}

	public void setDbbgVorhanden(boolean dbbgVorhanden) {
		state().dbbgVorhanden = Boolean.valueOf(dbbgVorhanden);
	}

	public int dbbgSVTG() {
		return mCalculationCase.getDbbgSVTG();
	}

	public BigDecimal dbbgGAEGKV() {
		return mCalculationCase.getDbbgGAEGKV();
	}

	public BigDecimal dbbgGAEGRV() {
		return mCalculationCase.getDbbgGAEGRV();
	}

	public BigDecimal dbbgGAEGALV() {
		return mCalculationCase.getDbbgGAEGALV();
	}

	public BigDecimal dbbgEGAKV() {
		return mCalculationCase.getDbbgEGAKV();
	}

	public BigDecimal dbbgEGARV() {
		return mCalculationCase.getDbbgEGARV();
	}

	public BigDecimal dbbgEGAALV() {
		return mCalculationCase.getDbbgEGAALV();
	}

	public String dbbgKVLBBG() {
		return mCalculationCase.getDbbgKVLBBG();
	}

	public String dbbgRVLBBG() {
		return mCalculationCase.getDbbgRVLBBG();
	}

	public String dbbgAVLBBG() {
		return mCalculationCase.getDbbgAVLBBG();
	}

	public String dbbgKVEBBG() {
		return mCalculationCase.getDbbgKVEBBG();
	}

	public String dbbgRVEBBG() {
		return mCalculationCase.getDbbgRVEBBG();
	}

	public String dbbgAVEBBG() {
		return mCalculationCase.getDbbgAVEBBG();
	}

	public String dbbgKennzRK() {
		return mCalculationCase.getDbbgKENNZRK();
	}

	public boolean dbgzVorhanden() {
		return mCalculationCase.isDbgzVorhanden();
	}

	public String dbgzRK() {
		return mCalculationCase.getDbgzRK();
	}

	public KennzGlzEnum dbgzKennzGLZ() {
		return mCalculationCase.getDbgzKENNZGLZ();
	}

	public void setKenzeichenZVKRR(boolean value) {
		state().kennzeichenZVKRR = value;
	}

	/** a new complete evaluation run starts: the values the formulas passed on are dropped */
	public void resetGesamterBewertungslauf() {
		synchronized (STATES) {
			// Removing the entry means the next state() call starts from the defaults: no DBBG
			// override, zero amounts, false flags and empty programme flow maps. lstlzz(),
			// solzlzz() and bk() throw until the flow stores its results again.
			STATES.remove(mCalculationCase);
		}
	}

	public boolean hatAktivRente() {
		return state().hatAktivRente;
	}

	public void setHatAktivRente(boolean value) {
		state().hatAktivRente = value;
	}

	public boolean isFreibetragAktivRenteEvaluate() {
		return state().freibetragAktivRenteEvaluate;
	}

	public void setIsFreibetragAktivRenteEvaluate(boolean value) {
		state().freibetragAktivRenteEvaluate = value;
	}

	public BigDecimal getFreibetragAktivRenteLfd() {
		return state().freibetragAktivRenteLfd;
	}

	public void setFreibetragAktivRenteLfd(BigDecimal value) {
		state().freibetragAktivRenteLfd = value;
	}

	public BigDecimal getFreibetragAktivRenteSBZ() {
		return state().freibetragAktivRenteSBZ;
	}

	public void setFreibetragAktivRenteSBZ(BigDecimal value) {
		state().freibetragAktivRenteSBZ = value;
	}

	public BigDecimal getFreibetragUnterKVBBG() {
		return state().freibetragUnterKVBBG;
	}

	public void setFreibetragUnterKVBBG(BigDecimal value) {
		state().freibetragUnterKVBBG = value;
	}

	public BigDecimal getFreibetragUnterRVBBG() {
		return state().freibetragUnterRVBBG;
	}

	public void setFreibetragUnterRVBBG(BigDecimal value) {
		state().freibetragUnterRVBBG = value;
	}

	public boolean isEntgeltAktivUeberKvBBG() {
		return state().entgeltAktivUeberKvBBG;
	}

	public void setIsEntgeltAktivUeberKvBBG(boolean value) {
		state().entgeltAktivUeberKvBBG = value;
	}

	public boolean isEntgeltAktivUeberRvBBG() {
		return state().entgeltAktivUeberRvBBG;
	}

	public void setIsEntgeltAktivUeberRvBBG(boolean value) {
		state().entgeltAktivUeberRvBBG = value;
	}

	/**
	 * Inputs are stored as given, in cents per the interface; setting the same name twice keeps
	 * the last value.
	 */
	private void pap(String name, BigDecimal value) {
		state().papInput.put(name, value);
	}

	public void re4(BigDecimal value) {
		pap("RE4", value);
	}

	public void vbez(BigDecimal value) {
		pap("VBEZ", value);
	}

	public void jre4(BigDecimal value) {
		pap("JRE4", value);
	}

	public void jre4ent(BigDecimal value) {
		pap("JRE4ENT", value);
	}

	public void jvbez(BigDecimal value) {
		pap("JVBEZ", value);
	}

	public void sonstb(BigDecimal value) {
		pap("SONSTB", value);
	}

	public void sonstent(BigDecimal value) {
		pap("SONSTENT", value);
	}

	public void vbs(BigDecimal value) {
		pap("VBS", value);
	}

	public void vmt(BigDecimal value) {
		pap("VMT", value);
	}

	public void sterbe(BigDecimal value) {
		pap("STERBE", value);
	}

	public void vkapa(BigDecimal value) {
		pap("VKAPA", value);
	}

	public void entsch(BigDecimal value) {
		pap("ENTSCH", value);
	}

	public BigDecimal papEingabe(String name) {
		// Null when the input was never set in this run or the run was reset.
		return state().papInput.get(name);
	}

	public void papErgebnis(String name, BigDecimal value) {
		// A later result under the same name replaces the earlier one.
		state().papOutput.put(name, value);
	}

	/** a result of the last wage-tax programme flow run (LohnsteuerErmittlung2010Formula.lst) */
	private BigDecimal papResult(String name) throws BusinessDomainException {
		BigDecimal value = state().papOutput.get(name);
		// A stored null counts as missing too, so a formula that reads a result before the flow
		// ran fails instead of computing with zero.
		if (value == null) {
			throw ExceptionMapper.makeDomainException(CalculationLibraryImpl.class.getName(), name, null, 1,
					"wage tax programme flow not run: " + name + " missing");
		}
		return value;
	}

	/** wage tax of the pay period in cents */
	public BigDecimal lstlzz() throws BusinessDomainException {
		return papResult("LSTLZZ");
	}

	/** solidarity surcharge of the pay period in cents */
	public BigDecimal solzlzz() throws BusinessDomainException {
		return papResult("SOLZLZZ");
	}

	/** church-tax base of the pay period in cents */
	public BigDecimal bk() throws BusinessDomainException {
		return papResult("BK");
	}
}
