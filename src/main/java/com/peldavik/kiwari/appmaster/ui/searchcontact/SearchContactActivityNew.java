/*
 * Empty activity with no behaviour of its own.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import androidx.appcompat.app.AppCompatActivity;

public class SearchContactActivityNew extends AppCompatActivity {

}
