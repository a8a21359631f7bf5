// TEMPORARY (uia; needs owner stickerdex): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when stickerdex's class is in the build.
package com.jalvodex.id.jalvevio.view;

import androidx.appcompat.app.AppCompatActivity;


public class MediaActivity extends AppCompatActivity {
}
