package com.oreo.launcher;

/** The launcher's data model of the larger program: a flip widget's settings sheet is bound to it. */
public class LauncherModel {
}
