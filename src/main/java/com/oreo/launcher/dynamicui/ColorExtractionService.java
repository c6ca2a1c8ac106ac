package com.oreo.launcher.dynamicui;

import android.app.job.JobService;

/** The wallpaper colour extraction job of the larger program: JobHelpers finishes it. */
public abstract class ColorExtractionService extends JobService {
}
