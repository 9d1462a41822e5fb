package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.NetWageGrossWageCalculationCase;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The value positions of one calculation in their processing order. Positions are looked up by
 * value type key, by their effective and validity periods and by their origin (parent, genesis).
 * An open end (null) of a position's period counts as the maximum date.
 */
public class ValuePositionHistory {

	/** Orientation mark of a consequence that leads to a one-time payment (EGA). */
	private static final String ORIENTATION_EGA = "EGA";

	/**
	 * Holds the positions in processing order. Insertions in applyConsequences and sort() change
	 * that order, and getAll() hands out this same list.
	 */
	private final List<ValuePosition> mAll = new ArrayList<>();

	public ValuePositionHistory(ValuePosition... positions) {
		if (positions != null) {
			for (ValuePosition each : positions) {
				mAll.add(each);
			}
		}
	}

	/**
	 * Applies the consequences of the position's value type: each consequence value type gets a
	 * position (the one already derived from this position in the history, or a new one placed
	 * right after it) that takes over the amounts of the position as the consequence says.
	 */
	public void addConsequenceOfValueType(ValuePosition position, CalculationCase calculationCase) throws BusinessDomainException {
		applyConsequences(position);
	}

	public void addConsequenceOfValueType(ValuePosition position, NetWageGrossWageCalculationCase calculationCase) throws BusinessDomainException {
		applyConsequences(position);
	}

	/**
	 * Shared by both addConsequenceOfValueType overloads. The calculation case is not used.
	 */
	private void applyConsequences(ValuePosition position) throws BusinessDomainException {
		ConsequenceOfValueType[] covts = position.getValueType()
				.getValueTypeTP(position.getEffectiveFrom(), position.getValidFrom()).getAllConsequenceOfValueType();
		// New consequences go directly behind their position, so they are processed after it and
		// before the positions that followed it.
		int insertAt = getIndex(position) + 1;
		for (ConsequenceOfValueType covt : covts) {
			ValueType target = covt.getConsequenceOfValueType();
			if (target == null) continue;
			ValuePosition consequence = null;
			// Only direct children of the position are searched, matched by value type key.
			// Applying the consequences again reuses an existing consequence instead of adding a
			// second one.
			for (ValuePosition each : getItemsOfParent(position)) {
				if (each.getValueType().getValueTypeKey() == target.getValueTypeKey()) {
					consequence = each;
					break;
				}
			}
			if (consequence == null) {
				// the position's own rule of derivation: parent and genesis by the ranking number
				// of its value type and the category of the consequence; none where the interval
				// of the consequence's value type excludes the month
				consequence = position.create(target);
				if (consequence == null) continue;
				// A new consequence takes over both periods of its position and starts with all
				// amounts at zero. Only interpretationConsequence below gives it values.
				consequence.setEffectiveFrom(position.getEffectiveFrom());
				consequence.setEffectiveUntil(position.getEffectiveUntil());
				consequence.setValidFrom(position.getValidFrom());
				consequence.setValidUntil(position.getValidUntil());
				consequence.setFactor1(BigDecimal.ZERO);
				consequence.setFactor2(BigDecimal.ZERO);
				consequence.setResult(BigDecimal.ZERO);
				consequence.setPercentage(BigDecimal.ZERO);
				consequence.setPerformanceFactor(BigDecimal.ZERO);
				// Cost center and cost unit are inherited from the position.
				consequence.setCostCenter(position.getCostCenter());
				consequence.setCostUnit(position.getCostUnit());
				// Keeps the index inside the list. An index that has gone out of range falls back
				// to appending at the end.
				if (insertAt < 0 || insertAt > mAll.size()) insertAt = mAll.size();
				// The post-increment places several new consequences behind one another, in the
				// order of the consequence array.
				mAll.add(insertAt++, consequence);
			}
			// This runs for found and new consequences alike, so an existing consequence is
			// interpreted again from the current position.
			consequence.interpretationConsequence(position, covt);
		}
	}

	public void addItem(ValuePosition position) {
		// the calculation case adds carried-over positions (99992) only where one exists: null adds nothing
		if (position != null) {
			mAll.add(position);
		}
	}

