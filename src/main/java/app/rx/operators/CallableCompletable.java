/*
 * Calls the callable once for each subscription and drops its result. The subscriber first
 * receives the set made by f5.c_2.e(). Completion or the caught error is signalled to the
 * subscriber only while set.a() reports false; otherwise the error goes to x5.a_2.p.
 */
package app.rx.operators;

import e5.c_2;

import java.util.concurrent.Callable;

/**
 * Runs the {@link Callable} on subscription and signals completion, or its error.
 */
public final class CallableCompletable extends e5.b_2 {

    final Callable callable;

    public CallableCompletable(Callable callable) {
        this.callable = callable;
    }

    @Override
    protected void d(c_2 observer) {
        f5.c_2 set = f5.c_2.e();
        observer.b(set);
        try {
            callable.call();
        } catch (Throwable e) {
            g5.a_2.b(e);
            if(!set.a()) {
                observer.onError(e);
            } else {
                x5.a_2.p(e);
            }
            return;
        }
        if(!set.a()) {
            observer.onComplete();
        }
    }

}
