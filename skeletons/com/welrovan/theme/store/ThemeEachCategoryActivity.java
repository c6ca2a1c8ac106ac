package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of src/main/java/com/welrovan/theme/store/ThemeEachCategoryActivity.java (see pom.xml): the class the categories page starts. */
public class ThemeEachCategoryActivity extends AppCompatActivity {
}
