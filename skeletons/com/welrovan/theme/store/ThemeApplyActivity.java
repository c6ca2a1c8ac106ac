package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of src/main/java/com/welrovan/theme/store/ThemeApplyActivity.java (see pom.xml): the class the theme grid starts. */
public class ThemeApplyActivity extends AppCompatActivity {
}
