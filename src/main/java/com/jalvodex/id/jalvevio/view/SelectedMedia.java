/*
 * Current MediaActivity tab; picks the fragment class refreshFragment casts to.
 */
package com.jalvodex.id.jalvevio.view;

enum SelectedMedia{
    media(),link(),doc()
}
