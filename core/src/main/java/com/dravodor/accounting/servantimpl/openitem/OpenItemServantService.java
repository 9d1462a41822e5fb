/*
 * An interface with no methods; it declares nothing for implementers to provide.
 */
package com.dravodor.accounting.servantimpl.openitem;


public interface OpenItemServantService {

}
