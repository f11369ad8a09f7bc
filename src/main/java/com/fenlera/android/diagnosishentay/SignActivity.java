package com.fenlera.android.diagnosishentay;

import android.app.Activity;

/**
 * The top screen, which DetailActivity's "to top" button opens.
 */
public class SignActivity extends Activity
{
}
