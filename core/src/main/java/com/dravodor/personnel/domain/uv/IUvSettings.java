/*
 * Declares no members, so any class can implement it.
 */
package com.dravodor.personnel.domain.uv;

public interface IUvSettings {
}
