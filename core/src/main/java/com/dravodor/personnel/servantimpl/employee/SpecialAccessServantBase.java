package com.dravodor.personnel.servantimpl.employee;

import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.SpecialAccess;

/**
 * Base of the payroll servants whose results are filtered by the special access of employees. A
 * servant method first sets the caller's token; the filter then drops the rows of employees the
 * caller may not see.
 */
public abstract class SpecialAccessServantBase
  extends AbstractApplicationService
{
  /**
   * The token is held per thread so that each call filters with its own caller's token; it must be
   * set on the same thread before any filtering.
   */
  private static final ThreadLocal<SpecialAccess> SPECIAL_ACCESS = new ThreadLocal<>();

  protected void setTokenForSpecialAccess(AuthorizationToken token)
  {
    // The mode is always on here, unlike the print command, which takes the mode from its caller.
    SPECIAL_ACCESS.set(new SpecialAccess(token, true));
  }

  protected SpecialAccess getSpecialAccess()
  {
    SpecialAccess specialAccess = SPECIAL_ACCESS.get();
    if (specialAccess == null)
    {
      // Fails rather than filtering with no caller known.
      throw new IllegalStateException("setTokenForSpecialAccess was not called");
    }
    return specialAccess;
  }

  /** the rows the caller may see; the array returned has the runtime type of the one given */
  protected IEmployeeReferenced[] filterSpecialAccess(IEmployeeReferenced[] rows)
  {
    return getSpecialAccess().filter(rows);
  }
}
