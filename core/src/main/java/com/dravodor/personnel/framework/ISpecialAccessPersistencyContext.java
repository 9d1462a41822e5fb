package com.dravodor.personnel.framework;

/**
 * The context of a run that reads employees under special access (a print command).
 */
public interface ISpecialAccessPersistencyContext
{
  /**
   * The special access under which this run reads employees.
   */
  SpecialAccess getSpecialAccess();
}
