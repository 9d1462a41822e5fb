/*
 * Maps stored value-type-of-average rows to ValueTypeOfAverage objects and back, using one shared
 * DAO taken from the application context. Reads go through the two query methods or load: each
 * builds or refreshes objects from DAO containers via fillValueTypeOfAverage. Writes go through
 * save, which copies the object into a fresh container with fillContainer, inserts or updates it,
 * and then copies the generated identity and audit fields back onto the object. Exceptions from
 * the DAO calls are rethrown as application exceptions through ExceptionMapper.
 */
package com.dravodor.personnel.domain.average.valuetypeofaverage;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.average.AverageTP;
import com.dravodor.personnel.domain.average.valuetypeofaverage.mapper.UseForAmountsEnumMapper;
import com.dravodor.personnel.domain.average.valuetypeofaverage.mapper.UseForDaysEnumMapper;
import com.dravodor.personnel.domain.average.valuetypeofaverage.mapper.UseForHoursEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.average.averagevt.AveragevtContainer;
import com.dravodor.personnel.persistency.average.averagevt.IAveragevtDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Arrays;

public class ValueTypeOfAveragePersistencyManager
{
	/**
	 * Looked up once when the class loads and shared by every static method here, so the bean must
	 * be registered before this class is first used.
	 */
	private static IAveragevtDao dao = (IAveragevtDao) UtilitiesManager.getApplicationContext().getBean("averagevtDao");
	
	/**
	 * Selects the rows whose oidaveragetp equals the objectid of atp and builds them read-only,
	 * with atp itself as their parent. It then sorts the array in place with
	 * ValueTypeOfAverageComparator, so callers get a stable order rather than DAO order.
	 */
	public static synchronized ValueTypeOfAverage[] getValueTypeOfAverage(AverageTP atp)
	{
		ValueTypeOfAverage[] result = ValueTypeOfAveragePersistencyManager.query(null, Restrictions.eq("oidaveragetp", atp.getObjectid()), atp, true);
		Arrays.sort(result, new ValueTypeOfAverageComparator());
		return result;
	}
	
	/**
	 * Every built object gets the atp that is passed in, so no AverageTP lookup is done per row.
	 * fillValueTypeOfAverage keeps that parent because it only resolves AverageTP when it is still
	 * null. When nothing matches, an empty array is returned.
	 */
	public static ValueTypeOfAverage[] query(Order[] sortierung, Criterion filters, AverageTP atp, boolean readOnly)
	{
		try {
			AveragevtContainer[] containers = dao.getRows(sortierung, filters);
			ValueTypeOfAverage[] result = new ValueTypeOfAverage[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				result[i] = new ValueTypeOfAverage(atp, readOnly);
				fillValueTypeOfAverage(result[i], containers[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
	
	/**
	 * Unlike the overload above, this resolves the parent AverageTP separately for each row from
	 * its oidaveragetp. It suits filters that span several averages.
	 */
	public static ValueTypeOfAverage[] query(Order[] sortierung, Criterion filters, boolean readOnly)
	{
		try {
			AveragevtContainer[] containers = dao.getRows(sortierung, filters);
			ValueTypeOfAverage[] result = new ValueTypeOfAverage[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				result[i] = new ValueTypeOfAverage(AverageTP.getAverageTP(containers[i].oidaveragetp), readOnly);
				fillValueTypeOfAverage(result[i], containers[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
	
	/**
	 * AverageTP and ValueType are set unconditionally before filling. Without that,
	 * fillValueTypeOfAverage would keep references that are already on the object and skip the
	 * values stored in the row. A missing row raises a data-not-found exception carrying the
	 * requested objectid.
	 */
	public static void load(ValueTypeOfAverage vtoa)
	{
		AveragevtContainer container = null;
		try {
			container = dao.getRowByObjectID(vtoa.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null) {
			vtoa.setAverageTP(AverageTP.getAverageTP(container.oidaveragetp));
			vtoa.setValueType(ValueType.getValueType(container.oidvaluetype));
			fillValueTypeOfAverage(vtoa, container);
		} else throw ExceptionMapper.makeDataNotFoundPersistencyException(vtoa.getObjectid());
	}
	
	public static void save(ValueTypeOfAverage vtoa)
	{
		AveragevtContainer container = null;
		// fillContainer sits outside the try, and it dereferences getAverageTP() and
		// getValueType(). Both must therefore be non-null before save is called.
		container = dao.getInitializedInstance();
		fillContainer(container, vtoa);
		try {
			// isNew picks insert or update; both calls receive the current session's user code.
			if (vtoa.isNew()) container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			else container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The container returned by the DAO carries the stored objectid, version, last user and
		// timestamp. The object adopts them so that a later update or delete works on the current
		// row.
		vtoa.setObjectid(container.getObjectid());
		vtoa.setVersion(container.getVersion());
		vtoa.setLastuser(container.getLastUserid());
		vtoa.setTimestamp(container.getObjectTS());
	}
	
	public static void delete(ValueTypeOfAverage vtoa)
	{
		try {
			// Sends the object's current version along with its id, so the object should hold the
			// version returned by the last save or load.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), vtoa.getObjectid(), vtoa.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
	
	/**
	 * Enum columns are stored as ints and turned back into enums through the three mappers. The
	 * parent and value type are looked up only when they are still null on the object.
	 */
	public static void fillValueTypeOfAverage(ValueTypeOfAverage vtoa, AveragevtContainer container)
	{
		vtoa.setObjectid(container.getObjectid());
		vtoa.setVersion(container.getVersion());
		vtoa.setLastuser(container.getLastUserid());
		vtoa.setTimestamp(container.getObjectTS());
		if (vtoa.getAverageTP() == null) vtoa.setAverageTP(AverageTP.getAverageTP(container.oidaveragetp));
		if (vtoa.getValueType() == null) vtoa.setValueType(ValueType.getValueType(container.oidvaluetype));
		vtoa.setUseForHours(UseForHoursEnumMapper.toUseForHoursEnum(container.useforhours));
		vtoa.setUseForAmounts(UseForAmountsEnumMapper.toUseForAmountsEnum(container.useforamounts));
		vtoa.setUseForDays(UseForDaysEnumMapper.toUseForDaysEnum(container.usefordays));
	}
	
	/**
	 * Reverse of fillValueTypeOfAverage: the three enums are converted back to ints, and the
	 * parent and value type are stored as their objectids.
	 */
	public static void fillContainer(AveragevtContainer container, ValueTypeOfAverage vtoa)
	{
		container.setObjectid(vtoa.getObjectid());
		container.setObjectTS(vtoa.getTimestamp());
		container.setLastUserid(vtoa.getLastuser());
		container.setVersion(vtoa.getVersion());
		container.oidaveragetp = vtoa.getAverageTP().getObjectid();
		container.oidvaluetype = vtoa.getValueType().getObjectid();
		container.useforhours = UseForHoursEnumMapper.toInt(vtoa.getUseForHours());
		container.useforamounts = UseForAmountsEnumMapper.toInt(vtoa.getUseForAmounts());
		container.usefordays = UseForDaysEnumMapper.toInt(vtoa.getUseForDays());
	}
}
