/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package com.peldavik.kiwari.appmaster.exception;

public class MaintenanceExecption extends RuntimeException {
}
