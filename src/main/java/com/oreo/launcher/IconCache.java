package com.oreo.launcher;

/** The launcher's icon cache, which the larger program has and this app doesn't. */
public class IconCache {
}
