/*
 * Declares the contract through which evaluation code reads and changes a ValuePosition and the
 * positions around it. It covers accessors for the position, its parent and genesis parent, dates,
 * numeric fields and five buffer slots. It also covers array queries over date windows, sums and
 * no-argument totals, creation and deletion keyed by an int value-type number, and boolean checks.
 * Because wertPosition(), parent() and genesisParent() take no arguments, the implementing object
 * must carry its own context. Every method declares BusinessDomainException except
 * naechsteWP(ValueType).
 */
package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.MKPosition;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfPaymentEnum;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * There are no default or static methods, so an implementor must supply every overload. Members
 * written without the public modifier are implicitly public like the rest.
 */
public interface ValuePositionLibrary {

	/**
	 * Nothing identifies which position is meant, so the result depends entirely on context held
	 * by the implementation; parent() and genesisParent() resolve the same way.
	 */
	public ValuePosition wertPosition() throws BusinessDomainException;

	public ValuePosition parent() throws BusinessDomainException;

	/**
	 * Returns a single BigDecimal rather than the parent object; genesisParentWPFaktor1 and
	 * genesisParentWPErgebnis follow the same shape for the genesis parent.
	 */
	public BigDecimal parentWPErgebnis() throws BusinessDomainException;

	public ValuePosition genesisParent() throws BusinessDomainException;

	public BigDecimal genesisParentWPFaktor1() throws BusinessDomainException;

	public BigDecimal genesisParentWPErgebnis() throws BusinessDomainException;

	/**
	 * These four dates have getters only, so this interface offers no way to change them.
	 */
	public Date wirksamAb() throws BusinessDomainException;

	public Date wirksamBis() throws BusinessDomainException;

	public Date gueltigAb() throws BusinessDomainException;

	public Date gueltigBis() throws BusinessDomainException;

	/**
	 * result, prozentsatz, leistungsfactor, factor1 and factor2 are overload pairs: the
	 * no-argument form returns a BigDecimal and the one-argument form takes one and returns void,
	 * so reading and writing differ only by arity.
	 */
	public BigDecimal result() throws BusinessDomainException;

	public void result(BigDecimal paramDecimal) throws BusinessDomainException;

	/**
	 * The getX/setX naming makes resultVM, factor1VM and factor2VM JavaBeans properties, which the
	 * arity-based pairs above are not.
	 */
	public BigDecimal getResultVM() throws BusinessDomainException;

	public void setResultVM(BigDecimal resultVM) throws BusinessDomainException;

	public BigDecimal prozentsatz() throws BusinessDomainException;

	public void prozentsatz(BigDecimal paramDecimal) throws BusinessDomainException;

	public BigDecimal leistungsfactor() throws BusinessDomainException;

	public void leistungsfactor(BigDecimal paramDecimal) throws BusinessDomainException;

	public BigDecimal factor1() throws BusinessDomainException;

	public void factor1(BigDecimal paramDecimal) throws BusinessDomainException;

	public BigDecimal getFactor1VM() throws BusinessDomainException;

	public void setFactor1VM(BigDecimal factor1VM) throws BusinessDomainException;

	public BigDecimal factor2() throws BusinessDomainException;

	public void factor2(BigDecimal paramDecimal) throws BusinessDomainException;

	public BigDecimal getFactor2VM() throws BusinessDomainException;

	public void setFactor2VM(BigDecimal factor2VM) throws BusinessDomainException;

	/**
	 * Five buffer slots using the same read/write overload pattern; the long addNeueWertPosition
	 * and addNeueWertPositionMitGleichemParent overloads accept values for all five at creation.
	 */
	BigDecimal persistentBuffer1() throws BusinessDomainException;

	void persistentBuffer1(BigDecimal paramBigDecimal) throws BusinessDomainException;

	BigDecimal persistentBuffer2() throws BusinessDomainException;

	void persistentBuffer2(BigDecimal paramBigDecimal) throws BusinessDomainException;

	BigDecimal persistentBuffer3() throws BusinessDomainException;

	void persistentBuffer3(BigDecimal paramBigDecimal) throws BusinessDomainException;

	BigDecimal persistentBuffer4() throws BusinessDomainException;

	void persistentBuffer4(BigDecimal paramBigDecimal) throws BusinessDomainException;

	BigDecimal persistentBuffer5() throws BusinessDomainException;

