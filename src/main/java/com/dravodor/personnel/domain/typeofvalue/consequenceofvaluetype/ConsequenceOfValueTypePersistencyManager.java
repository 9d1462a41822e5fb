/*
 * Reads and writes ConsequenceOfValueType objects through a DAO for ConsequencevtContainer rows.
 * The two query methods and load turn rows into domain objects, and save and delete send changes
 * back with the session's user code. fillConsequenceOfValueType and fillContainer are the mapping
 * pair between the two shapes. One resolves object ids to ValueTypeTP and ValueType and converts
 * int columns to enums, and the other turns them back into ids and ints, so a new column needs an
 * entry in both. DAO failures are rethrown as the exception built by ExceptionMapper.
 */
package com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionCostCenterEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionCostUnitEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionFactor1EnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionFactor2EnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionPercentageEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionPerformanceFactorEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.BufferSelectionResultEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.ClassificationEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionCostCenterEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionCostUnitEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionFactor1EnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionFactor2EnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionPercentageEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionPerformanceFactorEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.DelivieredValueTypeSelectionResultEnumMapper;
import com.dravodor.personnel.persistency.typeofValue.consequencevt.ConsequencevtContainer;
import com.dravodor.personnel.persistency.typeofValue.consequencevt.IConsequencevtDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * All members are static, and every method works through the single DAO held in dao.
 */
public class ConsequenceOfValueTypePersistencyManager {

	/** will be initialized later. */
	private static IConsequencevtDao dao = null;

	static {
		// The DAO is looked up once, when the class is initialised, and is shared by every method.
		// If the lookup or the cast fails, initialisation of the class fails, and every later use
		// of the class fails with it.
		dao = (IConsequencevtDao) UtilitiesManager.getApplicationContext()
				.getBean("consequencevtDao");
	}

