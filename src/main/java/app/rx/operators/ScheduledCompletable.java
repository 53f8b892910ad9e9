/*
 * Defers subscribing to the source completable. Each subscriber gets a ScheduledEmitter, which is
 * passed to scheduler.d. When the emitter runs, it subscribes itself to source and forwards
 * completion or error downstream unchanged. The result of scheduler.d is stored in the emitter's
 * serial field, and dispose() clears both the emitter's own reference and serial.
 */
package app.rx.operators;

import e5.c_2;
import e5.d;
import e5.r_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCompletable extends e5.b_2 {
    final d source;

    final r_2 scheduler;

    public ScheduledCompletable(d source, r_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void d(c_2 observer) {
        ScheduledEmitter emitter = new ScheduledEmitter(observer, source);
        // The subscriber gets the emitter before anything is scheduled, so it can dispose the
        // emitter even before run() is reached.
        observer.b(emitter);

        f5.c_2 d1 = scheduler.d(emitter);
        emitter.serial.b(d1);
    }

    static final class ScheduledEmitter extends AtomicReference implements c_2, f5.c_2, Runnable {
        final c_2 downstream;
        final d source;

        final i5.d serial;

        ScheduledEmitter(c_2 downstream, d source) {
            this.downstream = downstream;
            this.source = source;
            this.serial = new i5.d();
        }

        @Override
        public boolean a() {
            return i5.a_2.c((f5.c_2) get());
        }

        @Override
        public void b(f5.c_2 d) {
            i5.a_2.k(this, d);
        }

        @Override
        public void dispose() {
            i5.a_2.b(this);
            serial.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void run() {
            source.a(this);
        }
    }
}