	void persistentBuffer5(BigDecimal paramBigDecimal) throws BusinessDomainException;

	/**
	 * Returns an int, the same type as the valueTypeNumber parameters used by the add and delete
	 * methods.
	 */
	public int wertartenNummer() throws BusinessDomainException;

	/**
	 * The four wpAusWPListeOderDB overloads differ only in their extra parameters: a ValueType
	 * array, a leading String, a PersistentObject owner, or nothing. Passing a literal null as the
	 * fifth argument to the four-date forms does not compile, because both the ValueType[] and
	 * PersistentObject overloads match; cast the null to choose one.
	 */
	public ValuePosition[] wpAusWPListeOderDB(Date startEnum, Date finishEnum, Date parent0, Date startWork,
			ValueType[] begin) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeOderDB(String string, Date startWork, Date finishEnum, Date startEnum,
			Date finishWork, ValueType[] valueTypeArray) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeOderDB(Date startEnum, Date finishEnum, Date startWork, Date parent0, PersistentObject owner) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeOderDB(Date startEnum, Date finishEnum, Date parent0, Date startWork)
			throws BusinessDomainException;

	/**
	 * Like the list queries above, but bounded by a given ValuePosition instead of the held one,
	 * with a ValueType array narrowing the result.
	 */
	public ValuePosition[] wpAusWPListeBisParentUebergebenerWP(Date argDate1, Date argDate2, Date argDate3,
			Date argDate4,
			ValuePosition givenValuePosition, ValueType[] begin) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeBisGenesisParentUebergebenerWP(Date parent0, Date startEnum, Date startWork,
			Date pStartEnum, ValuePosition pParentQuid, ValueType[] begin) throws BusinessDomainException;

