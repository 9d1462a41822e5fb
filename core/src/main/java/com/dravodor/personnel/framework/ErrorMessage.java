/*
 * Declares an empty class with no fields or methods.
 */
package com.dravodor.personnel.framework;

public class ErrorMessage {
}
