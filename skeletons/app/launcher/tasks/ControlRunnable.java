package app.launcher.tasks;

/** Skeleton of src/main/java/app/launcher/tasks/ControlRunnable.java (see pom.xml): the constructor ThemeChangeReceiver calls. */
public final class ControlRunnable implements Runnable {
    public ControlRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
