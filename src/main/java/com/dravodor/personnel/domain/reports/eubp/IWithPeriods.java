/*
 * Shared view that lets Mandanten cut the periods of company, plant and place entries with one
 * generic loop.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.framework.Periods;

public interface IWithPeriods {

    Periods getPeriods();

}
