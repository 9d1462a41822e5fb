package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.NetWageGrossWageCalculationCase;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.List;

public class ValuePositionHistory {

	private List<ValuePosition> mAll;
	private ValuePosition[] mItemsOfUserValueTypes;
	private int mSize;

	public void addConsequenceOfValueType(ValuePosition pValuePosition0, CalculationCase pCalculationCase1) {
		throw new UnsupportedOperationException("ValuePositionHistory.addConsequenceOfValueType");
	}

	public void addConsequenceOfValueType(ValuePosition pValuePosition0, NetWageGrossWageCalculationCase pNetWageGrossWageCalculationCase1) {
		throw new UnsupportedOperationException("ValuePositionHistory.addConsequenceOfValueType");
	}

	public static void addItem(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.addItem");
	}

	public List<ValuePosition> getAll() {
		return mAll;
	}

	public static int getIndex(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getIndex");
	}

	public ValuePosition getItem(int pInt0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItem");
	}

	public static ValuePosition getItem(int pInt0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItem");
	}

	public static ValuePosition getItem(int pInt0, Date pDate1, Date pDate2, PersistentObject pPersistentObject3) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItem");
	}

	public ValuePosition[] getItems(Date pDate0, Date pDate1) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(Date pDate0, Date pDate1, Date pDate2, Date pDate3) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(Date pDate0, Date pDate1, Date pDate2, Date pDate3, int pInt4) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(PersistentObject pPersistentObject0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public ValuePosition[] getItems(int pInt0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(int pInt0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public static ValuePosition[] getItems(int pInt0, Date pDate1, Date pDate2, Date pDate3) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public ValuePosition[] getItems(int[] pInt0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItems");
	}

	public ValuePosition[] getItemsForReports(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItemsForReports");
	}

	public ValuePosition[] getItemsInside(Date pDate0, Date pDate1, Date pDate2, Date pDate3) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItemsInside");
	}

	public static ValuePosition[] getItemsInside(int pInt0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItemsInside");
	}

	public static ValuePosition[] getItemsOfParent(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.getItemsOfParent");
	}

	public ValuePosition[] getItemsOfUserValueTypes() {
		return mItemsOfUserValueTypes;
	}

	public static ValuePosition getNextItemWithSameValuetype(int pInt0, ValueType pValueType1, Date pDate2, Date pDate3, Date pDate4, Date pDate5) {
		throw new UnsupportedOperationException("ValuePositionHistory.getNextItemWithSameValuetype");
	}

	public int getSize() {
		return mSize;
	}

	public static boolean isEgaOrNonContributory(ConsequenceOfValueType[] pConsequenceOfValueType0) {
		throw new UnsupportedOperationException("ValuePositionHistory.isEgaOrNonContributory");
	}

	public static void removeItem(ValuePosition pValuePosition0) {
		throw new UnsupportedOperationException("ValuePositionHistory.removeItem");
	}

	public static void sort() {
		throw new UnsupportedOperationException("ValuePositionHistory.sort");
	}
}
