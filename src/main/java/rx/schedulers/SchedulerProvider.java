package rx.schedulers;

import io.reactivex.t_2;

import java.util.concurrent.Callable;

import n6.b_2;
import n6.d_2;
import n6.e_2;
import n6.m_2;
import n6.n_2;
import t6.a_2;

/**
 * Static scheduler instances shared by callers; each Holder builds its scheduler once.
 */
final public class SchedulerProvider {

    static final t_2 io = a_2.e(new IoCallable());
    static final t_2 computation = a_2.g(new ComputationCallable());
    static final t_2 newThread = a_2.f(new NewThreadCallable());

    static final t_2 single = a_2.h(new SingleCallable());
    static final t_2 trampoline = n_2.f();

    public static t_2 getSingleThread() {
        return a_2.r(io);
    }

    public static t_2 getTrampoline() {
        return trampoline;
    }
    /**
     * Calling this reads IoHolder.scheduler, which triggers IoHolder's one-time class
     * initialization on first access.
     */
    static final class IoCallable implements Callable<t_2> {
        @Override
        public t_2 call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class SingleCallable implements Callable<t_2> {
        @Override
        public t_2 call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationCallable implements Callable<t_2> {
        @Override
        public t_2 call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable<t_2> {
        @Override
        public t_2 call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    /**
     * The JVM initializes each holder class once, thread-safely, so every call returns the same
     * instance.
     */
    static final class IoHolder {
        static final t_2 scheduler = new b_2();
    }

    static final class SingleHolder {
        static final t_2 scheduler = new m_2();
    }

    static final class ComputationHolder {
        static final t_2 scheduler = new e_2();
    }

    static final class NewThreadHolder {
        static final t_2 scheduler = new d_2();
    }

}
