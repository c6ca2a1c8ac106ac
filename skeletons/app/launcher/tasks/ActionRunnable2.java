package app.launcher.tasks;

/** Skeleton of src/main/java/app/launcher/tasks/ActionRunnable2.java (see pom.xml): the constructor OpenIdCache calls. */
public final class ActionRunnable2 implements Runnable {
    public ActionRunnable2(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
