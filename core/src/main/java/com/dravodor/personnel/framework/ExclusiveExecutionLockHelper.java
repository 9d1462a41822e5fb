package com.dravodor.personnel.framework;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import javax.sql.DataSource;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * Locks that let only one run of a job (named by its profile prefix) at a time, across all server
 * processes on the database. A lock is a row of EXCLUSIVELOCK_T, written and removed on a
 * connection of its own with auto-commit, so it is seen at once and outlives a rollback of the
 * job. A lock whose process on this host has ended is stale and taken over.
 */
public final class ExclusiveExecutionLockHelper
{
  static final String DOMAIN = "ExclusiveExecution";
  static final int ERROR_LOCKED = 1;

  private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS EXCLUSIVELOCK_T ("
      + "LOCKNAME VARCHAR(100) NOT NULL PRIMARY KEY, OWNERKEY VARCHAR(255) NOT NULL, "
      + "HOSTNAME VARCHAR(255) NOT NULL, PID BIGINT NOT NULL, LOCKEDAT TIMESTAMP NOT NULL)";

  private ExclusiveExecutionLockHelper()
  {
  }

  /**
   * Takes the lock for the owner.
   *
   * @throws BusinessDomainException when another run holds the lock
   */
  public static void checkExclusiveExecutionLock(Object owner, String lockName) throws BusinessDomainException
  {
    // Each call uses a connection of its own, so the lock row is committed apart from the job's
    // transaction.
    try (Connection connection = openConnection())
    {
      // The primary key on LOCKNAME makes this insert the atomic test and set; a second insert for
      // the same name fails.
      if (insert(connection, owner, lockName))
      {
        return;
      }
      // Only a lock of an ended process on this host is taken over. A lock from another host or
      // from this process stays, so a second check by the same owner also fails.
      String staleKey = staleOwnerKey(connection, lockName);
      // The delete matches the stale owner key; if another run took the lock meanwhile, nothing is
      // deleted and the check fails.
      if (staleKey != null && delete(connection, lockName, staleKey) && insert(connection, owner, lockName))
      {
        return;
      }
      throw new BusinessDomainException(lockName + " is already running; start it again when that run has ended",
          ERROR_LOCKED, "ExclusiveExecutionLockHelper.checkExclusiveExecutionLock", DOMAIN, lockName);
    }
    catch (SQLException e)
    {
      throw new IllegalStateException("exclusive lock " + lockName + " not available", e);
    }
  }

  /** frees the lock if the owner holds it; a lock of another owner stays */
  public static void releaseExclusiveExecutionLock(Object owner, String lockName)
  {
    try (Connection connection = openConnection())
    {
      // Only the row with this owner's key goes, so the same owner object in the same process must
      // be passed as to the check.
      delete(connection, lockName, ownerKey(owner));
    }
    catch (SQLException e)
    {
      throw new IllegalStateException("exclusive lock " + lockName + " not released", e);
    }
  }

  private static boolean insert(Connection connection, Object owner, String lockName) throws SQLException
  {
    try (PreparedStatement statement = connection.prepareStatement(
        "INSERT INTO EXCLUSIVELOCK_T (LOCKNAME, OWNERKEY, HOSTNAME, PID, LOCKEDAT) VALUES (?, ?, ?, ?, ?)"))
    {
      statement.setString(1, lockName);
      statement.setString(2, ownerKey(owner));
      statement.setString(3, hostName());
      statement.setLong(4, ProcessHandle.current().pid());
      statement.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
      statement.executeUpdate();
      return true;
    }
    catch (SQLException e)
    {
      // 23505: unique key violated, the lock is held
      if ("23505".equals(e.getSQLState()))
      {
        return false;
      }
      throw e;
    }
  }

  private static boolean delete(Connection connection, String lockName, String ownerKey) throws SQLException
  {
    try (PreparedStatement statement = connection.prepareStatement(
        "DELETE FROM EXCLUSIVELOCK_T WHERE LOCKNAME = ? AND OWNERKEY = ?"))
    {
      statement.setString(1, lockName);
      statement.setString(2, ownerKey);
      return statement.executeUpdate() > 0;
    }
  }

  /** the owner key of the lock when its process on this host has ended, else null */
  private static String staleOwnerKey(Connection connection, String lockName) throws SQLException
  {
    try (PreparedStatement statement = connection.prepareStatement(
        "SELECT OWNERKEY, HOSTNAME, PID FROM EXCLUSIVELOCK_T WHERE LOCKNAME = ?"))
    {
      statement.setString(1, lockName);
      try (ResultSet rows = statement.executeQuery())
      {
        if (!rows.next())
        {
          return null;
        }
        long pid = rows.getLong(3);
        boolean stale = hostName().equals(rows.getString(2)) && pid != ProcessHandle.current().pid()
            && ProcessHandle.of(pid).map(p -> !p.isAlive()).orElse(true);
        return stale ? rows.getString(1) : null;
      }
    }
  }

  private static Connection openConnection() throws SQLException
  {
    DataSource dataSource = UtilitiesManager.getBean("dataSource", DataSource.class);
    Connection connection = dataSource.getConnection();
    // Auto-commit makes each lock write visible to other processes at once.
    connection.setAutoCommit(true);
    try (Statement statement = connection.createStatement())
    {
      // Creates the table on first use; the statement runs on every open.
      statement.execute(CREATE_TABLE);
    }
    return connection;
  }

  private static String ownerKey(Object owner)
  {
    // Class name, identity hash and pid, e.g. my.Job@1b6d3586/4711; another object of the same
    // class gets another key.
    return owner.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(owner)) + "/"
        + ProcessHandle.current().pid();
  }

  private static String hostName()
  {
    String name = ManagementFactory.getRuntimeMXBean().getName();
    int at = name.indexOf('@');
    // RuntimeMXBean names usually read pid@host; the part after '@' is taken, or the whole name
    // when there is no '@'.
    return at < 0 ? name : name.substring(at + 1);
  }
}