	public void removeItem(ValuePosition position) {
		mAll.remove(position);
	}

	public List<ValuePosition> getAll() {
		return mAll;
	}

	public int getSize() {
		return mAll.size();
	}

	/** The index of the position in the history, -1 if it is not in it. */
	public int getIndex(ValuePosition position) {
		for (int i = 0; i < mAll.size(); i++) {
			// Compares by identity. A separately loaded instance with the same object id is not
			// found.
			if (mAll.get(i) == position) return i;
		}
		return -1;
	}

	public ValuePosition getItem(int index) {
		return mAll.get(index);
	}

	/**
	 * The first position of the value type that covers both time points; none found is a history
	 * exception (FrameWorkExceptionMapper.isHistoryException).
	 */
	public ValuePosition getItem(int valueTypeKey, Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		ValuePosition[] found = getItems(valueTypeKey, effectiveTimePoint, validTimePoint);
		// With several matches, the one earliest in history order wins.
		if (found.length == 0) {
			throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(String.valueOf(valueTypeKey), effectiveTimePoint, validTimePoint);
		}
		return found[0];
	}

	/** As getItem(int, Date, Date), restricted to positions derived from the parent. */
	public ValuePosition getItem(int valueTypeKey, Date effectiveTimePoint, Date validTimePoint, PersistentObject parent) throws BusinessDomainException {
		for (ValuePosition each : getItems(valueTypeKey, effectiveTimePoint, validTimePoint)) {
			// The parent may be a separately loaded instance, so the object id counts as well as
			// identity.
			if (each.getParentObject() == parent || sameObject(each.getParentObject(), parent)) return each;
		}
		throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(String.valueOf(valueTypeKey), effectiveTimePoint, validTimePoint);
	}

	/** The positions whose periods cover the effective and the valid time point. */
	public ValuePosition[] getItems(Date effectiveTimePoint, Date validTimePoint) {
		return select(mAll.size(), vp -> covers(vp.getEffectiveFrom(), vp.getEffectiveUntil(), effectiveTimePoint)
				&& covers(vp.getValidFrom(), vp.getValidUntil(), validTimePoint));
	}

	/** The positions whose effective and validity periods overlap the given ones. */
	public ValuePosition[] getItems(Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil) {
		// The last index, so every position is searched.
		return getItems(effectiveFrom, effectiveUntil, validFrom, validUntil, mAll.size() - 1);
	}

	/** As getItems(Date, Date, Date, Date), among the positions up to the index (inclusive). */
	public ValuePosition[] getItems(Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil, int upToIndex) {
		// upToIndex is inclusive. A negative value gives an empty result, and one beyond the end
		// is capped by select.
		return select(upToIndex + 1, vp -> overlaps(vp.getEffectiveFrom(), vp.getEffectiveUntil(), effectiveFrom, effectiveUntil)
				&& overlaps(vp.getValidFrom(), vp.getValidUntil(), validFrom, validUntil));
	}

	/** The positions derived (directly or further down) from the origin object. */
	public ValuePosition[] getItems(PersistentObject genesis) {
		return select(mAll.size(), vp -> sameObject(vp.getGenesisOfParentObjects(), genesis));
	}

	/** The positions of the category derived from the origin object. */
	public ValuePosition[] getItems(CategoryEnum category, PersistentObject genesis) throws BusinessDomainException {
		List<ValuePosition> result = new ArrayList<>();
		for (ValuePosition each : getItems(genesis)) {
			if (isOfCategory(each, category)) result.add(each);
		}
		return result.toArray(new ValuePosition[0]);
	}

	/** The positions of the category whose periods cover the effective and the valid time point. */
	public ValuePosition[] getItemsInside(CategoryEnum category, Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		List<ValuePosition> result = new ArrayList<>();
		for (ValuePosition each : getItems(effectiveTimePoint, validTimePoint)) {
			if (isOfCategory(each, category)) result.add(each);
		}
		return result.toArray(new ValuePosition[0]);
	}

