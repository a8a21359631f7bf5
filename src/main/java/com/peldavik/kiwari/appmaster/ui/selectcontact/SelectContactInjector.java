/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.peldavik.kiwari.appmaster.ui.selectcontact;

public abstract class SelectContactInjector {
}
