/*
 * Provides RxJava schedulers created lazily through plugin hooks. Each static field is built by
 * passing a Callable to the matching RxJavaPlugins init method. The Callable returns its holder's
 * scheduler, and because a holder class loads only on first access, that scheduler is created only
 * when the Callable is called. Of these fields, only single and trampoline are exposed, through
 * the two getters.
 */
package rx.schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

final public class SchedulerProvider {

    /**
     * With no init handler installed, RxJavaPlugins calls the Callable at once; an installed
     * handler may return its own scheduler instead, in which case the holder class is never
     * loaded.
     */
    static final Scheduler io = RxJavaPlugins.initIoScheduler(new IoCallable());
    static final Scheduler computation = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
    static final Scheduler newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    static final Scheduler single = RxJavaPlugins.initSingleScheduler(new SingleCallable());
    static final Scheduler trampoline = TrampolineScheduler.instance();

    public static Scheduler getSingleThread() {
        // The on-single hook is applied on every call, so a handler set after class loading still
        // replaces the scheduler returned here.
        return RxJavaPlugins.onSingleScheduler(single);
    }

    public static Scheduler getTrampoline() {
        // Returned directly with no plugin hook, unlike getSingleThread.
        return trampoline;
    }
    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

}
