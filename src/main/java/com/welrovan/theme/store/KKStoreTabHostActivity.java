package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

public class KKStoreTabHostActivity extends AppCompatActivity {
    public static boolean isPrimeUser;
}
