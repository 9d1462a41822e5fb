package com.dravodor.personnel.domain.uv;

/**
 * Bean {@code uvSettings} (UvHelper.getUvSettings): the UV settings. The interface declares no
 * member and no code reads one, so there is nothing to set.
 */
public class UvSettings implements IUvSettings {
}
