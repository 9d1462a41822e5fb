package com.dravodor.base.security;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user and the rights granted to him, per company (object id of the company). A
 * right is named by its string form (the right objects of the right lists). The company key
 * {@link #ALL_COMPANIES} grants its rights for every company; the right {@link #ALL_RIGHTS} stands
 * for every right.
 */
public class AuthorizationToken
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String ALL_COMPANIES = "*";
  public static final String ALL_RIGHTS = "*";

  private final String mUserId;
  private final Map<String, Set<String>> mRightsPerCompany = new HashMap<>();

  public AuthorizationToken(String userId, Map<String, ? extends Set<String>> rightsPerCompany)
  {
    mUserId = userId;
    // Each set is copied, so later changes to the caller's map or sets do not change the granted
    // rights.
    rightsPerCompany.forEach((company, rights) -> mRightsPerCompany.put(company, new HashSet<>(rights)));
  }

  public String getUserId()
  {
    return mUserId;
  }

  /** the rights per company, unmodifiable */
  public Map<String, Set<String>> getRightsPerCompany()
  {
    return Collections.unmodifiableMap(mRightsPerCompany);
  }

  public boolean hasAccess(Object right, String oidCompany)
  {
    // Rights are compared by their string form, so any object whose toString names the right
    // works.
    String name = String.valueOf(right);
    // Rights under ALL_COMPANIES count for every company; with a null company they are the only
    // ones checked.
    return grants(mRightsPerCompany.get(ALL_COMPANIES), name)
        || (oidCompany != null && grants(mRightsPerCompany.get(oidCompany), name));
  }

  /** a right that is not bound to a company: granted when the user holds it for any company */
  public boolean hasAccess(Object right)
  {
    String name = String.valueOf(right);
    // A right held under any key counts, ALL_COMPANIES included.
    for (Set<String> rights : mRightsPerCompany.values())
    {
      if (grants(rights, name))
      {
        return true;
      }
    }
    return false;
  }

  /** @throws AuthorizationFailureException when the user lacks the right for the company */
  public void checkAccess(Object right, String oidCompany)
  {
    if (!hasAccess(right, oidCompany))
    {
      throw new AuthorizationFailureException(mUserId, String.valueOf(right), oidCompany);
    }
  }

  /** @throws AuthorizationFailureException when the user holds the right for no company */
  public void checkAccess(Object right)
  {
    if (!hasAccess(right))
    {
      throw new AuthorizationFailureException(mUserId, String.valueOf(right), null);
    }
  }

  private static boolean grants(Set<String> rights, String right)
  {
    // A company without an entry grants nothing; ALL_RIGHTS in a set grants every right.
    return rights != null && (rights.contains(ALL_RIGHTS) || rights.contains(right));
  }

  @Override
  public String toString()
  {
    return "AuthorizationToken[" + mUserId + "]";
  }
}
