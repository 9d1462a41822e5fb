/*
 * Pairs one employee with the Betriebsnummer given when it was first registered in Mandanten and
 * with the periods collected for it there; Mandanten fills the entry through addPeriod and reads
 * its periods when listing the employees for a date.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

public class EmployeeWithPeriods implements IWithPeriods {

    private final Employee mEmployee;

    private final String mBetriebsnummer;

    private final Periods mPeriods = new Periods();

    public EmployeeWithPeriods(Employee employee, String betriebsnummer) {
        mEmployee = employee;
        mBetriebsnummer = betriebsnummer;
    }

    public void addPeriod(Period period) {
        mPeriods.add(period);
    }

    public Employee getEmployee() {
        return mEmployee;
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
        // Joins personnel number, Betriebsnummer and the string form of the periods with single
        // spaces.
        return mEmployee.getPersonnelnumber() + " " + mBetriebsnummer + " " + mPeriods;
    }

}
