// Stands in for RxLifecycle 1.0's RxAppCompatActivity (com.trello.rxlifecycle.components.support) as jetified: the served AAR extends android.support.v7's AppCompatActivity, which this androidx build lacks.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty, unlike RxLifecycle's class, which offers the lifecycle binding methods.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {
}
