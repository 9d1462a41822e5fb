package com.dravodor.base.jasperreports;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells a report template which pages open a group (parameter "TitlePages"): the group named by
 * {@link #setGroupName} starts a new title page for each new group value.
 */
public class TitlePages
{
  private String mGroupName;
  private final Set<Integer> mTitlePages = new HashSet<>();
  private Object mLastGroupValue;

  public void setGroupName(String groupName)
  {
    mGroupName = groupName;
  }

  public String getGroupName()
  {
    return mGroupName;
  }

  /**
   * Called by the template for each page with the group value on it; the page is a title page when
   * the group value changed. Returns whether it is.
   */
  public boolean isTitlePage(int pageNumber, Object groupValue)
  {
    // A page asked about again stays a title page. The group value was already taken on the first
    // ask, so a repeat would otherwise read as unchanged.
    if (mTitlePages.contains(pageNumber))
    {
      return true;
    }
    // Null followed by null is no change, but the first non-null value is. With values A, A, B on
    // pages 1 to 3, pages 1 and 3 are title pages.
    boolean changed = mLastGroupValue == null ? groupValue != null : !mLastGroupValue.equals(groupValue);
    mLastGroupValue = groupValue;
    if (changed)
    {
      mTitlePages.add(pageNumber);
    }
    return changed;
  }

  public void reset()
  {
    mGroupName = null;
    mTitlePages.clear();
    mLastGroupValue = null;
  }
}