	/**
	 * Loads the rows matching filters in the given order and gives every result the same vttp. The
	 * consequence comes from each row's oidconsequencevt, and the row's own oidvaluetypetp is not
	 * used to build the object. readOnly is passed to every constructed object, and an empty row
	 * array gives an empty result array.
	 */
	public static ConsequenceOfValueType[] query(final Order[] sortierung,
			final Criterion filters, final ValueTypeTP vttp,
			final boolean readOnly) {
		try {
			final ConsequencevtContainer[] containers = dao.getRows(sortierung,
					filters);
			final ConsequenceOfValueType[] result = new ConsequenceOfValueType[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				result[i] = new ConsequenceOfValueType(vttp,
						ValueType
								.getValueType(containers[i].oidconsequencevt),
						readOnly);
				// The fill step copies metadata and data. It sets the value type TP or the
				// consequence itself only where they read back null, apart from the fixed
				// consequence handled there.
				fillConsequenceOfValueType(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Works like the other query, except that each object's ValueTypeTP is resolved from the row's
	 * own oidvaluetypetp, so rows with different value type TPs can appear in one result.
	 */
	public static ConsequenceOfValueType[] query(final Order[] sortierung,
			final Criterion filters, final boolean readOnly) {
		try {
			final ConsequencevtContainer[] containers = dao.getRows(sortierung,
					filters);
			final ConsequenceOfValueType[] result = new ConsequenceOfValueType[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				result[i] = new ConsequenceOfValueType(
						ValueTypeTP
								.getValueTypeTP(containers[i].oidvaluetypetp),
						ValueType
								.getValueType(containers[i].oidconsequencevt),
						readOnly);
				fillConsequenceOfValueType(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * load a consequence of value type into the instance.
	 * 
	 * @param covt
	 *            the consequence of value type to load.
	 */
	public static void load(final ConsequenceOfValueType covt) {
		ConsequencevtContainer container = null;
		try {
			// Only the DAO call sits in the try block. The not-found exception below is thrown
			// outside it, so the catch does not wrap it again as an application exception.
			container = dao.getRowByObjectID(covt.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null) {
			fillConsequenceOfValueType(covt, container);
		} else {
			// A missing row for the object id is reported with that id instead of leaving covt
			// unfilled.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(covt
					.getObjectid());
		}
	}

	/**
	 * save a consequence of value type.
	 * 
	 * @param covt
	 *            the consequence of value type to save.
	 */
	public static void save(final ConsequenceOfValueType covt) {
		// The container is filled before the try block. Any exception raised while filling, for
		// instance when the value type TP or the consequence is null, therefore reaches the caller
		// unwrapped.
		ConsequencevtContainer container = dao.getInitializedInstance();
		fillContainer(container, covt);
		try {
			// isNew chooses between insert and update; both return the stored container, whose
			// values replace the ones that were sent.
			if (covt.isNew()) {
				container = dao.insert(SessionContext.getInstance()
						.getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance()
						.getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The last user, object id, timestamp and version reported by the DAO are copied back so
		// covt matches the stored row; a later delete passes this version along.
		covt.setLastuser(container.getLastUserid());
		covt.setObjectid(container.getObjectid());
		covt.setTimestamp(container.getObjectTS());
		covt.setVersion(container.getVersion());
	}

	/**
	 * delete a consequence of value type.
	 * 
	 * @param covt
	 *            the consequence of value type to delete.
	 */
	public static void delete(final ConsequenceOfValueType covt) {
		// Passes the user code, the object id and the version that covt currently holds; covt
		// itself is not changed afterwards.
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(),
					covt.getObjectid(), covt.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies a row into covt. Metadata is always copied, the value type TP and consequence only
	 * where covt has none yet, and every option column goes through its enum mapper.
	 */
	public static void fillConsequenceOfValueType(
			final ConsequenceOfValueType covt,
			final ConsequencevtContainer container) {
		covt.setLastuser(container.getLastUserid());
		covt.setObjectid(container.getObjectid());
		covt.setTimestamp(container.getObjectTS());
		covt.setVersion(container.getVersion());
		// Objects built by the query methods can already hold their value type TP, so it is looked
		// up from the row only when missing.
		if(covt.getValueTypeTP() == null) {
			covt.setValueTypeTP(ValueTypeTP.getValueTypeTP(container.oidvaluetypetp));
		}
		// value type key 801185 always has value type 801025 as its consequence
		if(covt.getValueTypeTP().getValueType().getValueTypeKey() == 801185){
			covt.setConsequenceOfValueType(ValueType.getValueType(801025));
		}else{
			if(covt.getConsequenceOfValueType() == null) {
				covt.setConsequenceOfValueType(ValueType
						.getValueType(container.oidconsequencevt));
			}
		}
		// Each int column passes through its own enum mapper, and fillContainer uses the toInt
		// method of the same mappers, so the two methods must keep their pairs matched.
		covt.setData(new ConsequenceOfValueTypeData(
				container.fororientation, ClassificationEnumMapper
						.toClassificationEnum(container.forclassification),
				DelivieredValueTypeSelectionFactor1EnumMapper
						.toDelivieredValueTypeSelectionFactor1Enum(container.delivfactor1),
				DelivieredValueTypeSelectionFactor2EnumMapper
						.toDelivieredValueTypeSelectionFactor2Enum(container.delivfactor2),
				DelivieredValueTypeSelectionResultEnumMapper
						.toDelivieredValueTypeSelectionResultEnum(container.delivresult),
				DelivieredValueTypeSelectionPercentageEnumMapper
						.toDelivieredValueTypeSelectionPercentageEnum(container.delivpercentage),
				DelivieredValueTypeSelectionPerformanceFactorEnumMapper.toDelivieredValueTypeSelectionPerformanceFactorEnum(container.delivperformfactor),
				DelivieredValueTypeSelectionCostCenterEnumMapper
						.toDelivieredValueTypeSelectionCostCenterEnum(container.delivcostcenter),
				DelivieredValueTypeSelectionCostUnitEnumMapper.toDelivieredValueTypeSelectionCostUnitEnum(container.delivcostunit),
				BufferSelectionFactor1EnumMapper
						.toBufferSelectionFactor1Enum(container.bufferfactor1),
				BufferSelectionFactor2EnumMapper
						.toBufferSelectionFactor2Enum(container.bufferfactor2),
				BufferSelectionResultEnumMapper
						.toBufferSelectionResultEnum(container.bufferresult),
				BufferSelectionPercentageEnumMapper
						.toBufferSelectionPercentageEnum(container.bufferpercentage),
				BufferSelectionPerformanceFactorEnumMapper
						.toBufferSelectionPerformanceFactorEnum(container.bufferperforfactor),
				BufferSelectionCostCenterEnumMapper
						.toBufferSelectionCostCenterEnum(container.buffercostcenter),
				BufferSelectionCostUnitEnumMapper
						.toBufferSelectionCostUnitEnum(container.buffercostunit)));
	}

	/**
	 * Copies covt into a row for insert or update: metadata through setters, the two references as
	 * object ids and each enum option as an int. covt must hold a value type TP and a consequence,
	 * because their object ids are read without a null check.
	 */
	public static void fillContainer(
			final ConsequencevtContainer container,
			final ConsequenceOfValueType covt) {
		container.setObjectid(covt.getObjectid());
		container.setObjectTS(covt.getTimestamp());
		container.setLastUserid(covt.getLastuser());
		container.setVersion(covt.getVersion());
		container.oidvaluetypetp = covt.getValueTypeTP().getObjectid();
		container.oidconsequencevt = covt.getConsequenceOfValueType()
				.getObjectid();
		container.fororientation = covt.getForOrientation();
		container.forclassification = ClassificationEnumMapper
				.toInt(covt.getForClassification());
		container.delivfactor1 = DelivieredValueTypeSelectionFactor1EnumMapper
				.toInt(covt.getDelivieredFactor1());
		container.delivfactor2 = DelivieredValueTypeSelectionFactor2EnumMapper
				.toInt(covt.getDelivieredFactor2());
		container.delivresult = DelivieredValueTypeSelectionResultEnumMapper
				.toInt(covt.getDelivieredResult());
		container.delivpercentage = DelivieredValueTypeSelectionPercentageEnumMapper
				.toInt(covt.getDelivieredPercentage());
		container.delivperformfactor = DelivieredValueTypeSelectionPerformanceFactorEnumMapper.toInt(covt.getDelivieredPerformanceFactor());
		container.delivcostcenter = DelivieredValueTypeSelectionCostCenterEnumMapper
				.toInt(covt.getDelivieredCostCenter());
		container.delivcostunit = DelivieredValueTypeSelectionCostUnitEnumMapper
				.toInt(covt.getDelivieredCostUnit());
		container.bufferfactor1 = BufferSelectionFactor1EnumMapper.toInt(covt
				.getBufferFactor1());
		container.bufferfactor2 = BufferSelectionFactor2EnumMapper.toInt(covt
				.getBufferFactor2());
		container.bufferresult = BufferSelectionResultEnumMapper.toInt(covt
				.getBufferResult());
		container.bufferpercentage = BufferSelectionPercentageEnumMapper
				.toInt(covt.getBufferPercentage());
		container.bufferperforfactor = BufferSelectionPerformanceFactorEnumMapper.toInt(covt.getBufferPerformanceFactor());
		container.buffercostcenter = BufferSelectionCostCenterEnumMapper
				.toInt(covt.getBufferCostCenter());
		container.buffercostunit = BufferSelectionCostUnitEnumMapper
				.toInt(covt.getBufferCostUnit());
	}

}
