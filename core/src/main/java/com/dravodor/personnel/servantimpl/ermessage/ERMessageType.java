/*
 * An empty class: it declares no fields or methods.
 */
package com.dravodor.personnel.servantimpl.ermessage;

public class ERMessageType {
}
