package com.dravodor.personnel.domain.reports;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * A report data source over one bean that moves through its records itself: the subclass says
 * with doNext() whether there is another record, and every field is read from the bean's property
 * of the field's name (case ignored, "a.b" reads property b of property a).
 */
public abstract class ReportBeanDataSource implements JRDataSource {

	private final Object mBean;

	protected ReportBeanDataSource(Object bean) {
		mBean = bean;
	}

	/** Moves the bean to its next record; false when there is none. */
	protected abstract boolean doNext() throws JRException;

	@Override
	public boolean next() throws JRException {
		// Each call advances the bean itself. getFieldValue then reads the bean's current state.
		return doNext();
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		return readProperty(mBean, field.getName());
	}

	/** The value of the (dotted) property path of the object, or null when a part is null. */
	public static Object readProperty(Object object, String path) throws JRException {
		Object current = object;
		// Each dot-separated part is one property. "a.b" reads b of the value of a.
		for (String name : path.split("\\.")) {
			// A null along the path, or a null object, yields null rather than an error.
			if (current == null) {
				return null;
			}
			current = readSimpleProperty(current, name);
		}
		return current;
	}

	private static Object readSimpleProperty(Object object, String name) throws JRException {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
				// The first property matching the name, case ignored, wins. A property without a
				// getter is skipped.
				if (pd.getName().equalsIgnoreCase(name) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(object);
				}
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			// An exception thrown by the getter itself also ends up here, wrapped.
			throw new JRException("Feld " + name + " kann nicht gelesen werden", e);
		}
		// An unknown name is an error, unlike a null value along the path.
		throw new JRException("Feld " + name + " gibt es nicht in " + object.getClass().getSimpleName());
	}
}
