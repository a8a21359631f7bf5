/*
 * Declares an empty class with no fields or methods.
 */
package com.peldavik.kiwari.peldavik.api.db;

public class SchemaVersion {
}
