/*
 * Static helpers for scheduled jobs. Two end a running job for a given JobService subclass, and
 * four read fields from a job's PersistableBundle. Three touch a UsageEvents.Event, and the rest
 * set run constraints on a JobInfo.Builder. Nothing is kept between calls; each method acts only
 * on the object passed in.
 */
package androidx.work.impl.constraints.trackers;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.usage.UsageEvents;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.oreo.launcher.dynamicui.ColorExtractionService;

public abstract class JobHelpers {

    public static void finishColorExtractionJob(ColorExtractionService colorExtractionService, JobParameters jobParameters) {
        // Passing false tells the scheduler that the job needs no reschedule, so it is not retried
        // after this call; finishJobScheduler does the same.
        colorExtractionService.jobFinished(jobParameters, false);
    }

    public static void finishJobScheduler(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        jobInfoSchedulerService.jobFinished(jobParameters, false);
    }

    public static int getAttemptNumber(PersistableBundle persistableBundle) {
        // getInt gives 0 when the key is absent, so a bundle without an attempt count reads as
        // attempt 0; getPriority behaves the same way.
        return persistableBundle.getInt("attemptNumber");
    }

    public static String getBackendName(PersistableBundle persistableBundle) {
        // getString gives null when the key is absent, as getExtras does too, so callers must
        // allow for a null result.
        return persistableBundle.getString("backendName");
    }

    public static String getExtras(PersistableBundle persistableBundle) {
        return persistableBundle.getString("extras");
    }

    public static int getPriority(PersistableBundle persistableBundle) {
        return persistableBundle.getInt("priority");
    }

    public static void getEventType(UsageEvents.Event event) {
        event.getEventType();
    }

    public static void getEventTimeStamp(UsageEvents.Event event) {
        event.getTimeStamp();
    }

    public static void getEventPackageName(UsageEvents.Event event) {
        event.getPackageName();
    }

    public static void setMinimumLatency(JobInfo.Builder builder, long jobInterval) {
        // The job will not start until at least this many milliseconds have passed since it was
        // scheduled.
        builder.setMinimumLatency(jobInterval);
    }

    public static void setRequiredNetworkAny(JobInfo.Builder builder) {
        // Any connection meets the constraint.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    }

    public static void setRequiredNetworkUnmetered(JobInfo.Builder builder) {
        // The job waits for an unmetered network.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
    }

    public static void setRequiresDeviceIdle(JobInfo.Builder builder) {
        // Along with any other constraints set, the job runs only while the device counts as idle.
        builder.setRequiresDeviceIdle(true);
    }

    public static void setRequiresCharging(JobInfo.Builder builder) {
        builder.setRequiresCharging(true);
    }
}
