/*
 * Declares no members; only the default constructor is available.
 */
package com.dravodor.personnel.domain.evaluation.formula;

public class BewertungWertguthabenFormula {
}
