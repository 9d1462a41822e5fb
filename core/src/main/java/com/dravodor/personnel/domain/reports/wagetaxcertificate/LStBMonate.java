package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The tax attributes (ELStAM) of one certificate, one {@link LStBMonat} from each day they change
 * on, in date order. The months are not saved by themselves: the certificate that takes them over
 * makes them saveable.
 */
public class LStBMonate {

	/** the church tax code of the certificate for no denomination (see getKonfession) */
	private static final String KEINE_KONFESSION = "--";

	/**
	 * Date order holds only if callers add in ascending date. getLStBMonate returns this list
	 * itself.
	 */
	private final List<LStBMonat> mLStBMonate = new ArrayList<LStBMonat>();

	/** The attributes carried forward from an earlier employment of the year, from its start on. */
	public List add(EECarriedForwardOfEntry eECarriedForwardOfEntry, Date date) {
		// A carried-forward month is always added, never compared with the previous one. Factor,
		// children, allowances and the spouse's church tax stay unset. Both confession codes are
		// "--".
		LStBMonat monat = LStBMonat.createUnsaved();
		monat.setElstamGueltigAb(eECarriedForwardOfEntry.getEmploymentFrom());
		monat.setSteuerklasse(eECarriedForwardOfEntry.getTaxBracket());
		monat.setKiStAbzugChurchTax(eECarriedForwardOfEntry.getTypeOfChurchTaxEmployee());
		monat.setKiStAbzugKonfession(KEINE_KONFESSION);
		monat.setKiStAbzugEhegatteKonfession(KEINE_KONFESSION);
		mLStBMonate.add(monat);
		return mLStBMonate;
	}

	/**
	 * The attributes of a tax row from gueltigAb on. A row whose attributes equal those of the last
	 * month (e.g. only the tax office changed) adds nothing.
	 */
	public List<LStBMonat> add(TaxContainer tax, Date gueltigAb) {
		LStBMonat monat = LStBMonat.createUnsaved();
		monat.setElstamGueltigAb(gueltigAb);
		monat.setSteuerklasse(tax.taxbracket);
		monat.setFaktor(tax.percentagesplit);
		monat.setKinder(tax.childrelief);
		monat.setKiStAbzugChurchTax(toChurchTaxEnum(tax.churchtaxee));
		monat.setKiStAbzugEhegatteChurchTax(toChurchTaxEnum(tax.churchtaxspouse));
		monat.setKiStAbzugKonfession(getKonfession(tax.churchtaxee));
		monat.setKiStAbzugEhegatteKonfession(getKonfession(tax.churchtaxspouse));
		monat.setSteuerfreibetragJahr(tax.freeallowanceyy);
		monat.setSteuerfreibetragMonat(tax.freeallowancemm);
		monat.setSteuerfreibetragWoche(tax.freeallowanceweekly);
		monat.setSteuerfreibetragTag(tax.freeallowancedaily);
		monat.setHinzurechnungsbetragJahr(tax.addamountyy);
		monat.setHinzurechnungsbetragMonat(tax.addamountmm);
		monat.setHinzurechnungsbetragWoche(tax.addamountweekly);
		monat.setHinzurechnungsbetragTag(tax.addamountdaily);
		// Only the immediately preceding month is compared, so attributes A, B, A give three
		// months. Weekly and daily allowances and the church tax constants are not compared, so a
		// row differing only there is dropped.
		if (mLStBMonate.isEmpty() || !isSame(mLStBMonate.get(mLStBMonate.size() - 1), monat)) {
			mLStBMonate.add(monat);
		}
		return mLStBMonate;
	}

	public List<LStBMonat> getLStBMonate() {
		return mLStBMonate;
	}

	/** The church tax code of a church-tax key ("--" none, "" unknown): the ELStAM code that names its ChurchTaxEnum constant. */
	public static String getKonfession(int churchTax) {
		ChurchTaxEnum value = toChurchTaxEnum(churchTax);
		// Key 0 gives "--" whatever the enum holds. A key outside the enum gives "". Otherwise the
		// result is characters 4 and 5 of the constant name, so a name shorter than six characters
		// throws StringIndexOutOfBoundsException.
		return churchTax == 0 ? KEINE_KONFESSION : value == null ? "" : value.name().substring(4, 6);
	}

	private static ChurchTaxEnum toChurchTaxEnum(int churchTax) {
		// A negative or too large key gives null, and from_int is never called with it.
		return churchTax >= 0 && churchTax < ChurchTaxEnum.values().length ? ChurchTaxEnum.from_int(churchTax) : null;
	}

	private static boolean isSame(LStBMonat a, LStBMonat b) {
		// The confession codes are never null here, because both add methods set them.
		return a.getSteuerklasse() == b.getSteuerklasse() && equal(a.getFaktor(), b.getFaktor()) && equal(a.getKinder(), b.getKinder())
				&& a.getKiStAbzugKonfession().equals(b.getKiStAbzugKonfession())
				&& a.getKiStAbzugEhegatteKonfession().equals(b.getKiStAbzugEhegatteKonfession())
				&& equal(a.getSteuerfreibetragJahr(), b.getSteuerfreibetragJahr()) && equal(a.getSteuerfreibetragMonat(), b.getSteuerfreibetragMonat())
				&& equal(a.getHinzurechnungsbetragJahr(), b.getHinzurechnungsbetragJahr())
				&& equal(a.getHinzurechnungsbetragMonat(), b.getHinzurechnungsbetragMonat());
	}

	private static boolean equal(BigDecimal a, BigDecimal b) {
		// compareTo makes 0.5 and 0.50 equal. Two nulls are equal; one null never equals a number.
		return a == null || b == null ? a == b : a.compareTo(b) == 0;
	}

}
