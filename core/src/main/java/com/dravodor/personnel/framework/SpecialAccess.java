package com.dravodor.personnel.framework;

import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.access.PersonnelRightList;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Special access: employees marked for special access are seen only by users holding the special
 * access right. When the check is switched on and the user lacks that right, the access is active
 * and {@link #filter} drops the rows of those employees.
 */
public class SpecialAccess implements ISpecialAccessPersistencyContext
{
  private final AuthorizationToken mAccessToken;
  private final boolean mActive;

  /**
   * @param token the caller
   * @param mode true: the special access check applies
   */
  public SpecialAccess(AuthorizationToken token, boolean mode)
  {
    mAccessToken = token;
    // With the mode on, a null token counts as lacking the right, so the access is active.
    mActive = mode && (token == null || !token.hasAccess(PersonnelRightList.getSpecialAccessRight()));
  }

  /** the check mode of a run: internal runs (e.g. transmissions) see every employee */
  public static boolean mode(boolean internalUse)
  {
    // The check mode is the inverse of internal use.
    return !internalUse;
  }

  public AuthorizationToken getAccessToken()
  {
    return mAccessToken;
  }

  /** true when rows of special-access employees are hidden from this caller */
  public boolean isActive()
  {
    return mActive;
  }

  /** whether the caller may see the given row */
  public boolean isVisible(IEmployeeReferenced row)
  {
    // A row without an employee is always visible.
    return !mActive || row.getEmployee() == null || !row.getEmployee().getSpecialAccess();
  }

  /**
   * whether the caller may see the given object: an employee itself, or a row that references an
   * employee; other objects are always visible
   */
  public boolean isVisible(Object row)
  {
    if (row instanceof Employee)
    {
      return !mActive || !((Employee) row).getSpecialAccess();
    }
    if (row instanceof IEmployeeReferenced)
    {
      return isVisible((IEmployeeReferenced) row);
    }
    return true;
  }

  /**
   * the rows (employees or rows referencing employees) the caller may see; the array has the
   * runtime type of the one given
   */
  @SuppressWarnings("unchecked")
  public <T> T[] filter(T[] rows)
  {
    if (rows == null || !mActive)
    {
      // With the check inactive, the same array comes back, not a copy.
      return rows;
    }
    List<T> result = new ArrayList<>();
    for (T row : rows)
    {
      if (isVisible((Object) row))
      {
        result.add(row);
      }
    }
    // The component type of the given array is kept, e.g. an Employee[] stays an Employee[].
    return result.toArray((T[]) Array.newInstance(rows.getClass().getComponentType(), result.size()));
  }

  /** a special access is its own context: a run reads with exactly this access */
  @Override
  public SpecialAccess getSpecialAccess()
  {
    return this;
  }
}
