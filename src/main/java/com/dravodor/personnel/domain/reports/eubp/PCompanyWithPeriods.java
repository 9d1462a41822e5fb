/*
 * Pairs a company with the Betriebsnummer from its first registration in Mandanten and with the
 * periods gathered for it there. Mandanten orders these entries by company key when it picks a
 * mandant or searches for a DEUV sender.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

public class PCompanyWithPeriods implements IWithPeriods {

    private final PCompany mPCompany;

    private final String mBetriebsnummer;

    private final Periods mPeriods = new Periods();

    public PCompanyWithPeriods(PCompany pCompany, String betriebsnummer) {
        mPCompany = pCompany;
        mBetriebsnummer = betriebsnummer;
    }

    public void addPeriod(Period period) {
        mPeriods.add(period);
    }

    public PCompany getPCompany() {
        return mPCompany;
    }

    public String getBetriebsnummer() {
        return mBetriebsnummer;
    }

    @Override
    public Periods getPeriods() {
        return mPeriods;
    }

    @Override
    public String toString() {
        // Joins company key, Betriebsnummer and the string form of the periods with single spaces.
        return mPCompany.getPCompanyKey() + " " + mBetriebsnummer + " " + mPeriods;
    }

}
