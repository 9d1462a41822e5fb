/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.dravodor.accounting.domain.openitemallocationbase;

public interface IRemainderOpenItemBase {
}