	/** The category of the position's value type, read at the position's own time points. */
	private static boolean isOfCategory(ValuePosition vp, CategoryEnum category) throws BusinessDomainException {
		return vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).getValueTypeFoundation()
				.getGeneral().getCategory() == category;
	}

	/** The positions whose origin is the given position. */
	public ValuePosition[] getItems(ValuePosition genesis) {
		// The cast picks the PersistentObject overload, which matches on genesis and not on
		// parent.
		return getItems((PersistentObject) genesis);
	}

	public ValuePosition[] getItems(int valueTypeKey) {
		return select(mAll.size(), vp -> vp.getValueType().getValueTypeKey() == valueTypeKey);
	}

	public ValuePosition[] getItems(int valueTypeKey, Date effectiveTimePoint, Date validTimePoint) {
		return select(mAll.size(), vp -> vp.getValueType().getValueTypeKey() == valueTypeKey
				&& covers(vp.getEffectiveFrom(), vp.getEffectiveUntil(), effectiveTimePoint)
				&& covers(vp.getValidFrom(), vp.getValidUntil(), validTimePoint));
	}

	/** Positions of the value type effective at the time point whose validity overlaps validFrom..validUntil. */
	public ValuePosition[] getItems(int valueTypeKey, Date effectiveTimePoint, Date validFrom, Date validUntil) {
		return select(mAll.size(), vp -> vp.getValueType().getValueTypeKey() == valueTypeKey
				&& covers(vp.getEffectiveFrom(), vp.getEffectiveUntil(), effectiveTimePoint)
				&& overlaps(vp.getValidFrom(), vp.getValidUntil(), validFrom, validUntil));
	}

	public ValuePosition[] getItems(int[] valueTypeKeys) {
		return select(mAll.size(), vp -> {
			int key = vp.getValueType().getValueTypeKey();
			for (int each : valueTypeKeys) {
				if (each == key) return true;
			}
			return false;
		});
	}

	/**
	 * The position followed by every position derived from it, in history order. Origins loaded
	 * from the database are separate instances, so they are matched by object id.
	 */
	public ValuePosition[] getItemsForReports(ValuePosition position) {
		List<ValuePosition> result = new ArrayList<>();
		// The position comes first even when it is not part of the history.
		result.add(position);
		for (ValuePosition each : mAll) {
			if (each != position && (sameObject(each.getParentObject(), position) || sameObject(each.getGenesisOfParentObjects(), position)
					|| sameObject(each.getRootGenesisOfParentObjects(), position))) {
				result.add(each);
			}
		}
		return result.toArray(new ValuePosition[0]);
	}

	/**
	 * The positions of the given effective and validity ranges (a calculation month): those whose
	 * effective and validity periods begin inside them. Positions stay open to the end (a monthly
	 * salary is valid until further notice), so only their start places them in a month.
	 */
	public ValuePosition[] getItemsInside(Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil) {
		// Each start is passed as both start and end, so only the start must fall in the range. A
		// position starting on day 10 with an open end counts for that month and for no later one.
		return select(mAll.size(), vp -> inside(vp.getEffectiveFrom(), vp.getEffectiveFrom(), effectiveFrom, effectiveUntil)
				&& inside(vp.getValidFrom(), vp.getValidFrom(), validFrom, validUntil));
	}

	/** The positions of the value type whose validity lies completely inside validFrom..validUntil. */
	public ValuePosition[] getItemsInside(int valueTypeKey, Date validFrom, Date validUntil) {
		return select(mAll.size(), vp -> vp.getValueType().getValueTypeKey() == valueTypeKey
				&& inside(vp.getValidFrom(), vp.getValidUntil(), validFrom, validUntil));
	}

	/** The positions whose parent is the given position (its direct consequences). */
	public ValuePosition[] getItemsOfParent(ValuePosition parent) {
		return select(mAll.size(), vp -> sameObject(vp.getParentObject(), parent));
	}

	/** The positions the user entered himself (not derived from another value position). */
	public ValuePosition[] getItemsOfUserValueTypes() {
		// A position with no parent, or with a parent that is not a value position, counts as
		// entered by the user.
		return select(mAll.size(), vp -> !(vp.getParentObject() instanceof ValuePosition));
	}

	/**
	 * The first position after startIndex with the value type whose periods overlap the given
	 * ones, or null.
	 */
	public ValuePosition getNextItemWithSameValuetype(int startIndex, ValueType valueType, Date effectiveFrom,
			Date effectiveUntil, Date validFrom, Date validUntil) {
		// Any startIndex below -1 still begins the search at the first position.
		for (int i = Math.max(0, startIndex + 1); i < mAll.size(); i++) {
			ValuePosition vp = mAll.get(i);
			if (vp.getValueType().getValueTypeKey() == valueType.getValueTypeKey()
					&& overlaps(vp.getEffectiveFrom(), vp.getEffectiveUntil(), effectiveFrom, effectiveUntil)
					&& overlaps(vp.getValidFrom(), vp.getValidUntil(), validFrom, validUntil)) {
				return vp;
			}
		}
		return null;
	}

	/**
	 * True when the orientation consequences show a value type that is not running contributory:
	 * it has none (no contribution orientation at all) or one marked as one-time payment (EGA).
	 */
	public static boolean isEgaOrNonContributory(ConsequenceOfValueType[] orientation) {
		// No orientation at all counts as non-contributory.
		if (orientation == null || orientation.length == 0) return true;
		for (ConsequenceOfValueType each : orientation) {
			// Trimmed so that a mark padded with blanks still matches.
			if (StringMapper.equal(StringMapper.toString(each.getForOrientation()).trim(), ORIENTATION_EGA)) return true;
		}
		return false;
	}

	/** Orders the positions by ranking number, then effective and valid start (stable). */
	public void sort() {
		// List.sort is stable, so positions equal in all three keys keep their relative order. A
		// null start sorts before every date.
		mAll.sort(Comparator.comparingInt(ValuePositionHistory::ranking)
				.thenComparing(ValuePosition::getEffectiveFrom, Comparator.nullsFirst(Comparator.naturalOrder()))
				.thenComparing(ValuePosition::getValidFrom, Comparator.nullsFirst(Comparator.naturalOrder())));
	}

	/**
	 * A Comparator cannot throw a checked exception, so the domain exception is rethrown as an
	 * application exception.
	 */
	private static int ranking(ValuePosition vp) {
		try {
			return vp.getRanking();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private ValuePosition[] select(int count, Predicate<ValuePosition> test) {
		List<ValuePosition> result = new ArrayList<>();
		// count may exceed the size, and only existing indexes are read.
		for (int i = 0; i < count && i < mAll.size(); i++) {
			if (test.test(mAll.get(i))) result.add(mAll.get(i));
		}
		return result.toArray(new ValuePosition[0]);
	}

	private static boolean sameObject(PersistentObject a, PersistentObject b) {
		if (a == b) return true;
		// Objects without an object id match only by identity. Two new positions are never the
		// same.
		return a != null && b != null && a.getObjectid() != null && a.getObjectid().equals(b.getObjectid());
	}

	private static Date end(Date until) {
		// An open end (null) counts as the maximum date.
		return until == null ? VDate.getDateMax() : until;
	}

	private static boolean covers(Date from, Date until, Date point) {
		// A null time point is covered by no position.
		return point != null && DateHelper.beforeOrEqual(from, point) && DateHelper.afterOrEqual(end(until), point);
	}

	private static boolean overlaps(Date from, Date until, Date rangeFrom, Date rangeUntil) {
		// Both ends are inclusive. A position ending on the last day of a month overlaps a range
		// that starts on that day.
		return DateHelper.beforeOrEqual(from, end(rangeUntil)) && DateHelper.afterOrEqual(end(until), rangeFrom);
	}

	private static boolean inside(Date from, Date until, Date rangeFrom, Date rangeUntil) {
		// The position's start must lie on or after rangeFrom, and its end on or before
		// rangeUntil. An open end on either side counts as the maximum date.
		return DateHelper.afterOrEqual(from, rangeFrom) && DateHelper.beforeOrEqual(end(until), end(rangeUntil));
	}
}
