package com.dravodor.dao;

import com.branerix.igf.core.persistency.PersistencyContainer;

import org.springframework.beans.factory.FactoryBean;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.sql.DataSource;

import com.dravodor.base.UtilitiesManager;

/**
 * Makes the bean of one {@code IXxxDao} interface: a {@link Proxy} that implements the interface
 * and passes every call to a {@link GenericDao} of the interface's container class. A method of
 * the interface is served by the {@code GenericDao} method of the same name whose parameters
 * accept the arguments; a numeric result is converted to the interface's return type.
 * <p>
 * The container class defaults to {@code XxxContainer} in the package of {@code IXxxDao}, the
 * table to {@code XXX_T}. In the bean file (with the abstract parent bean {@code daoBase} that
 * sets the data source):
 *
 * <pre>
 * &lt;bean id="deuvdsakDao" parent="daoBase" p:daoInterface="com.dravodor.personnel.persistency.deuv.deuvdsak.IDeuvdsakDao"/&gt;
 * </pre>
 *
 * Optional properties: {@code containerClass}, {@code tableName} (e.g. a view {@code XXX_V}).
 */
public class DaoFactoryBean implements FactoryBean<Object> {

    private Class<?> mDaoInterface;
    private Class<? extends PersistencyContainer> mContainerClass;
    private String mTableName;
    private DataSource mDataSource;
    private Object mProxy;

    public void setDaoInterface(Class<?> daoInterface) {
        mDaoInterface = daoInterface;
    }

    public void setContainerClass(Class<? extends PersistencyContainer> containerClass) {
        mContainerClass = containerClass;
    }

    public void setTableName(String tableName) {
        mTableName = tableName;
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public synchronized Object getObject() throws ClassNotFoundException {
        if (mProxy == null) {
            // Built as a context DAO, so its statements run on the "dataSource" bean of whatever
            // context is current.
            mProxy = createContextDao(mDaoInterface, containerClass(), mTableName);
        }
        return mProxy;
    }

    @Override
    public Class<?> getObjectType() {
        return mDaoInterface;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends PersistencyContainer> containerClass() throws ClassNotFoundException {
        if (mContainerClass != null) {
            return mContainerClass;
        }
        String name = mDaoInterface.getSimpleName();
        // IDeuvdsakDao gives Deuvdsak. The first character is dropped whatever it is, and the name
        // must end in "Dao".
        String base = name.substring(1, name.length() - "Dao".length());
        String pkg = mDaoInterface.getPackage().getName();
        // Loaded through the interface's class loader, so a container next to the interface is
        // found; true runs its static initialisers.
        return (Class<? extends PersistencyContainer>) Class.forName(pkg + "." + base + "Container", true,
                mDaoInterface.getClassLoader());
    }

    /**
     * A proxy implementing {@code daoInterface} over a {@link GenericDao} for the container class
     * (table null = {@code XXX_T}).
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> T createDao(Class<T> daoInterface, Class<? extends PersistencyContainer> containerClass,
            String tableName, DataSource dataSource) {
        GenericDao<?> dao = new GenericDao(containerClass, tableName, dataSource);
        return (T) Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class<?>[] { daoInterface },
                new Handler(dao));
    }

    /**
     * A DAO of the Spring context. Business classes keep such DAOs in static fields, so after the
     * context is closed and a new one is built (several jobs in one JVM, as in the tests) they
     * still work: the statements run on the data source (bean "dataSource") of the current context.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> T createContextDao(Class<T> daoInterface, Class<? extends PersistencyContainer> containerClass,
            String tableName) {
        // dataSource() is overridden to fetch the bean on each call, so no data source is kept in
        // this DAO.
        GenericDao<?> dao = new GenericDao(containerClass, tableName, null) {
            @Override
            protected DataSource dataSource() {
                return UtilitiesManager.getBean("dataSource", DataSource.class);
            }
        };
        return (T) Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class<?>[] { daoInterface },
                new Handler(dao));
    }

    private static final class Handler implements InvocationHandler {

        private final GenericDao<?> mDao;
        private final Map<Method, Method> mTargets = new ConcurrentHashMap<>();

        Handler(GenericDao<?> dao) {
            mDao = dao;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Proxy sends only equals, hashCode and toString of Object here. They are answered
            // without GenericDao: equal only to itself, and toString names the table.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "Dao[" + mDao.getTableName() + "]";
                }
            }
            // The matching method is cached per interface method, so the search runs once. A
            // failed search is not cached and fails again on the next call.
            Method target = mTargets.computeIfAbsent(method, this::findTarget);
            try {
                return convert(target.invoke(mDao, args), method.getReturnType());
            } catch (InvocationTargetException e) {
                // Unwrapped so that callers see GenericDao's own exception and not the reflection
                // wrapper.
                throw e.getCause();
            }
        }

        private Method findTarget(Method method) {
            Class<?>[] wanted = method.getParameterTypes();
            // The first fit wins. getMethods has no fixed order, so if two overloads both accept
            // the arguments, either one may be chosen.
            for (Method candidate : GenericDao.class.getMethods()) {
                if (!candidate.getName().equals(method.getName())
                        || candidate.getParameterCount() != wanted.length) {
                    continue;
                }
                boolean fits = true;
                Class<?>[] have = candidate.getParameterTypes();
                for (int i = 0; i < have.length && fits; i++) {
                    // Types are compared boxed, so an int parameter of the interface fits an int
                    // or Integer parameter of GenericDao, and a subtype fits its supertype.
                    fits = wrap(have[i]).isAssignableFrom(wrap(wanted[i]));
                }
                if (fits) {
                    return candidate;
                }
            }
            // Thrown on the first call of such a method, not when the bean is built.
            throw new UnsupportedOperationException("GenericDao has no method for " + method);
        }

        private static Object convert(Object value, Class<?> type) {
            // Only numbers of another type are converted: a Long 3 for an int method gives 3, and
            // a Long 0 for a boolean gives false. Other values pass unchanged, so a mismatch
            // surfaces as ClassCastException from the proxy.
            if (value instanceof Number && type != void.class && !type.isInstance(value)) {
                Number n = (Number) value;
                Class<?> t = wrap(type);
                if (t == Integer.class) {
                    return n.intValue();
                }
                if (t == Long.class) {
                    return n.longValue();
                }
                if (t == Boolean.class) {
                    return n.longValue() != 0;
                }
            }
            return value;
        }

        /**
         * Only int, long, boolean and double are boxed. Any other primitive stays as it is and
         * fits only the same primitive.
         */
        private static Class<?> wrap(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) {
                return Integer.class;
            }
            if (type == long.class) {
                return Long.class;
            }
            if (type == boolean.class) {
                return Boolean.class;
            }
            if (type == double.class) {
                return Double.class;
            }
            return type;
        }
    }
}
