/*
 * Reads users from USER_T over JDBC and maps each row with ROW into a read-only User. The instance
 * methods go through jdbc(), which builds a new template whenever the context's dataSource bean
 * differs from the one held. The static load, used by User.load, always builds a fresh template
 * from the bean. Deputies are found by joining USERDEPUTIZING_T on the deputy's id.
 */
package com.dravodor.serverbase.domain.user;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * JDBC implementation over USER_T and USERDEPUTIZING_T (booleans "T"/"F").
 */
public class UserPersistencyManager implements IUserPersistencyManager {

    /**
     * The column order fixes the indexes ROW reads: 1 id, 2 code, 3 name, 4 phone, 5 email, 6 the
     * deputizing flag; the trailing space lets WHERE or JOIN follow directly.
     */
    private static final String SELECT = "SELECT u.objectid, u.code, u.name, u.phone, u.email, u.trgeneratingfordeputizing FROM USER_T u ";

    private static final RowMapper<User> ROW = (rs, i) -> {
        User user = new User(true);
        user.setObjectid(rs.getString(1));
        user.fill(rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), BooleanMapper.toBoolean(rs.getString(6)));
        return user;
    };

    private JdbcTemplate mJdbc;

    public void setDataSource(DataSource dataSource) {
        mJdbc = new JdbcTemplate(dataSource);
    }

    /**
     * The template over the data source of the current context: callers keep this manager in static
     * fields (ReturnPaymentManager), which outlive the context that made it when several starts run
     * in one JVM (tests).
     */
    private JdbcTemplate jdbc() {
        DataSource current = UtilitiesManager.getBean("dataSource", DataSource.class);
        // Compared by identity, so a different DataSource instance, as after a new context, forces
        // a new template.
        if (mJdbc == null || mJdbc.getDataSource() != current) {
            mJdbc = new JdbcTemplate(current);
        }
        return mJdbc;
    }

    @Override
    public User query(String userCode) {
        List<User> result = jdbc().query(SELECT + "WHERE u.code = ?", ROW, userCode);
        // If several rows share a code only the first counts; no row gives null.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public User getUserByCode(String userCode) {
        return query(userCode);
    }

    @Override
    public List<User> getDeputizings(User user) {
        return jdbc().query(SELECT + "JOIN USERDEPUTIZING_T d ON d.oiddeputy = u.objectid WHERE d.oiduser = ? ORDER BY u.code",
                ROW, user.getObjectid());
    }

    static void load(User user) {
        JdbcTemplate jdbc = new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
        List<User> result = jdbc.query(SELECT + "WHERE u.objectid = ?", ROW, user.getObjectid());
        if (result.isEmpty()) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(user.getObjectid());
        }
        User row = result.get(0);
        user.fill(row.getCode(), row.getName(), row.getPhone(), row.getEmail(), row.getTRgeneratingForDeputizing());
    }
}
