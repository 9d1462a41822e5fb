/*
 * Declares single-row access to CALCULATIONCASE_T: create, update, delete and lookup by object id,
 * with no Criterion query.
 */
package com.dravodor.personnel.persistency.calculation.calculationcase;

public interface ICalculationcaseDao {
	CalculationcaseContainer getInitializedInstance();

	CalculationcaseContainer insert(String user, CalculationcaseContainer container);

	CalculationcaseContainer update(String user, CalculationcaseContainer container);

	void delete(String user, String objectid, int version);

	CalculationcaseContainer getRowByObjectID(String objectid);
}
