/*
 * Empty type with no members; AEinsAdviceStruct holds it in optDxaa.
 */
package com.dravodor.personnel.domain.aeins.AEinsAdviceStructPackage;

public class OptDxaa {
}
