package com.welrovan.auto.wallpaper.room;

/** An auto-wallpaper artwork of the larger program. */
public class Artwork {
}
