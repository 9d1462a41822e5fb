/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.dravodor.personnel.domain.deuv;

public interface IDskoData {
}
