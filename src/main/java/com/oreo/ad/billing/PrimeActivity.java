package com.oreo.ad.billing;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton: only what UiActionTask reads; the premium purchase issue writes the screen. */
public class PrimeActivity extends AppCompatActivity {
    public TextView yearlyPriceText;
}
