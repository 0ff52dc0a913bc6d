/*
 * One shared cached thread pool: threads are made on demand and reused once they are idle.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the screens' long work off the main thread.
 */
public class TaskPool {

    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
