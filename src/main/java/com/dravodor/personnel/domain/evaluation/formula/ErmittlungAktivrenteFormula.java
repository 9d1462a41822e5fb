/*
 * Works out how much of an amount (freibetragAktivRente) is taken off the current month's value
 * positions with key 110510 (Lfd) and 110610 (SBZ), and how much of it falls below the pro-rated
 * KV and RV thresholds. The split between Lfd and SBZ is computed once and kept in the
 * CalculationLibrary, guarded by its evaluate flag. Each later call reads the stored amounts,
 * reduces the matching positions and their follow-ups, and turns the remaining room below each
 * threshold into a percentage. The percentages go into the persistent buffers, and the remaining
 * amounts and result go back to the library.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungAktivrenteFormula {

    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final ValuePositionLibrary wplib;
    private final GlobalLibrary gllib;
    
    /**
     * Divisor for pro-rating by days, as a share of 30.
     */
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
	
	public ErmittlungAktivrenteFormula(
	        CalculationLibrary calLib, EmployeeLibrary eeLib, GlobalLibrary glLib, ValuePositionLibrary wpLib) {
	    callib = calLib;
	    eelib = eeLib;
	    gllib = glLib;
	    wplib = wpLib;
	}
	
	/*
	 * Ist noch kein Freibetrag für Lfd hinterlegt, wird als Default 2000 angesetzt,
	 * bei weniger als 30 Steuertagen anteilig.
	 */
	public void ermittlung() throws BusinessDomainException {
		
		// Holds the amount taken off the last position that was reduced; it stays zero if no
		// position is reduced, and then hatAktivRente is not set.
		BigDecimal result = BigDecimal.ZERO;
		BigDecimal freibetragLfd = callib.getFreibetragAktivRenteLfd();
		BigDecimal freibetragSBZ = callib.getFreibetragAktivRenteSBZ();
		BigDecimal freibetragUnterKVBBG = callib.getFreibetragUnterKVBBG();
		BigDecimal freibetragUnterRVBBG = callib.getFreibetragUnterRVBBG();
		
		BigDecimal svTage = wplib.svTageLfd();
		
		// Pro-rates the threshold by svTage at 2 decimals; a threshold of 5000 with 15 days gives
		// 5000*15/30 = 2500.00.
		BigDecimal kvBBG = gllib.svBbgKvPv().multiply(svTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		BigDecimal rvBBG = gllib.svBbgRvAv().multiply(svTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
	
		if (!callib.isFreibetragAktivRenteEvaluate()) {
			
			BigDecimal freibetragAktivRente = BigDecimal.ZERO;
			if (BigDecimalMapper.isZeroOrNull(freibetragLfd)) {
				BigDecimal steuerTage = wplib.steuerTage();
				// With 12 tax days the default becomes 2000*12/30 = 800.00; with 30 or more days
				// it stays 2000.
				if (BigDecimalMapper.compareTo(steuerTage, DREISSIG) < 0) {
					freibetragAktivRente = BigDecimal.valueOf(2000).multiply(steuerTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
				} else {
					freibetragAktivRente = BigDecimal.valueOf(2000);
				}
			} else {
				// A negative stored value is clamped to zero.
				freibetragAktivRente = BigDecimalMapper.compareTo(freibetragLfd, BigDecimal.ZERO) > 0 ? freibetragLfd : BigDecimal.ZERO;
			}
			
			ValuePosition[] vpArray = 
					wplib.wpAusWPListeOderDB(
							wplib.wirksamAb(),
							wplib.wirksamBis(),
							DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
							DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
							ValueTypeHelper.getValueTypes(new int[] {110510, 110610, 102550, 102550}));
			
			BigDecimal stpflBruttoLfd = BigDecimal.ZERO;
			BigDecimal stpflBruttoSBZ = BigDecimal.ZERO;
			// Only keys 110510 and 110610 are summed; other keys in the array fall through the
			// switch.
			for(ValuePosition vPos : vpArray) {
				switch (vPos.getValueType().getValueTypeKey() )  {
				case 110510: stpflBruttoLfd = stpflBruttoLfd.add(vPos.getResult()); break; 
				// SBZ positions whose chain holds a 102550 or 102580 position are left out of the
				// sum.
				case 110610: if (!isAnfindung(vPos)) {
							 	stpflBruttoSBZ = stpflBruttoSBZ.add(vPos.getResult());
							 }
							 break;
				}
			}
			BigDecimal stpflBrutto = stpflBruttoLfd.add(stpflBruttoSBZ);
			if (BigDecimalMapper.compareTo(stpflBrutto, kvBBG) > 0) {
				callib.setIsEntgeltAktivUeberKvBBG(true);
				// Example: kvBBG 2500, brutto 3000, amount 800: 3000-800 = 2200 is not above 2500,
				// so the part below the threshold is 2500+800-3000 = 300. If brutto is not above
				// kvBBG, the value read from the library is kept.
				if (BigDecimalMapper.compareTo(stpflBrutto.subtract(freibetragAktivRente), kvBBG) > 0) {
					freibetragUnterKVBBG = BigDecimal.ZERO;
				} else {
					freibetragUnterKVBBG = kvBBG.add(freibetragAktivRente).subtract(stpflBrutto);
				}
			}
			if (BigDecimalMapper.compareTo(stpflBrutto, rvBBG) > 0) {
				callib.setIsEntgeltAktivUeberRvBBG(true);
				if (BigDecimalMapper.compareTo(stpflBrutto.subtract(freibetragAktivRente), rvBBG) > 0) {
					freibetragUnterRVBBG = BigDecimal.ZERO;
				} else {
					freibetragUnterRVBBG = rvBBG.add(freibetragAktivRente).subtract(stpflBrutto);
				}
			}
				
			// Lfd takes the whole amount when Lfd brutto covers it; otherwise it takes all of Lfd
			// brutto and SBZ gets the rest, capped at SBZ brutto. Example: amount 800, Lfd 500,
			// SBZ 1000 gives 500 and 300; with SBZ 200, SBZ is capped to 200.
			if (!BigDecimalMapper.isZeroOrNull(stpflBruttoLfd) && BigDecimalMapper.compareTo(stpflBruttoLfd, freibetragAktivRente) >= 0) {
				freibetragLfd = freibetragAktivRente;
			} else {
				freibetragLfd = stpflBruttoLfd;
				if (!BigDecimalMapper.isZeroOrNull(stpflBruttoSBZ)) {
					freibetragSBZ = freibetragAktivRente.subtract(freibetragLfd);
					if (BigDecimalMapper.compareTo(freibetragSBZ, stpflBruttoSBZ) >= 0) {
						freibetragSBZ = stpflBruttoSBZ;
					}
				}
			}

			// These are starting values; modifiziereValuepostion overwrites them with what is left
			// after each reduction.
			callib.setFreibetragAktivRenteLfd(freibetragLfd);
			callib.setFreibetragAktivRenteSBZ(freibetragSBZ);
			callib.setIsFreibetragAktivRenteEvaluate(true);
		}
		
		BigDecimal prozentsatzKVMinderung = BigDecimal.ZERO;
		BigDecimal prozentsatzRVMinderung = BigDecimal.ZERO;

		ValuePosition[] vpos = wplib.genesisUndFolgen();
		for (ValuePosition vp : vpos) {
			boolean checkOberhalbBBG = false;
			switch (vp.getValueType().getValueTypeKey()) {
				case 110510: if (!BigDecimalMapper.isZeroOrNull(freibetragLfd)) {
					             result = modifiziereValuepostion(vp, freibetragLfd, true );
					             checkOberhalbBBG = true;
					         }	
					         break;
				case 110610: if (!isAnfindung(vp)) {
							     if (!BigDecimalMapper.isZeroOrNull(freibetragSBZ)) {
							         if (vp.getValueType().getValueTypeKey() == 110610) {
			                             result = modifiziereValuepostion(vp, freibetragSBZ, false);
			                             checkOberhalbBBG = true;
									}
									
								}
							 }	
					         break;
			}
			
			// tempEntgelt is the position's result after the reduction. Each checked position
			// overwrites both percentages, so the buffers get those of the last one.
			if (checkOberhalbBBG) {
				BigDecimal tempEntgelt = vp.getResult();
				if (callib.isEntgeltAktivUeberKvBBG()) {
					// The signum check avoids dividing by zero when svTage is zero. Example: room
					// 300, kvBBG 2500, tempEntgelt 2200: room is not above 2200, so 300/2500 =
					// 0.12000, then 12.00000, then 12.000, and the room drops to zero.
					if (BigDecimalMapper.compareTo(freibetragUnterKVBBG, BigDecimal.ZERO) > 0 && kvBBG.signum() > 0) {
						if (BigDecimalMapper.compareTo(freibetragUnterKVBBG, tempEntgelt) > 0) {
							// Scale 5 times 100 leaves two trailing zeros, so setScale(3) drops no
							// digits and needs no rounding mode.
							prozentsatzKVMinderung = tempEntgelt.divide(kvBBG, 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(3);
							freibetragUnterKVBBG = freibetragUnterKVBBG.subtract(tempEntgelt);
						} else {
							prozentsatzKVMinderung = freibetragUnterKVBBG.divide(kvBBG, 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(3);
							freibetragUnterKVBBG = BigDecimal.ZERO;
						}
					}
				} else {
					// Below the threshold, the percentage of the position that
					// modifiziereValuepostion last stored is used.
					prozentsatzKVMinderung = callib.percentage();
				}
				if (callib.isEntgeltAktivUeberRvBBG()) {
					if (BigDecimalMapper.compareTo(freibetragUnterRVBBG, BigDecimal.ZERO) > 0 && rvBBG.signum() > 0) {
						if (BigDecimalMapper.compareTo(freibetragUnterRVBBG, tempEntgelt) > 0) {
							prozentsatzRVMinderung = tempEntgelt.divide(rvBBG, 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(3);
							freibetragUnterRVBBG = freibetragUnterRVBBG.subtract(tempEntgelt);
						} else {
							prozentsatzRVMinderung = freibetragUnterRVBBG.divide(rvBBG, 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(3);
							freibetragUnterRVBBG = BigDecimal.ZERO;
						}
					}
				} else {
					prozentsatzRVMinderung = callib.percentage();
				}
			}
		}
		
		if (BigDecimalMapper.compareTo(result, BigDecimal.ZERO) > 0) {
			callib.setHatAktivRente(true);
		}
		wplib.wertPosition().setPersistentBuffer1(prozentsatzKVMinderung);
		wplib.wertPosition().setPersistentBuffer2(prozentsatzRVMinderung);
		
		callib.setFreibetragUnterKVBBG(freibetragUnterKVBBG);
		callib.setFreibetragUnterRVBBG(freibetragUnterRVBBG);
		callib.result(result);
	}

	/**
	 * Takes min(freibetrag, result) off a positive result. Result 500 with 800: the position
	 * becomes 0, 500 is returned, 100.000% is stored and 300 is left. Result 2000 with 800: the
	 * position becomes 1200, 800 is returned, 40.000% is stored and 0 is left. A result of zero or
	 * less is returned unchanged and nothing is stored.
	 */
	private BigDecimal modifiziereValuepostion(ValuePosition vp, final BigDecimal freibetrag, boolean isLfd) throws BusinessDomainException {
		BigDecimal result = vp.getResult();
		BigDecimal prozentsatzVomEntgelt = BigDecimal.ZERO;
		
		if (BigDecimalMapper.compareTo(vp.getResult(), BigDecimal.ZERO) > 0) {
			BigDecimal zwischenfreibetrag = freibetrag;
			if ( BigDecimalMapper.compareTo(freibetrag, vp.getResult()) >= 0 ) {
				result = vp.getResult();
				prozentsatzVomEntgelt = BigDecimal.valueOf(100000, 3); // 100%
				zwischenfreibetrag = freibetrag.subtract(vp.getResult());
				vp.setResult(BigDecimal.ZERO);
			} else {
				result = freibetrag;
				prozentsatzVomEntgelt = freibetrag.divide(vp.getResult(), 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(3);
				vp.setResult(vp.getResult().subtract(freibetrag));
				zwischenfreibetrag = BigDecimal.ZERO;
			}
			// Must follow setResult, since the follow-ups copy the already reduced result.
			modifiziereFolgen(vp);
			if (isLfd)
				callib.setFreibetragAktivRenteLfd(zwischenfreibetrag);
			else
				callib.setFreibetragAktivRenteSBZ(zwischenfreibetrag);
			
			callib.percentage(prozentsatzVomEntgelt);
		}
		return result;
	}
	
	private void modifiziereFolgen(ValuePosition vp) throws BusinessDomainException {
		ValuePosition[] folgen = wplib.getFolgen(vp);
		for  (ValuePosition folge : folgen) {
			// Only follow-ups with a key above 210000 take the new result; the others are left as
			// they are.
			if (folge.getValueType().getValueTypeKey() > 210000) {
				folge.setResult(vp.getResult());
			}
		}
	}


	/**
	 * True as soon as any position in vp's genesis/follow chain has key 102550 or 102580; false
	 * for an empty chain.
	 */
	private boolean isAnfindung(ValuePosition vp) throws BusinessDomainException {
		ValuePosition[] folgen = wplib.genesisUndFolgen(vp);
		for  (ValuePosition folge : folgen) {
			if (folge.getValueType().getValueTypeKey() == 102550 || folge.getValueType().getValueTypeKey() == 102580) {
				return true;
			}
		}
		return false;
	}
}