	/**
	 * This overload and those taking CategoryEnum or TypeOfPaymentEnum share the first five
	 * parameter types. A bare null as the last argument is therefore ambiguous and needs a cast.
	 */
	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date startEnum, Date startWork, Date finishEnum,
			Date finishWork, ValuePosition kindQuid, ValueType[] valueTypeList) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date startEnum, Date finishEnum, Date argDate3, Date startWork,
			ValuePosition kindQuid, CategoryEnum category) throws BusinessDomainException;

	/**
	 * Takes only the value types to add up; the positions summed come from the implementation's
	 * context.
	 */
	public BigDecimal summeWPErgebnisVonWertarten(ValueType[] valueTypeList) throws BusinessDomainException;

	/**
	 * Each of the following no-argument BigDecimal queries can draw only on the held context,
	 * since no input is passed.
	 */
	public BigDecimal aktuellerNettolohn() throws BusinessDomainException;

	public BigDecimal alterNettolohn() throws BusinessDomainException;

	public BigDecimal aktuellesBasisentgeltFuerNettoVomGenesis() throws BusinessDomainException;

	public BigDecimal aktuelleBezuegeVorNettoVomGenesis() throws BusinessDomainException;

	public BigDecimal aktuelleAbzuegeVorNettoVomGenesis() throws BusinessDomainException;

	public BigDecimal aktuelleBVWerteVomGenesis() throws BusinessDomainException;

	public BigDecimal aktuelleAbzuegeNachNettolohn() throws BusinessDomainException;

	public BigDecimal aktuelleAbzuegeVorNetto() throws BusinessDomainException;

	public BigDecimal aktuelleBezuegeVorNetto() throws BusinessDomainException;

	public BigDecimal alteAbzuegeNachNettolohn() throws BusinessDomainException;

	public BigDecimal aktuelleBezuegeNachNettolohn() throws BusinessDomainException;

	public BigDecimal alteBezuegeNachNettolohn() throws BusinessDomainException;

	public BigDecimal kvEntgeltFKV257() throws BusinessDomainException;

	public BigDecimal kvEntgeltPKV257() throws BusinessDomainException;

	public BigDecimal pvEntgeltFPV61() throws BusinessDomainException;

	public BigDecimal pvEntgeltPPV61() throws BusinessDomainException;

	/**
	 * The addNeueWertPosition overloads all return void, so the created position is never handed
	 * back to the caller. This form is the only one that also takes a PersistentObject owner.
	 */
	public void addNeueWertPosition(int valueTypeNumber, BigDecimal result,
			BigDecimal percentage,
			BigDecimal performanceFactor,
			BigDecimal factor1,
			BigDecimal extra,
			boolean flag,
			PersistentObject owner)
					throws BusinessDomainException;

	public void addNeueWertPosition(int valueTypeNumber, BigDecimal result,
			BigDecimal percentage,
			BigDecimal performanceFactor,
			BigDecimal factor1,
			BigDecimal extra,
			boolean flag) throws BusinessDomainException;

	/**
	 * The widest creation form: the seven leading arguments match the shorter overload, followed
	 * by the five buffer values in slot order.
	 */
	public void addNeueWertPosition(
			int wartennummer
			, BigDecimal result
			, BigDecimal percentage
			, BigDecimal performanceFactor
			, BigDecimal factor1
			, BigDecimal extra
			, boolean flag
			, BigDecimal persistentBuffer1
			, BigDecimal persistentBuffer2
			, BigDecimal persistentBuffer3
			, BigDecimal persistentBuffer4
			, BigDecimal persistentBuffer5
	) throws BusinessDomainException;

	/**
	 * The MitGleichemParent variants mirror the plain add overloads; the eight-argument form below
	 * adds only the first buffer slot.
	 */
	public void addNeueWertPositionMitGleichemParent(int valueTypeNumber, BigDecimal result,
			BigDecimal percentage,
			BigDecimal performanceFactor,
			BigDecimal factor1,
			BigDecimal extra,
			boolean flag) throws BusinessDomainException;

	public void addNeueWertPositionMitGleichemParent(int valueTypeNumber, BigDecimal result,
			BigDecimal percentage,
			BigDecimal performanceFactor,
			BigDecimal factor1,
			BigDecimal factor2,
			boolean flag,
			BigDecimal persistentBuffer1) throws BusinessDomainException;

	/**
	 * Legt eine neue WertPosition mit übergebenen Werten unter dem aktuellen
	 * Parent an.
	 * 
	 * @param valueTypeNumber
	 * @param result
	 * {@link ValuePosition#result(java.math.BigDecimal)}
	 * @param percentage
	 * {@link ValuePosition#prozentsatz(java.math.BigDecimal)}
	 * @param performanceFactor
	 * {@link ValuePosition#leistungsfactor(java.math.BigDecimal)}
	 * @param factor1
	 * {@link ValuePosition#factor1(java.math.BigDecimal)}
	 * @param factor2
	 * {@link ValuePosition#factor2(java.math.BigDecimal)}
	 * @param ignorieren
	 * {@link ValuePosition#ignorieren(Boolean)}
	 * @param persistentBuffer1
	 * {@link ValuePosition#persistentBuffer1(BigDecimal)}
	 * @param persistentBuffer2
	 * {@link ValuePosition#persistentBuffer2(BigDecimal)}
	 * @param persistentBuffer3
	 * {@link ValuePosition#persistentBuffer3(BigDecimal)}
	 * @param persistentBuffer4
	 * {@link ValuePosition#persistentBuffer4(BigDecimal)}
	 * @param persistentBuffer5
	 * {@link ValuePosition#persistentBuffer5(BigDecimal)}
	 * @throws BusinessDomainException
	 */
	public void addNeueWertPositionMitGleichemParent(
			int valueTypeNumber
			, BigDecimal result
			, BigDecimal percentage
			, BigDecimal performanceFactor
			, BigDecimal factor1
			, BigDecimal factor2
			, boolean ignorieren
			, BigDecimal persistentBuffer1
			, BigDecimal persistentBuffer2
			, BigDecimal persistentBuffer3
			, BigDecimal persistentBuffer4
			, BigDecimal persistentBuffer5
	) throws BusinessDomainException;

	/**
	 * The short forms supply only a value-type number and a result, optionally with a boolean flag
	 * or a date pair.
	 */
	public void addNeueWertPosition(int valueTypeNumber, BigDecimal result) throws BusinessDomainException;

	public void addNeueWertPosition(int valueTypeNumber, BigDecimal paramBigDecimal, boolean flag)
			throws BusinessDomainException;

	public void addNeueWertPosition(int targetWartennummer, BigDecimal result, Date startEnum, Date finishEnum)
			throws BusinessDomainException;

	/**
	 * Unlike the other creation methods, the result comes last here, after four Date arguments.
	 */
	public void addNeueWertPositionNurMaerzklausel(int valueTypeNumber, Date startEnum, Date finishEnum, Date startWork,
			Date argDate4, BigDecimal result) throws BusinessDomainException;

	/**
	 * A single result argument accompanies the whole array of value-type numbers.
	 */
	public void addNeueWertPosition(int[] valueTypeNumber, BigDecimal result) throws BusinessDomainException;

	public void loescheWertPositionenImMonat(int valueTypeNumber) throws BusinessDomainException;

	/**
	 * A call with exactly one int binds to this fixed-arity overload, because Java tries
	 * non-varargs candidates first. Two or more ints, or none, go to the varargs form below, which
	 * then receives an empty array.
	 */
	public void loescheWertPosition(int valueTypeNumber) throws BusinessDomainException;

	public void loescheWertPosition(int... valueTypeNumbers) throws BusinessDomainException;

	public void loescheWertPosition(ValuePosition vP) throws BusinessDomainException;

	/**
	 * Returns an int, while every other day count in this group returns a BigDecimal.
	 */
	public int kvTage() throws BusinessDomainException;

	public BigDecimal svTage() throws BusinessDomainException;
	
	public BigDecimal svTageLfd() throws BusinessDomainException;

	public BigDecimal steuerTage() throws BusinessDomainException;

	public BigDecimal kvTageMarb() throws BusinessDomainException;

	public BigDecimal kvTageMarbLfd() throws BusinessDomainException;

	public BigDecimal rvTageMarb() throws BusinessDomainException;

	public BigDecimal rvTageMarbLfd() throws BusinessDomainException;

	public BigDecimal avTageMarb() throws BusinessDomainException;

	public BigDecimal avTageMarbLfd() throws BusinessDomainException;

	public BigDecimal pvTageMarb() throws BusinessDomainException;

	public BigDecimal pvTageMarbLfd() throws BusinessDomainException;

	public BigDecimal insGTageMarb() throws BusinessDomainException;

	public BigDecimal insGTageMarbLfd() throws BusinessDomainException;

	/**
	 * KV, RV, AV, PV and InsG each get a pair: a day sum and an aufgelBbg value, both taking the
	 * same includeEga flag. summeSVTageFuerEGA is the one sum without that flag.
	 */
	public BigDecimal summeKVTageFuerEGA(boolean includeEga) throws BusinessDomainException;

	public BigDecimal aufgelBbgKv(boolean includeEga) throws BusinessDomainException;

	public BigDecimal summeRVTageFuerEGA(boolean includeEga) throws BusinessDomainException;

	public BigDecimal aufgelBbgRv(boolean includeEga) throws BusinessDomainException;

	public BigDecimal summeAVTageFuerEGA(boolean includeEga) throws BusinessDomainException;

	public BigDecimal aufgelBbgAv(boolean includeEga) throws BusinessDomainException;

	public BigDecimal summePVTageFuerEGA(boolean includeEga) throws BusinessDomainException;

	public BigDecimal aufgelBbgPv(boolean includeEga) throws BusinessDomainException;

	public BigDecimal summeInsGTageFuerEGA(boolean includeEga) throws BusinessDomainException;

	public BigDecimal aufgelBbgInsG(boolean includeEga) throws BusinessDomainException;

	public BigDecimal summeSVTageFuerEGA() throws BusinessDomainException;

	/**
	 * faktor1Bewerten, faktor2Bewerten and resultatBewerten are boolean flag pairs: the
	 * boolean-argument form sets the flag and the no-argument form reads it.
	 */
	public void faktor1Bewerten(boolean flag) throws BusinessDomainException;

	public boolean faktor1Bewerten() throws BusinessDomainException;

	public void faktor2Bewerten(boolean flag) throws BusinessDomainException;

	public boolean faktor2Bewerten() throws BusinessDomainException;

	public void resultatBewerten(boolean flag) throws BusinessDomainException;

	public boolean resultatBewerten() throws BusinessDomainException;

	/**
	 * Takes an explicit PersistentObject parent, whereas folgeWertartVomGenesis below takes only
	 * the number and relies on the held context.
	 */
	public ValuePosition folgeWertartVomGenesisDB(PersistentObject parent, int valueTypeNumber)
			throws BusinessDomainException;

	public ValuePosition folgeWertartVomGenesis(int valueTypeNumber) throws BusinessDomainException;

	/**
	 * The no-argument form uses the held context; the overloads start from a ValuePosition
	 * supplied by the caller.
	 */
	public ValuePosition[] genesisUndFolgen() throws BusinessDomainException;

	public ValuePosition[] genesisUndFolgen(ValuePosition genesis) throws BusinessDomainException;

	public ValuePosition[] parentUndFolgen(ValuePosition parent) throws BusinessDomainException;
	
	public ValuePosition[] getFolgen(ValuePosition vP) throws BusinessDomainException;

	/**
	 * Presence checks that take no arguments and answer only from the held context.
	 */
	public boolean pensionszusageOderUnterstutzungskasseAusEGAVorhanden() throws BusinessDomainException;

	public boolean dVPauschalAusEGAVorhanden() throws BusinessDomainException;

	public boolean pensionskasseAusEGAVorhanden() throws BusinessDomainException;

	public boolean pauschaleAusPensionskasseVorhanden() throws BusinessDomainException;

	public boolean pensionsfondAusEGAVorhanden() throws BusinessDomainException;

	public boolean kennzFuerMaerzklausel() throws BusinessDomainException;

	public ValuePosition naechsteWP() throws BusinessDomainException;

	/**
	 * This overload declares no exception. If BusinessDomainException is checked, implementations
	 * cannot throw it from here.
	 */
	public ValuePosition naechsteWP(ValueType valueType);
	
	public BigDecimal tageMitEFZ() throws BusinessDomainException;

	/**
	 * The two-argument form also receives an MKPosition, which the one-argument form and callers
	 * without one do without.
	 */
	public void pruefeEigenschaft(ValuePosition vP, MKPosition mKPosition) throws BusinessDomainException;
	
	public void pruefeUmlageEntgelt(MKPosition mKPosition) throws BusinessDomainException;

	public void pruefeEigenschaft(ValuePosition vP) throws BusinessDomainException;

	/**
	 * Three no-argument BigDecimal reads, followed by two void methods that each accept one
	 * external BigDecimal.
	 */
	public BigDecimal akkordlohnRuestzeit() throws BusinessDomainException;

	public BigDecimal akkordlohnGutmenge() throws BusinessDomainException;

	public BigDecimal akkordlohnVorgabe() throws BusinessDomainException;
	
	public void akkordlohnGesamtVorgabe(BigDecimal externeInformation) throws BusinessDomainException;
	
	public void akkordlohnZeitgrad(BigDecimal externeInformation) throws BusinessDomainException;

	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date startEnum, Date finishEnum, Date argDate3, Date startWork,
			ValuePosition wpAusFO, TypeOfPaymentEnum typeOfPayment) throws BusinessDomainException;
	
	/**
	 * The no-argument form answers for the held context; the overload answers for a given
	 * ValuePosition.
	 */
	public boolean aus37b() throws BusinessDomainException;
	
	public boolean aus37b(ValuePosition vP) throws BusinessDomainException;
	
	public boolean vbluAltVertrAusEGAVorhanden() throws BusinessDomainException;
	
	public boolean vbluNeuVertrAusEGAVorhanden() throws BusinessDomainException;
	
	/**
	 * The one accessor here that returns a CostCenter.
	 */
	public CostCenter kostenstelle() throws BusinessDomainException;

	/**
	 * Starts from the given ValuePosition instead of the held context and returns an
	 * EEPensionSchemeTP.
	 */
	public EEPensionSchemeTP getGenesisEEPensionSchemeTP(ValuePosition vP) throws BusinessDomainException;
	public BigDecimal checkBAVAGLeistungen(BigDecimal beitragsEntgelt) throws BusinessDomainException;
	public BigDecimal getSteuerpflichtigesEntgeltDesMonats() throws BusinessDomainException;
	
	/**
	 * This method and kuerzungGleitzonenEntgeltBeiLZZ share the signature (BigDecimal entgelt,
	 * BigDecimal unterGrenze). Swapped arguments therefore still compile, so callers must keep the
	 * declared order.
	 */
	public BigDecimal hochrechnungGleitzonenEntgeltBeiLZZ(BigDecimal entgelt, BigDecimal unterGrenze) throws BusinessDomainException;

	public BigDecimal kuerzungGleitzonenEntgeltBeiLZZ(BigDecimal entgelt, BigDecimal unterGrenze) throws BusinessDomainException;

	/**
	 * Takes and returns nothing, so any effect it has can only be on state held by the
	 * implementation.
	 */
	public void setze99997Zurueck() throws BusinessDomainException;
}
