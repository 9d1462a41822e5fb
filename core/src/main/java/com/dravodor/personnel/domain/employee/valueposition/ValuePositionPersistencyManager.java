package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import java.util.Date;
import java.util.List;

public class ValuePositionPersistencyManager {

	public static String delete(Criterion pCriterion0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.delete");
	}

	public static void delete(List<ValuePosition> pList0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.delete");
	}

	public static void delete(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.delete");
	}

	public static boolean exists(Criterion pCriterion0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.exists");
	}

	public static ValuePosition[] getValuePositions(Object pObject0, Conjunction pConjunction1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.getValuePositions");
	}

	public static ValuePosition[] getValuePositions(Order[] pOrder0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.getValuePositions");
	}

	public static void limitedforEffectiveness(List<ValuePosition> pList0, Date pDate1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.limitedforEffectiveness");
	}

	public static String limitedforEffectivenessAndValidness(List<ValuePosition> pList0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.limitedforEffectivenessAndValidness");
	}

	public static void limitedforValidness(List<ValuePosition> pList0, Date pDate1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.limitedforValidness");
	}

	public static void load(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.load");
	}

	public static ValuePosition[] query(Object pObject0, Conjunction pConjunction1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.query");
	}

	public static String query(Object pObject0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.query");
	}

	public static ValuePosition[] query(Order[] pOrder0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.query");
	}

	public static ValuePosition[] queryWithOutSort(Conjunction pConjunction0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.queryWithOutSort");
	}

	public static ValuePosition[] queryWithOutSort(Criterion pCriterion0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.queryWithOutSort");
	}

	public static void save(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionPersistencyManager.save");
	}
}
