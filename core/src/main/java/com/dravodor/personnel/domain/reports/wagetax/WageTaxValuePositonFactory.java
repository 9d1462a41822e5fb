package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxEnum;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxPerEmployeeReportDataSource;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;

/**
 * Books the value positions of a wage tax bean into the lines of the wage tax return, in the form
 * valid before 2007. The later forms are subclasses that differ in the lines of the church tax
 * (first denomination line, previous/earlier year parts) and in what else they book.
 * <p>
 * Value types (those of the payroll): 110510/110610/110630 taxable gross pay, 2205xx-2206xx wage
 * tax, 2235xx-2236xx solidarity surcharge, 2265xx-2266xx church tax of the employee, 2275xx-2276xx
 * church tax of the spouse, 250510/250610 chamber contribution Bremen/Saarland, 760100-760130 annual
 * wage tax adjustment (wage tax, solidarity surcharge, church tax employee/spouse), 760500 paid child
 * benefit, 145515/145516 bAV subsidy, 102590 energy price allowance.
 */
public class WageTaxValuePositonFactory {

	/** Denomination codes of the tax row: 1 protestant, 2 catholic, higher codes the others. */
	private static final String[] DENOMINATIONS = { "", "ev", "rk", "ak", "fr", "is", "jd", "lt", "rf", "fg", "fm" };

	/**
	 * Books the current year only, without the energy price allowance. A non-empty
	 * kammerbeitragOidPlant limits chamber contributions to that plant.
	 */
	public void run(WageTaxPerEmployeeReportDataSource dataSource, WageTaxEmployeeBean eWT, String[] valueTypeNumbers,
			String kammerbeitragOidPlant) {
		book(eWT, kammerbeitragOidPlant, false, WageTaxEnum.WTE_AKTUELLES_JAHR);
	}

	/** Line of the first denomination (protestant church tax); the others follow. */
	protected int firstChurchTaxLine() {
		return 25;
	}

	/** Whether amounts for the previous and earlier years go into lines of their own. */
	protected boolean withYearClasses() {
		return false;
	}

	/**
	 * Books every value position of the bean. Positions not yet sorted into year classes count as
	 * defaultClass. Chamber contributions are only booked into a chamber contribution bean (of the
	 * filtered plant, if a plant is filtered); the energy price allowance only with energyPriceAllowance.
	 */
	protected void book(WageTaxEmployeeBean eWT, String kammerbeitragOidPlant, boolean energyPriceAllowance,
			WageTaxEnum defaultClass) {
		// When the bean is not distinguished, only defaultClass gets the flat list and every other
		// class gets none. Each position is therefore booked exactly once.
		for (WageTaxEnum yearClass : WageTaxEnum.values()) {
			Iterable<ValuepositionContainer> positions = eWT.isDistinguished() ? eWT.getValuePositions(yearClass)
					: (yearClass == defaultClass ? eWT.getValuePositionli() : java.util.Collections.emptyList());
			// Without year classes, amounts of every class go into the current-year lines.
			WageTaxEnum target = withYearClasses() ? yearClass : WageTaxEnum.WTE_AKTUELLES_JAHR;
			for (ValuepositionContainer vp : positions) {
				bookPosition(eWT, vp, target, kammerbeitragOidPlant, energyPriceAllowance);
			}
		}
		// Texts are set after booking, and only where a line has no text yet.
		setTexts(eWT);
	}

	protected void bookPosition(WageTaxEmployeeBean eWT, ValuepositionContainer vp, WageTaxEnum yearClass,
			String kammerbeitragOidPlant, boolean energyPriceAllowance) {
		// Results are added with their sign, so negative positions reduce the lines.
		BigDecimal r = vp.results;
		switch (vp.valuetypenumber) {
		case 110510:
		case 110610:
		case 110630:
			eWT.setSteuerPflichtigesBrutto(eWT.getSteuerPflichtigesBrutto().add(r));
			break;
		case 220510:
		case 220610:
		case 220620:
		case 220630:
			addLSt(eWT, yearClass, r);
			break;
		case 223510:
		case 223610:
		case 223620:
		case 223630:
			addSolZ(eWT, yearClass, r);
			break;
		case 226510:
		case 226610:
		case 226620:
		case 226630:
			addChurchTax(eWT, eWT.getChurchTaxEE(), yearClass, r);
			break;
		case 227510:
		case 227610:
		case 227620:
		case 227630:
			addChurchTax(eWT, eWT.getChurchTaxSpouse(), yearClass, r);
			break;
		case 250510:
		case 250610:
			// A null or empty plant filter books chamber contributions of every plant, but only
			// for beans marked as liable.
			if (eWT.isKammerbeitrag() && (kammerbeitragOidPlant == null || kammerbeitragOidPlant.isEmpty()
					|| kammerbeitragOidPlant.equals(eWT.getOidPlant()))) {
				eWT.setFIELD_z_33(eWT.getFIELD_z_33().add(r));
			}
			break;
		case 760100:
			// An annual adjustment of 120 lowers both the adjustment total and the matching tax
			// line by 120.
			eWT.setFIELD_LStJA_gesamt(eWT.getFIELD_LStJA_gesamt().subtract(r));
			addLSt(eWT, yearClass, r.negate());
			break;
		case 760110:
			eWT.setFIELD_LStJA_gesamt(eWT.getFIELD_LStJA_gesamt().subtract(r));
			addSolZ(eWT, yearClass, r.negate());
			break;
		case 760120:
			eWT.setFIELD_LStJA_gesamt(eWT.getFIELD_LStJA_gesamt().subtract(r));
			addChurchTax(eWT, eWT.getChurchTaxEE(), yearClass, r.negate());
			break;
		case 760130:
			eWT.setFIELD_LStJA_gesamt(eWT.getFIELD_LStJA_gesamt().subtract(r));
			addChurchTax(eWT, eWT.getChurchTaxSpouse(), yearClass, r.negate());
			break;
		case 760500:
			eWT.setFIELD_KG(eWT.getFIELD_KG().add(r));
			break;
		case 145515:
		case 145516:
			eWT.setFIELD_foerderbetragBAV(eWT.getFIELD_foerderbetragBAV().add(r));
			break;
		case 102590:
			if (energyPriceAllowance) {
				eWT.setFIELD_Energiepreispauschale(eWT.getFIELD_Energiepreispauschale().add(r));
			}
			break;
		// Every other value type is ignored.
		default:
			break;
		}
	}

	private static void addLSt(WageTaxEmployeeBean eWT, WageTaxEnum yearClass, BigDecimal r) {
		switch (yearClass) {
		case WTE_VORJAHR:
			eWT.setFIELD_LSt_VJ(eWT.getFIELD_LSt_VJ().add(r));
			break;
		case WTE_FRUEHERE_JAHRE:
			eWT.setFIELD_LSt_FJ(eWT.getFIELD_LSt_FJ().add(r));
			break;
		// The current year and any other year class land here.
		default:
			eWT.setFIELD_LSt(eWT.getFIELD_LSt().add(r));
		}
	}

	private static void addSolZ(WageTaxEmployeeBean eWT, WageTaxEnum yearClass, BigDecimal r) {
		switch (yearClass) {
		case WTE_VORJAHR:
			eWT.setFIELD_SolZ_VJ(eWT.getFIELD_SolZ_VJ().add(r));
			break;
		case WTE_FRUEHERE_JAHRE:
			eWT.setFIELD_SolZ_FJ(eWT.getFIELD_SolZ_FJ().add(r));
			break;
		default:
			eWT.setFIELD_SolZ(eWT.getFIELD_SolZ().add(r));
		}
	}

	/** The line of a denomination; codes beyond the last line share the last one (line 32). */
	protected int churchTaxLine(int denomination) {
		return Math.min(firstChurchTaxLine() + denomination - 1, 32);
	}

	private void addChurchTax(WageTaxEmployeeBean eWT, int denomination, WageTaxEnum yearClass, BigDecimal r) {
		// A code of 0 or less means no church tax, so nothing is booked.
		if (denomination <= 0) {
			return;
		}
		int line = churchTaxLine(denomination);
		if (line == 24 || line == 25) {
			if (line == 24) {
				eWT.setFIELD_z_24(eWT.getFIELD_z_24().add(r));
			} else {
				eWT.setFIELD_z_25(eWT.getFIELD_z_25().add(r));
			}
			return;
		}
		String suffix = yearClass == WageTaxEnum.WTE_VORJAHR ? "_VJ"
				: (yearClass == WageTaxEnum.WTE_FRUEHERE_JAHRE ? "_FJ" : "");
		try {
			// The bean needs a getter and a setter for every reachable line and suffix. A missing
			// one surfaces as an IllegalStateException while booking.
			java.lang.reflect.Method getter = WageTaxEmployeeBean.class.getMethod("getFIELD_z_" + line + suffix);
			java.lang.reflect.Method setter = WageTaxEmployeeBean.class.getMethod("setFIELD_z_" + line + suffix,
					BigDecimal.class);
			// The getter must not return null, or the add throws.
			setter.invoke(eWT, ((BigDecimal) getter.invoke(eWT)).add(r));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Texts and Kennzahlen of the church tax lines: denomination and the return's number (61 ...). */
	protected void setTexts(WageTaxEmployeeBean eWT) {
		eWT.setFIELD_pausch_nach37_text("Pauschale Lohnsteuer nach \u00a7 37b EStG");
		eWT.setFIELD_pausch_nach37_nr("41");
		eWT.setFIELD_z_24_text("Pauschale Kirchensteuer");
		eWT.setFIELD_z_24_nr("47");
		for (int denomination = 1; denomination < DENOMINATIONS.length; denomination++) {
			int line = churchTaxLine(denomination);
			String text = "Kirchensteuer " + DENOMINATIONS[denomination];
			// Code 1 gets 61, code 2 gets 62, and so on.
			String nr = Integer.toString(60 + denomination);
			try {
				String current = (String) WageTaxEmployeeBean.class.getMethod("getFIELD_z_" + line + "_text").invoke(eWT);
				if (current == null) {
					WageTaxEmployeeBean.class.getMethod("setFIELD_z_" + line + "_text", String.class).invoke(eWT, text);
					WageTaxEmployeeBean.class.getMethod("setFIELD_z_" + line + "_nr", String.class).invoke(eWT, nr);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		if (eWT.isKammerbeitrag()) {
			eWT.setFIELD_z_33_text("Kammerbeitrag");
		}
	}
}
